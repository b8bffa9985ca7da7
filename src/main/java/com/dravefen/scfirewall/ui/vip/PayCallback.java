/*
 * Receives PayPresenter's outcomes, each as a success flag plus the server's message.
 */
package com.dravefen.scfirewall.ui.vip;

public interface PayCallback {
    void onPayResult(boolean success, String msg);

    void onPriceLoaded(boolean success, String msg);
}
