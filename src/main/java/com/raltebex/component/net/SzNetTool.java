/*
 * Sends JSON POST requests through one shared OkHttp client with 18-second timeouts and turns
 * replies into SzResponse values for an SzCallBack. getInstance returns null until SzComponentSDK
 * has an instance. doPost validates the request and connectivity, then posts the JSON params. For
 * an HTTP success status, checkData parses the body, and the body's own code picks onSuccess or
 * onError through sendState. Each outcome is logged by logResponse, and callbacks come from
 * OkHttp's background thread.
 */
package com.raltebex.component.net;

import android.util.Log;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.log.SzLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SzNetTool {
	private static final int DEFAULT_TIMEOUT = 18;
	private OkHttpClient mClient;
	private static volatile SzNetTool mNetTool;

	private SzNetTool() {
		mClient = new OkHttpClient.Builder()
				.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * 返回网络请求的单例
	 */
	public static SzNetTool getInstance() {
		if (SzComponentSDK.getInstance() == null) {
			Log.i("SzNetTool", "must call init first");
			return null;
		}
		if (mNetTool == null) {
			synchronized (SzNetTool.class) {
				if (mNetTool == null) {
					mNetTool = new SzNetTool();
				}
			}
		}
		return mNetTool;
	}

	/**
	 * 发送post请求
	 *
	 * @param szRequest
	 * @param callBack
	 */
	public void doPost(final SzRequest szRequest,
			final SzCallBack callBack) {
		// A null request or empty URL is reported as REQUEST_FAIL before any network work.
		if(szRequest == null || SzUtility.checkNull(szRequest.getUrl())) {
			sendFailState(callBack,
					new SzResponse(SzError.REQUEST_FAIL, "请求url不能为空", false, null));
			return;
		}
		if (!SzDevice.checkNetworkConnection()) {
			sendFailState(
					callBack,
					new SzResponse(SzError.Error_NO_NET, "无网络链接",
							false, null));
			return;
		}

		JSONObject params = szRequest.getJsonParams();
		// Null params are sent as an empty body.
		String requestStr = params != null ? params.toString() : "";

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
		final Request request = new Request.Builder().url(szRequest.getUrl()).post(body)
				.addHeader("Accept", "application/json")
				.addHeader("Content-Type", "application/json; charset=utf-8")
				.build();

		mClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e)
			{
				// Any IOException, whatever its cause, is logged and reported as Error_TIME_OUT.
				logResponse(szRequest, "client:onFailure" + call.request().toString(), false);
				// 请求失败按超时返回错误
				sendNetErrorState(SzError.Error_TIME_OUT, "网络不好,重试一下看看", callBack);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				// 成功，还需要再判断是否是200 错误码
				if (response.isSuccessful()) {
					// string() reads the whole body and closes it.
					String responseStr = response.body().string();
					logResponse(szRequest, responseStr, false);
					// The server's code, not the HTTP status, now decides success; only code 0
					// reaches onSuccess.
					SzResponse szResponse = checkData(false, responseStr);
					sendState(callBack, szResponse);
				} else {
					logResponse(szRequest, "client:onResponse error: " + response.toString(), false);
					response.close();
					sendNetErrorState(SzError.Error_JSON,"http response code:" + response.code(), callBack);
				}
			}
		});
	}

	/**
	 * 检查json 合法性
	 *
	 * @param isFromCache
	 * @param response
	 * @return
	 */
	private SzResponse checkData(boolean isFromCache, String response) {
		// Error_JSON remains unless both fields parse. {"code":0,"message":"ok"} gives code 0 and
		// msg "ok". {"code":5} throws at getString, so code stays 80000 and msg is the exception
		// text.
		int code = SzError.Error_JSON;
		String msg;
		JSONObject jsonData;
		if (SzUtility.checkNull(response)) {
			msg = "checkData input null";
			jsonData = new JSONObject();
		} else {
			try {
				jsonData = new JSONObject(response);
				int resultCode = jsonData.getInt("code");
				msg = jsonData.getString("message");
				code = resultCode;
			} catch (Exception e) {
				e.printStackTrace();
				msg = e.toString();
				jsonData= new JSONObject();
			}
		}
		// jsonData is never null: an empty object is used when the input is empty or fails to
		// parse.
		return new SzResponse(code, msg, isFromCache, jsonData);
	}

	/**
	 * 网络错误返回
	 *
	 * @param code
	 * @param msg
	 * @param callBack
	 */
	private void sendNetErrorState(final int code, final String msg,
			final SzCallBack callBack) {
		if (callBack != null) {
			SzResponse szResponse = new SzResponse();
			szResponse.code = code;
			szResponse.msg = msg;
			szResponse.timestamp = (int) SzUtility.getTimestamp();
			callBack.onError(szResponse);
		}
	}

	private void sendState(final SzCallBack callBack, final SzResponse result) {
		if (result.code == SzError.REQUEST_SUCCESS) {
			sendSuccessState(callBack, result);
		} else {
			sendFailState(callBack, result);
		}
	}

	private void sendSuccessState(final SzCallBack callBack,
			final SzResponse result) {

		if (callBack !=  null) {
			callBack.onSuccess(result);
		}
	}

	private void sendFailState(final SzCallBack callBack,
			final SzResponse result) {
		if (callBack != null) {
			callBack.onError(result);
		}
	}

	/**
	 * Synchronized so the log blocks of responses finishing at the same time on this instance do
	 * not interleave. doPost always passes false for isFromCache.
	 */
	private synchronized void logResponse(SzRequest szRequest, String result, boolean isFromCache) {
		SzLogger.debug("                                                           ", true);
		SzLogger.debug("\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193", true);

		// Prints the URL, the request JSON, a source marker and the result between arrow lines.
		SzLogger.debug(szRequest.getUrl(), true);
		JSONObject params = szRequest.getJsonParams();
		String requestStr = params != null ? params.toString() : "";
		SzLogger.debug(requestStr, true);
		if (isFromCache) {
			SzLogger.debug("--------------------Data from Cache----------------------", true);
		} else {
			SzLogger.debug("--------------------Data from service----------------------", true);
		}
		SzLogger.debug(result, true);
		SzLogger.debug("\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191", true);
		SzLogger.debug("                                                           ", true);
	}

}
