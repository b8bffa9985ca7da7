/*
 * Connects a SkuView to SkuModelImpl: it builds the request parameters, shows and hides loading,
 * and passes results back to the view. getSkuData hands the view the response's data object, or
 * null on error. checkPayCode rejects an empty code at once. Otherwise it posts the code, and on
 * success records in Config that the type is usable, together with its code.
 */
package com.raltebex.up.sku;

import android.content.pm.PackageInfo;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzDevice;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.up.Config;
import com.raltebex.up.SzUrl;

import java.util.TreeMap;

import org.json.JSONObject;

public class SkuPresenterImpl implements SkuPresenter {
    private SkuView mSkuView;
    private SkuModel skuModel;

    public SkuPresenterImpl(SkuView skuView) {
        this.mSkuView = skuView;
        this.skuModel = new SkuModelImpl();
    }

    /**
     * Returns 0 if the package lookup throws.
     */
    private static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pinfo = SzComponentSDK.getInstance().getPackageManager().getPackageInfo(SzComponentSDK.getInstance().getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    @Override
    public void getSkuData() {
        // Each callback below calls hideLoading. Because getSkus can answer twice (cache, then
        // network), hideLoading and onSkusLoaded may also run twice.
        mSkuView.showLoading();
        // TreeMap keeps the keys sorted: channel, code, dev_id, timestamp.
        TreeMap<String, Object> param = new TreeMap<String, Object>() {
            {
                put("timestamp", SzUtility.getTimestamp());
                put("channel", "proxy_tieba");
                put("dev_id", SzDevice.getDeviceId());
                put("code", Config.getCode("jp"));
            }
        };
        SzRequest request = new SzRequest(SzUrl.buildUrl("skus_new/"), param, true);
        skuModel.getSkus(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                mSkuView.hideLoading();
                // A reply without data passes null to onSkusLoaded, the same value the error path
                // sends.
                JSONObject data = response.responseJson.optJSONObject("data");
                mSkuView.onSkusLoaded(data);
            }

            @Override
            public void onError(SzResponse response) {
                mSkuView.hideLoading();
                mSkuView.onSkusLoaded(null);
            }
        });
    }

    @Override
    public void checkPayCode(final String type, final String code) {
        if (SzUtility.checkNull(code)) {
            // The message says the activation code cannot be empty; no request is sent.
            mSkuView.checkPayCode(false, "激活码不能为空");
            return;
        }
        // Sorted as well: channel, dev_id, pay_code, pay_type, timestamp.
        TreeMap<String, Object> param = new TreeMap<String, Object>() {
            {
                put("timestamp", SzUtility.getTimestamp());
                put("pay_type", type);
                put("pay_code", code);
                put("dev_id", SzDevice.getDeviceId());
                put("channel", "proxy_tieba");
            }
        };
        SzRequest request = new SzRequest(SzUrl.buildUrl("pay_with_code/"), param);
        skuModel.checkPayCode(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                // Marking the type usable and saving its code lets the next getSkus keep the type
                // usable, since SkuModelImpl checks Config.getCode for each location.
                Config.setLocAble(type, true);
                Config.setCode(type, code);
                mSkuView.checkPayCode(true, response.msg);
            }

            @Override
            public void onError(SzResponse response) {
                // The view gets false with the server's message, and Config is left unchanged.
                mSkuView.checkPayCode(false, response.msg);
            }
        });
    }
}
