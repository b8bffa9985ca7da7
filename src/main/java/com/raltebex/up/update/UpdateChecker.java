/*
 * Asks the server whether a newer build exists and reports the answer through an UpdateCallback.
 * check builds the query parameters, hands the request to an UpdateRequester, and turns the
 * reply's data object into an onResult call. A network failure or an unreadable reply reports no
 * update with empty url and tip.
 */
package com.raltebex.up.update;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.UrlUtil;

import java.util.TreeMap;

import org.json.JSONObject;

public class UpdateChecker implements UpdateCheckable {
    private UpdateCallback callback;
    private UpdateRequester requester;

    public UpdateChecker(UpdateCallback callback) {
        this.callback = callback;
        this.requester = new UpdateRequesterImpl();
    }

    /**
     * Reads the installed versionCode; any exception leaves it at 0, which is then sent as the ver
     * parameter.
     */
    private static int getVersionCode() {
        int code = 0;
        try {
            code = ContextHolder.getContext()
                    .getPackageManager()
                    .getPackageInfo(ContextHolder.getContext()
                            .getPackageName(), 0).versionCode;
        }catch (Exception e){}

        return code;
    }
    @Override
    public void check() {
        // A TreeMap iterates its keys in sorted order: channel, timestamp, ver.
        TreeMap<String, Object> params = new TreeMap<String, Object>(){{
            put("timestamp", CoreUtils.getTimeSeconds());
            put("ver", getVersionCode());
            put("channel", "proxy_tieba");
        }};

        JsonRequest request = new JsonRequest(UrlUtil.buildUrl("app_v/"), params);
        requester.send(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                try {
                    // Flags count as true only when equal to 1; a missing data object or field
                    // throws and lands in the catch below.
                    JSONObject data = result.json.getJSONObject("data");
                    boolean force = data.getInt("force") == 1;
                    String url = data.getString("url");
                    String tip = data.getString("tip");
                    boolean update = data.getInt("update") == 1;
                    callback.onResult(update, force, url, tip);
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onResult(false, false, "", "");
                }
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onResult(false, false, "", "");
            }
        });
    }
}
