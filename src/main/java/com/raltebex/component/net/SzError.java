/*
 * Numeric result codes put into SzResponse.code by the network classes; their sendState sends only
 * REQUEST_SUCCESS to onSuccess.
 */
package com.raltebex.component.net;

public class SzError {
	public final static int REQUEST_SUCCESS = 0;// 请求成功
	public final static int REQUEST_FAIL = -1;// 请求失败

	public final static int Error_JSON = 80000;// json错误
	public final static int Error_TIME_OUT =80002;// 请求超时
	public final static int Error_NO_NET = 80001;
	public final static int ERROR_AUTH = 404; // 未认证
	public final static int ERROR_PAY_CODE = -2001;
	public final static int ERROR_DOWN = 333;//下载失败
}
