/*
 * Receives each request's outcome as a NetResult, through either success or failure.
 */
package com.raltebex.component.net;

/**
 * http请求的回调
 */
public interface ResultCallback {
    void onSuccess(NetResult result);
    void onFailure(NetResult result);
}
