/*
 * Fetches the SKU list and replays the last cached response before the network call, so the
 * callback can run twice: first with cached JSON when it parses, then with the live result. A live
 * success is cached when the request allows it. Its contents then go into local state: settings
 * entries, the free list, each location's enabled flag and the saved locations, all before the
 * caller is notified. loadRemote skips the cache and this persistence.
 */
package com.raltebex.up.sku;

import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.fileio.TxFileCache;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.up.BaseRequester;
import com.raltebex.up.SettingsStore;
import com.raltebex.up.fragment.LocItem;
import com.raltebex.up.location.LocationDao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkuLoaderImpl extends BaseRequester implements SkuLoader {

    @Override
    public void loadWithCache(final JsonRequest request, final ResultCallback callback) {
        // The cache is keyed by the same path as the request URL; content that fails to parse
        // throws JSONException, which only skips the early dispatch.
        String lastFreeData = TxFileCache.getInstance().readFile("skus_new_new/");
        try {
            JSONObject json = new JSONObject(lastFreeData);
            NetResult cacheData = new NetResult(json.getInt("code"),
                    json.getString("message"), true, json);
            dispatch(callback, cacheData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.postJson(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (request.isCacheable()) {
                    TxFileCache.getInstance().writeFile("skus_new_new/",
                            result.json.toString(), false);
                }
                // The response must carry data with other, free and loc arrays; each other entry
                // is stored as its type mapped to its data.
                JSONObject data = result.json.optJSONObject("data");
                JSONArray other = data.optJSONArray("other");
                int len = other.length();
                JSONObject item;
                for (int i = 0; i < len; i++) {
                    item = other.optJSONObject(i);
                    SettingsStore.putValue(item.optString("type"), item.optString("data"));
                }

                JSONArray freeArray = data.optJSONArray("free");
                // The free array is stored whole, as its JSON text.
                SettingsStore.putValue("free_array", freeArray.toString());

                JSONArray locArray = data.optJSONArray("loc");
                len = locArray.length();
                ArrayList<LocItem> locations = new ArrayList<>(len);
                LocItem loc;
                for (int i = 0; i < len; i++) {
                    item = locArray.optJSONObject(i);
                    loc = LocItem.Companion.createInstanceFromJson(item);

                    // A non-free location stays enabled only when a code is saved under its type.
                    // Free locations always end up enabled.
                    if (!loc.getFree() && CoreUtils.isEmpty(SettingsStore.getCode(loc.getType()))) {
                        SettingsStore.setEnabled(loc.getType(), false);
                    } else {
                        SettingsStore.setEnabled(loc.getType(), true);
                    }
                    locations.add(loc);
                }
                // Locations are saved and enabled flags set before dispatch, so the callback sees
                // the updated storage.
                LocationDao.saveLocations(locations);

                dispatch(callback, result);
            }

            @Override
            public void onFailure(NetResult result) {
                // A failure reaches only the failure path; a cached result that was already
                // dispatched is not taken back.
                notifyFailure(callback, result);
            }
        });
    }

    @Override
    public void loadRemote(JsonRequest request, final ResultCallback callback) {
        post(request, callback);
    }
}
