/*
 * Downloads one URL into the SzCacheFileService folder and reports progress and the outcome to a
 * SzFileDownloadListener. getInstance returns null until SzComponentSDK has an instance, and
 * otherwise hands out one shared client. Every request is tagged with this singleton, which is how
 * cancelDownloadFile finds it. The body is streamed into a file named SzUtility.getMD5 of the URL
 * plus ".temp", and it is renamed to the bare name only after a full read. Callbacks come from
 * OkHttp's background thread.
 */
package com.raltebex.component.net;

import android.util.Log;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.fileio.SzCacheFileService;
import com.raltebex.component.log.SzLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SzFileSingleDownload {
	/**
	 * Seconds, applied to connect, read and write alike.
	 */
	private static final int DEFAULT_TIMEOUT = 3;
	private OkHttpClient mClient;
	private static volatile SzFileSingleDownload mNetTool;

	private SzFileSingleDownload() {
		mClient = new OkHttpClient.Builder()
				.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * 返回网络请求的单例
	 */
	public static SzFileSingleDownload getInstance() {
		if (SzComponentSDK.getInstance() == null) {
			Log.i("SzNetTool", "must call init first");
			return null;
		}
		if (mNetTool == null) {
			synchronized (SzFileSingleDownload.class) {
				if (mNetTool == null) {
					mNetTool = new SzFileSingleDownload();
				}
			}
		}
		return mNetTool;
	}

	/**
	 * 下载文件
	 *
	 * @param url
	 * @param callBack
	 */
	public void downFile(final String url, final SzFileDownloadListener callBack) {
		// An empty URL is reported as REQUEST_FAIL without touching the network.
		if (SzUtility.checkNull(url)) {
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

		final Request request = new Request.Builder()

				.url(url)
				.tag(this)
				.build();

		mClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Every transport failure, cancellation included, is reported as Error_TIME_OUT.
				sendNetErrorState(SzError.Error_TIME_OUT,"request time out", callBack);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				// 成功，还需要再判断是否是200 错误码
				if (response.code() == 200) {
					final File tempFile = SzCacheFileService.getInstance().createFile(SzUtility.getMD5(url) + ".temp");
					if(tempFile == null || response.body() == null){
						final SzResponse thisResponse = new SzResponse(SzError.ERROR_DOWN, "下载失败", false, null);
						response.close();
						sendFailState(callBack, thisResponse);
						return;
					}

					byte[] buf = new byte[2048];
					InputStream inputStream = response.body().byteStream();
					// OkHttp reports -1 here when the length is unknown, and that value is passed
					// on as the progress total.
					long totalLength = response.body().contentLength();
					long length = 0;
					FileOutputStream fos = new FileOutputStream(tempFile);
					try
					{
						int c = 0;
						while ((c = inputStream.read(buf)) != -1)
						{
							fos.write(buf, 0, c);
							length += c;
							// Progress after each chunk, e.g. (2048, total), then (4096, total).
							callBack.onSuccess(length, totalLength);
						}

					} catch (Exception e){

						// A broken read, including one caused by cancellation, removes the partial
						// temp file so that it is never renamed into place.
						e.printStackTrace();
						SzLogger.debug("网络中断 或 手动取消下载");
						fos.close();
						response.close();
						tempFile.delete();
						// 网络中断时返回错误
						sendNetErrorState(SzError.Error_TIME_OUT,"网络中断",callBack);
						return;
					}

					fos.flush();
					fos.close();
					inputStream.close();

					// 以url的md5作为缓存文件名
					File file_finish = SzCacheFileService.getInstance().createFile(SzUtility.getMD5(url));
					tempFile.renameTo(file_finish);

					final SzResponse thisResponse = new SzResponse(SzError.REQUEST_SUCCESS,
							"下载成功", false, null);
					// The listener receives the finished File through dataMod.
					thisResponse.dataMod = file_finish;
					sendSuccessState(callBack, thisResponse);

				} else {
					response.close();
					// Non-200 statuses are reported as Error_JSON, with the HTTP code in msg.
					sendNetErrorState(SzError.Error_JSON,"http response code:" + response.code(), callBack);
				}
			}
		});
	}

	/**
	 * 取消下载
	 */
	public void cancelDownloadFile(){
		// Matches both queued and running calls by tag; since every download shares this tag, all
		// downloads from this class are cancelled. Running calls then end through onFailure or the
		// read-error branch.
		for (Call call : mClient.dispatcher().queuedCalls()) {
			if (this.equals(call.request().tag())) {
				call.cancel();
			}
		}
		for (Call call : mClient.dispatcher().runningCalls()) {
			if (this.equals(call.request().tag())) {
				call.cancel();
			}
		}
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
			// Only code, msg and timestamp are set; the timestamp is narrowed to int.
			SzResponse szResponse = new SzResponse();
			szResponse.code = code;
			szResponse.msg = msg;
			szResponse.timestamp = (int) SzUtility.getTimestamp();
			callBack.onError(szResponse);
		}
	}

	private void sendState(final SzCallBack callBack, final SzResponse result) {
		// Routes by code: REQUEST_SUCCESS goes to onSuccess, every other code to onError.
		if (result.code == SzError.REQUEST_SUCCESS) {
			sendSuccessState(callBack, result);
		} else {
			sendFailState(callBack, result);
		}
	}

	private void sendSuccessState(final SzCallBack callBack,
			final SzResponse result) {

		if (callBack != null) {
			callBack.onSuccess(result);
		}
	}

	private void sendFailState(final SzCallBack callBack,
			final SzResponse result) {

		if (callBack != null) {
			callBack.onError(result);
		}
	}

}
