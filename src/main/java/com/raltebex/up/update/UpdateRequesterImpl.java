package com.raltebex.up.update;

import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.BaseRequester;

/**
 * Sends through the inherited client and passes each outcome, together with the caller's
 * callback, to BaseRequester's dispatch or notifyFailure.
 */
class UpdateRequesterImpl extends BaseRequester implements UpdateRequester {
    @Override
    public void send(JsonRequest req, final ResultCallback callback) {
        client.postJson(req, new ResultCallback() {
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
}
