/*
 * Validates an entered pair of codes against this device on a pool thread, and forwards session
 * checks to the network tool. login never posts the request: it derives a string from the device
 * id. It accepts only when o and t match that string's first and last five characters. Both
 * methods report back through BaseModel's main-thread helpers.
 */
package com.raltebex.up;

import android.util.Log;

import com.raltebex.component.core.RSAHelper;
import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzDevice;
import com.raltebex.component.core.SzThreadManage;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.component.ui.SzResourceManage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class RModelImpl extends BaseModel implements RModel{
    //登陆
    @Override
    public void login(final SzRequest request, final SzCallBack callBack) {
        // Runs off the calling thread. The two-second sleep only delays the result, and an
        // interrupt is just logged before the check goes on.
        SzThreadManage.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //先等待两秒
                try{
                    Thread.sleep(2000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                // Without a network connection the login fails with code 80001 before any device
                // work.
                if(!SzDevice.checkNetworkConnection()){
                    Log.i("sz","net");
                    SzResponse response = new SzResponse(80001,
                            SzResourceManage.findStringById(R.string.not_net),false,null);
                    callErrorInMainThread(callBack,response);
                    return;
                }
                //检查设备
                String devId = SzDevice.getDeviceId();
                if(SzUtility.checkNull(devId)){
                    Log.i("sz","dev null");
                    SzResponse response = new SzResponse(0,SzComponentSDK.getInstance()
                            .getString(R.string.cfa),false,null);
                    callErrorInMainThread(callBack,response);
                    return;
                }
                // o and t are read back from the JSON params built by the presenter. optString
                // gives an empty string for a missing key, which can never equal a five-character
                // slice.
                String o = request.getJsonParams().optString("o");
                String t=request.getJsonParams().optString("t");
                String m = null;
                try {
                     // Encrypts the device id bytes with the public key held in a string resource.
                     // The cipher bytes become a String in the platform charset before base64
                     // encoding, and any exception ends in the same failure response.
                     m = new String(RSAHelper.enCodeByPubclic(devId.getBytes(),SzComponentSDK.getInstance().getString(R.string.sab)));
                }catch (Exception e){
                    e.printStackTrace();
                    SzResponse response = new SzResponse(0,SzComponentSDK.getInstance()
                            .getString(R.string.cfa),false,null);
                    callErrorInMainThread(callBack,response);
                    return;
                }
                if(SzUtility.checkNull(m)){
                    Log.i("sz","m null");
                    SzResponse response = new SzResponse(0,SzComponentSDK.getInstance()
                            .getString(R.string.cfa),false,null);
                    callErrorInMainThread(callBack,response);
                    return;
                }
                // Removes '+', '/' and '=' and then tabs and line breaks, so a standard base64
                // result keeps only letters and digits before slicing.
                String mm = SzUtility.en64(m);
                mm=mm.replace("+","").replace("/","").replace("=","");
                Pattern pattern=Pattern.compile("\t|\r|\n");
                Matcher matcher=pattern.matcher(mm);
                String nn = matcher.replaceAll("");
                // Both ends are compared ignoring case. For example, if nn starts with "AbCdE", an
                // o of "abcde" matches.
                String olower = nn.substring(0,5);
                String tupper = nn.substring(nn.length()-5,nn.length());
              
                if(!olower.equalsIgnoreCase(o) || !tupper.equalsIgnoreCase(t)){
                    SzResponse response = new SzResponse(0,SzComponentSDK.getInstance()
                            .getString(R.string.cfa),false,null);
                    callErrorInMainThread(callBack,response);
                    return;
                }

                // On a match, nn is kept under ses, which the presenter later stores as the
                // session. A put failure is only logged, and success still goes out.
                JSONObject object = new JSONObject();
                try {
                    object.put("ses",nn);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // Carries the same code, message resource and false flag as the failure responses.
                // The caller goes by which callback fires, not by these fields.
                SzResponse response = new SzResponse(0,SzComponentSDK.getInstance()
                        .getString(R.string.cfa),false,object);
                callSuccessInMainThread(callBack,response);
            }
        });
    }

    @Override
    public void checkSession(SzRequest request, final SzCallBack callBack) {
        // Unlike login, this does post to the network, and both outcomes are passed on through the
        // main-thread helpers.
        netTool.doPost(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                callSuccessInMainThread(callBack,response);
            }

            @Override
            public void onError(SzResponse response) {
                callErrorInMainThread(callBack,response);
            }
        });
    }
}
