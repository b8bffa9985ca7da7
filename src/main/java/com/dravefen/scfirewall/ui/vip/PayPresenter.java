/*
 * Talks to the VIP endpoints. loadPrices posts the stored user id and caches the returned price
 * texts in ConfigStorage. pay posts a code with the device and user ids, and on success stores the
 * code, which makes ConfigStorage.isVip true. Both go through BaseRequester.post, so the callbacks
 * run on the main thread and a non-zero result code arrives as a failure. The ids are read from
 * ConfigStorage, so empty strings are sent if initConfig has not run.
 */
package com.dravefen.scfirewall.ui.vip;

import android.content.Context;

import com.dravefen.scfirewall.config.ApiConfig;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.BaseRequester;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Loads the VIP prices and sends activation codes; results reach the PayCallback on the main
 * thread.
 */
public class PayPresenter extends BaseRequester {
    private final PayCallback callback;

    public PayPresenter(PayCallback callback) {
        this.callback = callback;
    }

    public void loadPrices() {
        final Context context = ContextHolder.getContext();
        // TreeMap keeps the parameters sorted by key.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", ConfigStorage.getUserId(context));
        post(new JsonRequest(ApiConfig.getUrl("vip/price"), params), new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                JSONObject data = result.json.optJSONObject("data");
                // optString yields "" for absent fields, so a reply without a tip overwrites the
                // earlier cached tip with an empty string.
                ConfigStorage.savePrices(context, data.optString("price"), data.optString("price_tip"),
                        data.optString("pay_tip"));
                // Prices are saved before the callback, so onPriceLoaded can read them straight
                // from ConfigStorage.
                callback.onPriceLoaded(true, result.message);
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onPriceLoaded(false, result.message);
            }
        });
    }

    public void pay(final String code) {
        final Context context = ContextHolder.getContext();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("code", code);
        params.put("device_id", ConfigStorage.getDeviceId(context));
        params.put("user_id", ConfigStorage.getUserId(context));
        post(new JsonRequest(ApiConfig.getUrl("vip/pay"), params), new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // The code is kept only after the server accepted it; a failed pay leaves any
                // earlier code in place.
                ConfigStorage.saveVipCode(context, code);
                callback.onPayResult(true, result.message);
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onPayResult(false, result.message);
            }
        });
    }
}
