/*
 * Downloads a URL into a cache file named after the URL's MD5 hash and reports progress and the
 * final File through a ProgressCallback. The download method first checks the URL and network,
 * then enqueues an OkHttp call with three-second timeouts. The body is streamed into a .temp file,
 * which is renamed once the stream ends. Input checks fail on the caller's thread, while network
 * results arrive on OkHttp's dispatcher threads.
 */
package com.raltebex.component.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.DeviceUtils;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.fileio.TxFileCache;
import com.raltebex.component.log.SzLogger;

/**
 * 文件下载器
 */
public class FileDownloader {
    private static final int TIMEOUT_SECONDS = 3;

    private OkHttpClient client;

    private volatile static FileDownloader instance;

    private FileDownloader() {
        client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    }

    /**
     * Returns null until ContextHolder has a context, so callers must initialise first and check
     * for null. Double-checked locking on the volatile field creates a single instance.
     */
    public static FileDownloader getInstance() {
        if (ContextHolder.getContext() == null) {
            android.util.Log.i("SzNetTool", "must call init first");
            return null;
        }

        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }

        return instance;
    }

    public void download(final String url, final ProgressCallback callback) {
        if (CoreUtils.isEmpty(url)) {
            notifyFailure(callback, new NetResult(ErrorCode.INVALID_URL, "请求url不能为空", false, null));
            return ;
        }

        if (!DeviceUtils.isNetworkAvailable()) {
            notifyFailure(callback, new NetResult(ErrorCode.NO_NETWORK, "无网络链接", false, null));
            return ;
        }

        // Tagging each call with this instance is what lets cancelAll find it later.
        Request request = new Request.Builder()
            .url(url)
            .tag(this)  // 设置tag
            .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, including the one raised when cancelAll cancels the call, is
                // reported as NETWORK_ERROR.
                deliverError(ErrorCode.NETWORK_ERROR, "request time out", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 exactly continues. Any other code, including other 2xx codes, is
                // reported as HTTP_ERROR.
                if (response.code() != 200) {
                    response.close();
                    deliverError(ErrorCode.HTTP_ERROR, "http response code:" + response.code(), callback);
                    return;
                }

                // Data is written under md5(url)+".temp", so a partial download never sits under
                // the final md5(url) name.
                File tempFile = TxFileCache.getInstance().createFile(CoreUtils.md5(url) + ".temp");
                if (tempFile == null || response.body() == null) {
                    // 下载结果无效
                    NetResult result = new NetResult(ErrorCode.DOWNLOAD_FAILED, "下载失败", false, null);
                    response.close();
                    notifyFailure(callback, result);
                    return ;
                }

                byte[] buf = new byte[2048];
                InputStream is = response.body().byteStream();
                // contentLength is -1 when the server sends no length, so onProgress can receive
                // total -1 while progress keeps growing.
                long total = response.body().contentLength();
                long progress = 0;

                FileOutputStream fos = new FileOutputStream(tempFile);
                while (true) {
                    try {
                        int len = is.read(buf);
                        if (len == -1) {
                            break; // 读取完毕
                        }

                        fos.write(buf, 0, len);
                        progress += len;
                        // Progress is reported after each read of up to 2048 bytes, as a running
                        // total. For example, a 5000-byte body read in full buffers reports 2048,
                        // 4096 and then 5000.
                        callback.onProgress(progress, total);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        SzLogger.debug("网络中断 或 手动取消下载");
                        fos.close();
                        response.close();
                        tempFile.delete();
                        deliverError(ErrorCode.NETWORK_ERROR, "网络中断", callback);
                        return ;
                    }
                }

                fos.flush();
                fos.close();
                is.close();

                // 修改文件名
                File destFile = TxFileCache.getInstance().createFile(CoreUtils.md5(url));
                tempFile.renameTo(destFile);

                // The success result carries the destination File in data.
                NetResult result = new NetResult(ErrorCode.SUCCESS, "下载成功", false, null);
                result.data = destFile;
                notifySuccess(callback, result);
            }
        });
    }

    /**
     * 取消所有请求中或等待中的请求
     */
    public void cancelAll() {
        // Calls can be either queued or running, so both lists are walked. Only calls tagged with
        // this instance are cancelled.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (this.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (this.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }


    /**
     * Builds a failure result holding only the code, the message and the current time in seconds,
     * with json left null. Nothing happens when callback is null.
     */
    private void deliverError(int code, String message, ResultCallback callback) {
        if (callback != null) {
            NetResult result = new NetResult();
            result.code = code;
            result.message = message;
            result.timestamp = (int)CoreUtils.getTimeSeconds();

            callback.onFailure(result);
        }
    }

    private void dispatch(ResultCallback callback, NetResult result) {
        if (result.code == ErrorCode.SUCCESS) {
            notifySuccess(callback, result);
        }
        else {
            notifyFailure(callback, result);
        }
    }

    private void notifySuccess(ResultCallback callback, NetResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private void notifyFailure(ResultCallback callback, NetResult result) {
        if (callback != null) {
            callback.onFailure(result);
        }
    }
}
