/*
 * Posts JSON bodies built by JsonRequest and turns each reply into a NetResult whose code comes
 * from the reply's own "code" field. postJson checks the request and network, then enqueues the
 * call on a singleton client with 18-second timeouts, built from HttpsClientFactory. Transport
 * errors become NETWORK_ERROR and non-2xx statuses become HTTP_ERROR. A parsed body reaches
 * onSuccess only when its code is 0. Every exchange is also written to the debug log file as a
 * framed block of lines.
 */
package com.raltebex.component.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.DeviceUtils;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.log.SzLogger;

/**
 * 用于通信的http client
 */
public class JsonHttpClient {
    private static final int TIMEOUT_SECONDS = 18;

    private OkHttpClient client;

    private volatile static JsonHttpClient instance;

    private JsonHttpClient() {
        // createClientBuilder still returns a builder when certificate setup fails, so this
        // fallback applies only if it returns null.
        OkHttpClient.Builder builder = HttpsClientFactory.createClientBuilder();
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }

        client = builder
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    }

    /**
     * Like FileDownloader, this returns null before a context is set, and it creates the client
     * once under the class lock.
     */
    public static JsonHttpClient getInstance() {
        if (ContextHolder.getContext() == null) {
            android.util.Log.i("SzNetTool", "must call init first");
            return null;
        }

        if (instance == null) {
            synchronized (JsonHttpClient.class) {
                if (instance == null) {
                    instance = new JsonHttpClient();
                }
            }
        }

        return instance;
    }

    public void postJson(final JsonRequest request, final ResultCallback callback) {
        // These rejections call back synchronously on the caller's thread, before any network work
        // starts.
        if (request == null || CoreUtils.isEmpty(request.getUrl())) {
            notifyFailure(callback, new NetResult(ErrorCode.INVALID_URL, "请求url不能为空", false, null));
            return ;
        }

        if (!DeviceUtils.isNetworkAvailable()) {
            notifyFailure(callback, new NetResult(ErrorCode.NO_NETWORK, "无网络链接", false, null));
            return ;
        }

        // A request whose params are null sends an empty body string, not "{}".
        String json = "";
        JSONObject params = request.getParams();
        if (params != null) {
            json = params.toString();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request httpRequest = new Request.Builder()
            .url(request.getUrl())
            .post(body)
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .build();

        client.newCall(httpRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logResponse(request, "client:onFailure" + call.request().toString(), false);
                deliverError(ErrorCode.NETWORK_ERROR, "网络不好,重试一下看看", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful accepts any 2xx status, whereas FileDownloader requires exactly
                // 200.
                if (!response.isSuccessful()) {
                    // 服务器返回错误
                    logResponse(request, "client:onResponse error: " + response.toString(), false);
                    response.close();
                    deliverError(ErrorCode.HTTP_ERROR, "http response code:" + response.code(), callback);
                    return;
                }

                // string() reads the whole body into memory and closes the response.
                String data = response.body().string();
                logResponse(request, data, false);
                NetResult result = parseResponse(false, data);
                dispatch(callback, result);
            }
        });
    }

    /**
     * 把服务器返回的字符串解析为NetResult
     */
    private NetResult parseResponse(boolean fromCache, String data) {
        // code starts as HTTP_ERROR, so an empty body, invalid JSON, or a missing "code" or
        // "message" key all produce a failure. code is assigned only after both keys are read. For
        // example, {"code":0,"message":"ok"} gives SUCCESS with message "ok", while {"code":0}
        // throws on getString, keeps HTTP_ERROR and uses the exception text as the message.
        String message = "";
        int code = ErrorCode.HTTP_ERROR;
        JSONObject json = null;

        if (CoreUtils.isEmpty(data)) {
            json = new JSONObject();
            message = "checkData input null";
        }
        else {
            try {
                json = new JSONObject(data);
                int parsedCode = json.getInt("code");
                message = json.getString("message");
                code = parsedCode;
            } catch (Exception e) {
                e.printStackTrace();
                // Each path leaves json non-null: it is the parsed object or a new empty one.
                json = new JSONObject();
                message = e.toString();
            }
        }

        return new NetResult(code, message, fromCache, json);
    }

    private void deliverError(int code, String message, ResultCallback callback) {
        if (callback != null) {
            NetResult result = new NetResult();
            result.code = code;
            result.message = message;
            result.timestamp = (int)CoreUtils.getTimeSeconds();

            callback.onFailure(result);
        }
    }

    /**
     * This routes on the server's code, so an HTTP 200 reply that carries a non-zero code still
     * reaches onFailure.
     */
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

    /**
     * synchronized stops concurrent exchanges from interleaving their lines as they are handed to
     * SzLogger. Each line is saved to file whatever SzLogger's enabled flag says, with arrow rows
     * and blank padding framing the URL, params, source and body.
     */
    private synchronized void logResponse(JsonRequest request, String data, boolean fromCache) {
        SzLogger.debug("                                                           ", true);
        SzLogger.debug("\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193", true);
        SzLogger.debug(request.getUrl(), true);
        String param = "";
        JSONObject json = request.getParams();
        if (json != null) {
            param = json.toString();
        }
        SzLogger.debug(param, true);
        if (fromCache) {
            SzLogger.debug("--------------------Data from Cache----------------------", true);
        }
        else {
            SzLogger.debug("--------------------Data from service----------------------", true);
        }
        SzLogger.debug(data, true);
        SzLogger.debug("\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191", true);
        SzLogger.debug("                                                           ", true);
    }
}
