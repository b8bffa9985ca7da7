/*
 * Fetches SKU data and checks pay codes for the presenter. getSkus first replays the cached
 * "skus_new/" response if it parses, then posts the request. On success it caches the reply,
 * stores the "other" and "free" entries in Config, marks each location usable or not, and saves
 * the locations through DbManage.insert. Only then does it report success, so the callback may
 * succeed twice. checkPayCode only forwards the network result.
 */
package com.raltebex.up.sku;

import com.raltebex.component.core.SzUtility;
import com.raltebex.component.fileio.SzCacheFileService;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.up.BaseModel;
import com.raltebex.up.Config;
import com.raltebex.up.db.DbManage;
import com.raltebex.up.fragment.LocItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkuModelImpl extends BaseModel implements SkuModel {
    @Override
    public void getSkus(SzRequest request, SzCallBack szCallBack) {
        String cache = SzCacheFileService.getInstance().readData("skus_new/");
        // A cache that doesn't parse, or that lacks code or message, throws JSONException. The
        // exception is printed and the network request below still goes out.
        try {
            JSONObject obj = new JSONObject(cache);
            SzResponse response = new SzResponse(obj.getInt("code"), obj.getString("message"), true, obj);
            callSuccessInMainThread(szCallBack, response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.netTool.doPost(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                if (request.isUserCache()) {
                    SzCacheFileService.getInstance().writeData("skus_new/", response.responseJson.toString(), false);
                }
                // These opt calls return null for a missing key, so the reply must hold data with
                // other, free and loc arrays before the loops below run.
                JSONObject data = response.responseJson.optJSONObject("data");
                JSONArray others = data.optJSONArray("other");
                int othersLen = others.length();
                JSONObject jsonObject;
                for (int i = 0; i < othersLen; i++) {
                    jsonObject = others.optJSONObject(i);
                    // Each "other" entry is stored in Config, with its type as key and its data as
                    // value.
                    Config.setParam(jsonObject.optString("type"), jsonObject.optString("data"));
                }
                JSONArray frees = data.optJSONArray("free");
                Config.setParam("free_array", frees.toString());
                JSONArray locs = data.optJSONArray("loc");
                int locsLen = locs.length();
                LocItem locItem;
                ArrayList<LocItem> locItems = new ArrayList<>(locsLen);
                for (int i = 0; i < locsLen; i++) {
                    jsonObject = locs.optJSONObject(i);
                    locItem = LocItem.Companion.createInstanceFromJson(jsonObject);
                    // A location is usable when it is free or when Config holds a code for its
                    // type. Otherwise its flag is set false, so the flag is rewritten on every
                    // refresh.
                    if (locItem.getFree() || !SzUtility.checkNull(Config.getCode(locItem.getType()))) {
                        Config.setLocAble(locItem.getType(), true);
                    } else {
                        Config.setLocAble(locItem.getType(), false);
                    }
                    locItems.add(locItem);
                }
                // The rows are written before success is reported, so a database read in the
                // callback sees the new rows.
                DbManage.insert(locItems);
                callSuccessInMainThread(szCallBack, response);
            }

            @Override
            public void onError(SzResponse response) {
                callErrorInMainThread(szCallBack, response);
            }
        });
    }

    @Override
    public void checkPayCode(SzRequest request, SzCallBack szCallBack) {
        this.netTool.doPost(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                callSuccessInMainThread(szCallBack, response);
            }

            @Override
            public void onError(SzResponse response) {
                callErrorInMainThread(szCallBack, response);
            }
        });
    }
}
