/*
 * Two ways to run a JSON request and report the outcome through a callback, one backed by a cache.
 */
package com.raltebex.up.sku;

import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.ResultCallback;

public interface SkuLoader {
    void loadWithCache(JsonRequest request, ResultCallback callback);
    void loadRemote(JsonRequest request, ResultCallback callback);
}
