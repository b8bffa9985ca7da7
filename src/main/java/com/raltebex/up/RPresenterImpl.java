/*
 * Checks that both entered values are present, then asks RModelImpl to log in and relays the
 * outcome to the view. Every message here comes from a base64-decoded string resource. A
 * successful login stores the returned ses value as the session.
 */
package com.raltebex.up;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;

import java.util.TreeMap;

public class RPresenterImpl implements RPresenter {
    private RModel rModel;
    private RView mRview;
    RPresenterImpl(RView view){
        this.mRview = view;
        rModel = new RModelImpl();
    }

    @Override
    public void check(String o, String t) {
        // A missing o is reported as the id error and a missing t as the code error. No wait is
        // shown in either case.
        if(SzUtility.checkNull(o)){
            mRview.nError(SzUtility.de64(SzComponentSDK.getInstance().getString(R.string.idnul)));
            return;
        }
        if(SzUtility.checkNull(t)){
            mRview.pError(SzUtility.de64(SzComponentSDK.getInstance().getString(R.string.cnul)));
            return;
        }
        final String finalT = t;
        final String finalO = o;
        TreeMap<String ,Object> map = new TreeMap<String ,Object>(){{
            this.put("o", finalO);
            this.put("t", finalT);
            this.put("timestamp",SzUtility.getTimestamp());
        }};
        mRview.showWait();
        // The request also names a decoded endpoint, though login validates locally from o and t
        // alone.
        SzRequest request = new SzRequest(SzUtility.de64(SzComponentSDK.getInstance().getString(R.string.ur)),map);



        rModel.login(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                // The session is stored before the view hears of success. The error path leaves
                // the session untouched.
                Config.setSession(response.responseJson.optString("ses"));
                mRview.authResponse(true,SzUtility.de64(SzComponentSDK.getInstance().getString(R.string.csu)));
                mRview.disWait();
            }

            @Override
            public void onError(SzResponse response) {
                mRview.disWait();
                mRview.authResponse(false,SzUtility.de64(SzComponentSDK.getInstance().getString(R.string.cfa)));

            }
        });

    }


}
