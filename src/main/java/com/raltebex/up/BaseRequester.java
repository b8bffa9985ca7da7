package com.raltebex.up;

import android.os.Handler;
import android.os.Looper;

import com.raltebex.component.net.ErrorCode;
import com.raltebex.component.net.JsonHttpClient;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;

/**
 * Base of the requesters: sends through the shared JsonHttpClient and hands every outcome to the
 * caller's callback on the main thread.
 */
public abstract class BaseRequester {
    protected final JsonHttpClient client = JsonHttpClient.getInstance();
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends the request; its outcome reaches the callback on the main thread.
     */
    protected void post(JsonRequest request, final ResultCallback callback) {
        client.postJson(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                dispatch(callback, result);
            }

            @Override
            public void onFailure(NetResult result) {
                notifyFailure(callback, result);
            }
        });
    }

    /**
     * Code 0 goes to onSuccess, any other code to onFailure.
     */
    protected void dispatch(final ResultCallback callback, final NetResult result) {
        if (result.code != ErrorCode.SUCCESS) {
            notifyFailure(callback, result);
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    protected void notifyFailure(final ResultCallback callback, final NetResult result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(result);
            }
        });
    }
}
