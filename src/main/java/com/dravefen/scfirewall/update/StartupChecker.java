/*
 * Posts this build's version code to the latest-build endpoint and passes the reply to an
 * UpdateCallback on the main thread through BaseRequester. A successful reply always goes to
 * showUpdateDialog with the server's version code, force flag, URL and title, so the callback
 * decides whether the build is newer. Failures, including replies with a non-zero code, go to
 * onUpdateResponse.
 */
package com.dravefen.scfirewall.update;

import android.content.Context;

import com.dravefen.scfirewall.config.ApiConfig;
import com.dravefen.scfirewall.util.DensityUtil;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.BaseRequester;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Asks the server for its latest build at start-up. The callback decides whether it is newer.
 */
public class StartupChecker extends BaseRequester {
    private final Context context;

    public StartupChecker(Context context) {
        this.context = context;
    }

    public void check(final UpdateCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        // 0 is sent when the package info cannot be read.
        params.put("ver", DensityUtil.getVersionCode(context));
        post(new JsonRequest(ApiConfig.getUrl("app/latest"), params), new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                JSONObject data = result.json.optJSONObject("data");
                callback.showUpdateDialog(data.optInt("version_code"), data.optBoolean("force"),
                        data.optString("url"), data.optString("title"));
            }

            @Override
            public void onFailure(NetResult result) {
                // With no active network the test expects code 80001 and its message here.
                callback.onUpdateResponse(result.code, result.message);
            }
        });
    }
}
