/*
 * Connects a SKU view to the loader. Each request builds a TreeMap of parameters, so keys are kept
 * in sorted order, with a timestamp, a fixed channel and the device id. requestSkus uses the
 * cache-backed path and passes the data object, or null, to the view. payWithCode redeems a code
 * remotely and records it on success.
 */
package com.raltebex.up.sku;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.SettingsStore;
import com.raltebex.up.UrlUtil;

import java.util.TreeMap;

import org.json.JSONObject;

public class SkuPresenter implements SkuContract {
    private SkuView view;
    private SkuLoader loader;

    public SkuPresenter(SkuView view) {
        this.view = view;
        this.loader = new SkuLoaderImpl();
    }

    private static int getVersionCode() {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = ContextHolder.getContext().getPackageManager()
                    .getPackageInfo(ContextHolder.getContext().getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        return versionCode;
    }

    @Override
    public void requestSkus() {
        view.showLoading();
        TreeMap<String, Object> params = new TreeMap<String, Object>() {
            {
                put("timestamp", CoreUtils.getTimeSeconds());
                put("channel", "proxy_tieba");
                put("dev_id", SettingsStore.getDeviceId());
                // Sends whatever code is saved under the jp type.
                put("code", SettingsStore.getCode("jp"));
            }
        };
        JsonRequest request = new JsonRequest(UrlUtil.buildUrl("skus_new_new/"), params, true);
        // The loader can call back twice, cached then live, so hideLoading and onSkusLoaded may
        // run twice; the view must accept repeated calls.
        loader.loadWithCache(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                view.hideLoading();
                JSONObject data = result.json.optJSONObject("data");
                view.onSkusLoaded(data);
            }

            @Override
            public void onFailure(NetResult result) {
                view.hideLoading();
                // Failure passes null instead of data, so the view must handle a null argument.
                view.onSkusLoaded(null);
            }
        });
    }

    @Override
    public void payWithCode(final String type, final String code) {
        // An empty code is rejected locally with a fixed message, and no request is sent.
        if (CoreUtils.isEmpty(code)) {
            view.onPayResult(false, "激活码不能为空");
            return;
        }
        TreeMap<String, Object> params = new TreeMap<String, Object>() {
            {
                put("timestamp", CoreUtils.getTimeSeconds());
                put("pay_type", type);
                put("pay_code", code);
                put("dev_id", SettingsStore.getDeviceId());
                put("channel", "proxy_tieba");
            }
        };
        // Sent through loadRemote, which skips the cache and the settings updates done in
        // loadWithCache.
        JsonRequest request = new JsonRequest(UrlUtil.buildUrl("pay_with_code/"), params);
        loader.loadRemote(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // Settings are updated before the view is told. SkuLoaderImpl looks codes up by
                // location type to decide which non-free locations stay enabled.
                SettingsStore.setEnabled(type, true);
                SettingsStore.saveCode(type, code);
                view.onPayResult(true, result.message);
            }

            @Override
            public void onFailure(NetResult result) {
                // On failure no settings change; the server message goes to the view.
                view.onPayResult(false, result.message);
            }
        });
    }
}
