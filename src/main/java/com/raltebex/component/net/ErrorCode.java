/*
 * Integer codes the net clients put in NetResult.code. Only SUCCESS (0) counts as success, and
 * codes parsed from server replies use the same field.
 */
package com.raltebex.component.net;

public class ErrorCode {
    public final static int SUCCESS = 0;
    public final static int INVALID_URL = -1;
    public final static int BUSINESS_ERROR = -2001;

    public final static int HTTP_ERROR = 80000;        // 通用错误，比如http返回码不等于200
    public final static int NO_NETWORK = 80001;        // 无网络连接
    public final static int NETWORK_ERROR = 80002;     // 网络中断或不好
    public final static int DOWNLOAD_FAILED = 333;      // 文件下载失败
    public final static int NOT_FOUND = 404;
}
