package com.raltebex.up.update;

import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.BaseRequester;

/**
 * Sends through BaseRequester, which hands each outcome to the caller's callback on the main
 * thread.
 */
class UpdateRequesterImpl extends BaseRequester implements UpdateRequester {
    @Override
    public void send(JsonRequest req, final ResultCallback callback) {
        post(req, callback);
    }
}
