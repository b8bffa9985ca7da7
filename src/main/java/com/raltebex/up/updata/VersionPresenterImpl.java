/*
 * Builds a request from a timestamp, the installed version code and a fixed channel, sends it
 * through VersionModelImpl, and turns the reply into a VersionView.checkVer call. On success the
 * force, url, tip and update fields of the data object are read. A network error, or an exception
 * while reading those fields, is reported as no update with empty strings.
 */
package com.raltebex.up.updata;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.up.SzUrl;

import java.util.TreeMap;

import org.json.JSONObject;

public class VersionPresenterImpl implements VersionPresenter {

    private VersionView mVersionView;
    private VersionModel mVersionModel;

    public VersionPresenterImpl(VersionView mVersionView) {
        this.mVersionView = mVersionView;
        mVersionModel = new VersionModelImpl();
    }

    /**
     * Returns 0 when the package info lookup throws, so the request still goes out with version 0.
     */
    private static int getAppVersionCode() {
        int versionCode = 0;
        try {
            versionCode = SzComponentSDK.getInstance().getPackageManager()
                    .getPackageInfo(SzComponentSDK.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // version code stays 0 when the package info cannot be read
        }
        return versionCode;

    }

    @Override
    public void checkVer() {
        // TreeMap keeps the parameters sorted by key (channel, timestamp, ver), whatever order
        // they are put in.
        TreeMap<String, Object> params = new TreeMap<String, Object>() {
            {
                put("timestamp", SzUtility.getTimestamp());
                put("ver", VersionPresenterImpl.getAppVersionCode());
                put("channel", "proxy_tieba");
            }
        };
        SzRequest request = new SzRequest(SzUrl.buildUrl("app_v/"), params);

        mVersionModel.checkVer(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {

                try {
                    JSONObject data = response.responseJson.getJSONObject("data");
                    // Flags arrive as integers and only 1 counts as true, so 0 or 2 both become
                    // false.
                    boolean force = data.getInt("force") == 1;
                    String downloadUrl = data.getString("url");
                    String info = data.getString("tip");
                    boolean check_update = data.getInt("update") == 1;
                    mVersionView.checkVer(check_update, force, downloadUrl, info);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing field or a data value that is not an object ends here and is
                    // reported like a failed check.
                    mVersionView.checkVer(false, false, "", "");
                }

            }

            @Override
            public void onError(SzResponse response) {
                mVersionView.checkVer(false, false, "", "");

            }
        });
    }
}
