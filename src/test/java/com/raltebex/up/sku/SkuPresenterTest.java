package com.raltebex.up.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dravefen.testing.AppTest;
import com.raltebex.component.fileio.TxFileCache;
import com.raltebex.up.SettingsStore;
import com.raltebex.up.fragment.LocItem;
import com.raltebex.up.location.LocationDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SkuPresenterTest extends AppTest {
    private final List<JSONObject> loaded = new ArrayList<>();
    private final SkuView view = new SkuView() {
        @Override
        public void onSkusLoaded(JSONObject data) {
            loaded.add(data);
        }

        @Override
        public void onPayResult(boolean success, String message) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    };

    @Test
    public void requestStoresSettingsLocationsAndCacheThenAnswersFromCacheFirst() throws Exception {
        TxFileCache.getInstance().deleteFile("skus_new_new/");
        SettingsStore.saveCode("sh", "CODE-SH");
        new SkuPresenter(view).requestSkus();
        waitFor(() -> loaded.size() == 1);
        assertEquals(3, loaded.get(0).getJSONArray("free").length());
        assertEquals("kefu_wx", SettingsStore.getValue("solve_wx"));
        assertEquals(3, new JSONArray(SettingsStore.getValue("free_array")).length());
        assertTrue(SettingsStore.isEnabled("bj"));
        assertTrue(SettingsStore.isEnabled("sh"));
        ArrayList<LocItem> locations = LocationDao.getLocations(true);
        assertEquals(2, locations.size());
        assertEquals("北京(免费)", locations.get(0).getTitle());
        assertTrue(locations.get(0).getHot());
        assertFalse(locations.get(0).getUsed());
        assertEquals("上海（已激活）", locations.get(1).getTitle());
        assertTrue(new JSONObject(TxFileCache.getInstance().readFile("skus_new_new/")).has("data"));

        loaded.clear();
        new SkuPresenter(view).requestSkus();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        waitFor(() -> loaded.size() == 2);
    }

    @Test
    public void lockedLocationIsDisabledAndFailureLoadsNull() {
        TxFileCache.getInstance().deleteFile("skus_new_new/");
        new SkuPresenter(view).requestSkus();
        waitFor(() -> loaded.size() == 1);
        assertFalse(SettingsStore.isEnabled("sh"));

        loaded.clear();
        TxFileCache.getInstance().deleteFile("skus_new_new/");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new SkuPresenter(view).requestSkus();
        waitFor(() -> loaded.size() == 1);
        assertNull(loaded.get(0));
    }
}
