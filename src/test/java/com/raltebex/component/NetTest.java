/*
 * Tests JsonHttpClient and FileDownloader against the local server and a deliberately slow one.
 * post() and download() clear the shared outcome, start the request and poll until a callback
 * fills it, so calls must run one at a time. One ProgressCallback records the last progress value,
 * the last NetResult and an outcome string, either ok or the error code and message. Each test
 * also covers the failure paths: HTTP errors, empty URLs, no network and cancellation.
 */
package com.raltebex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dravefen.scfirewall.config.ApiConfig;
import com.dravefen.testing.AppTest;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.fileio.TxFileCache;
import com.raltebex.component.net.ErrorCode;
import com.raltebex.component.net.FileDownloader;
import com.raltebex.component.net.JsonHttpClient;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ProgressCallback;
import com.raltebex.component.net.ResultCallback;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class NetTest extends AppTest {
    /**
     * Null means no callback yet; the helpers wait until this is set.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private final AtomicReference<NetResult> result = new AtomicReference<>();
    private final AtomicLong progress = new AtomicLong();

    private final ProgressCallback callback = new ProgressCallback() {
        @Override
        public void onProgress(long n, long total) {
            progress.set(n);
        }

        @Override
        public void onSuccess(NetResult r) {
            result.set(r);
            outcome.set("ok");
        }

        @Override
        public void onFailure(NetResult r) {
            result.set(r);
            // Code and message joined by one space, the form the assertions compare against.
            outcome.set(r.code + " " + r.message);
        }
    };

    private String post(String url, TreeMap<String, Object> params) {
        outcome.set(null);
        JsonHttpClient.getInstance().postJson(new JsonRequest(url, params), callback);
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    private String download(String url) {
        outcome.set(null);
        FileDownloader.getInstance().download(url, callback);
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    private void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the client report no network before sending; Robolectric
        // resets shadows per test, so later tests are not affected.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void requestIsSignedOverItsSortedQuery() throws Exception {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("b", "x");
        params.put("a", 1.0);
        // getParams() adds a timestamp and a sign to the caller's parameters.
        JSONObject json = new JsonRequest("http://127.0.0.1/", params).getParams();
        long timestamp = json.getLong("timestamp");
        assertEquals(1, json.getInt("a"));
        // The sign is an HMAC-SHA1 hex digest of the sorted query, timestamp included, with key 1;
        // for example a=1&b=x&timestamp=T, where 1.0 is written as 1.
        assertEquals(CoreUtils.hmacSha1Hex("a=1&b=x&timestamp=" + timestamp, "1"), json.getString("sign"));
    }

    @Test
    public void postJsonSortsAnswersIntoSuccessAndEachFailure() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("ver", 1);
        assertEquals("ok", post(ApiConfig.getUrl("app_v/"), params));
        // The version check must both succeed and return data.update equal to 1.
        assertEquals(1, result.get().json.optJSONObject("data").optInt("update"));
        // A parsed answer carrying a business error goes to onFailure with BUSINESS_ERROR and the
        // server's message.
        assertEquals(ErrorCode.BUSINESS_ERROR + " 激活码无效", post(ApiConfig.getUrl("pay_with_code/"), params));
        assertEquals(ErrorCode.HTTP_ERROR + " http response code:404", post(ApiConfig.getUrl("no/such/"), params));
        // The help page is HTML, so JSON parsing fails and the client reports it as HTTP_ERROR
        // with the JSONException text.
        assertTrue(post(ApiConfig.getUrl("help/qa"), params).startsWith(ErrorCode.HTTP_ERROR + " org.json.JSONException"));
        // An empty URL is refused with INVALID_URL before any connection is made.
        assertEquals(ErrorCode.INVALID_URL + " 请求url不能为空", post("", params));
        noNetwork();
        assertEquals(ErrorCode.NO_NETWORK + " 无网络链接", post(ApiConfig.getUrl("app_v/"), params));
    }

    @Test
    public void downloadStoresFileUnderUrlMd5AndReportsFailures() {
        String url = ApiConfig.getUrl("video/sample.mp4");
        assertEquals("ok", download(url));
        // On success the result's data is the downloaded File.
        File file = (File) result.get().data;
        assertEquals(CoreUtils.md5(url), file.getName());
        assertEquals(TxFileCache.getInstance().getCacheDir(), file.getParent());
        // The served sample is 4096 bytes, and the last progress value must equal the full length.
        assertEquals(4096, file.length());
        assertEquals(4096, progress.get());
        assertEquals(ErrorCode.HTTP_ERROR + " http response code:404", download(ApiConfig.getUrl("video/none.mp4")));
        assertEquals(ErrorCode.INVALID_URL + " 请求url不能为空", download(""));
        noNetwork();
        assertEquals(ErrorCode.NO_NETWORK + " 无网络链接", download(url));
    }

    @Test
    public void cancelAllStopsARunningDownload() throws Exception {
        // Binds port 0 on loopback so the system picks a free port; the handler waits 2 seconds
        // before answering, leaving the download in flight when cancelAll runs.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        slow.start();
        try {
            FileDownloader.getInstance().download("http://127.0.0.1:" + slow.getAddress().getPort() + "/f", callback);
            FileDownloader.getInstance().cancelAll();
            waitFor(() -> outcome.get() != null);
            // A cancelled download is reported as NETWORK_ERROR with a time-out message.
            assertEquals(ErrorCode.NETWORK_ERROR + " request time out", outcome.get());
        } finally {
            // stop(0) ends the server at once, even while the sleeping handler is still running.
            slow.stop(0);
        }
    }
}
