/*
 * Thin network layer for LinkPresenterImpl: requests go through BaseRequester.post, so callbacks
 * arrive on the main thread.
 */
package com.raltebex.up;

import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.ResultCallback;

/**
 * Sends the video-link requests of LinkPresenterImpl.
 */
class LinkModelImpl extends BaseRequester {
    void makeLink(JsonRequest request, ResultCallback callback) {
        post(request, callback);
    }
}
