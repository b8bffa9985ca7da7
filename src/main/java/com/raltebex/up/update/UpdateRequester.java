/*
 * Sends a JSON request and delivers its outcome to a ResultCallback.
 */
package com.raltebex.up.update;

import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.ResultCallback;

public interface UpdateRequester {
    public void send(JsonRequest req, ResultCallback callback);
}
