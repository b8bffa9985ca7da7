/*
 * Callbacks for showing loading state, loaded SKU data and the outcome of a code payment.
 */
package com.raltebex.up.sku;

import org.json.JSONObject;

public interface SkuView {
    void onSkusLoaded(JSONObject data);
    void onPayResult(boolean success, String message);
    void showLoading();
    void hideLoading();
}
