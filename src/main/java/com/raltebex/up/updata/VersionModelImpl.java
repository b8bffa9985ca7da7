/*
 * Posts the request through the inherited netTool and relays the reply to the caller's callback
 * through the BaseModel helpers callSuccessInMainThread and callErrorInMainThread.
 */
package com.raltebex.up.updata;

import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.up.BaseModel;

class VersionModelImpl extends BaseModel implements VersionModel {

    @Override
    public void checkVer(SzRequest request, final SzCallBack callBack) {
        // The callback is wrapped rather than passed straight through so that both outcomes go
        // through those helpers.
        netTool.doPost(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                callSuccessInMainThread(callBack, response);
            }

            @Override
            public void onError(SzResponse response) {
                callErrorInMainThread(callBack, response);

            }
        });
    }
}
