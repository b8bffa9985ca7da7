package com.raltebex.up.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.testing.AppTest;
import com.raltebex.up.LinkAct;
import com.raltebex.up.MapAct;
import com.raltebex.up.R;
import com.raltebex.up.SettingsStore;
import com.raltebex.up.SolveAct;
import com.raltebex.up.location.LocationDao;
import com.raltebex.up.sku.WebViewAct;
import com.sevenheaven.iosswitch.ShSwitchView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

public class FragmentsTest extends AppTest {
    private <T extends Activity> T host(Class<T> type, Fragment fragment) {
        T activity = Robolectric.buildActivity(type).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> true);
        return activity;
    }

    private String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freeListShowsEntriesAndAdAndOpensEachType() {
        SettingsStore.putValue("free_array", "[{\"type\":\"solve\",\"title\":\"技术教程\"},"
                + "{\"type\":\"web\",\"title\":\"说明\",\"url\":\"https://example.com/guide\"},{\"type\":\"vd_down\",\"title\":\"视频下载\"}]");
        SettingsStore.putValue("ad", "新用户免费体验");
        FreeFragment fragment = new FreeFragment();
        Activity activity = host(Activity.class, fragment);
        fragment.refreshData();
        LinearLayout list = fragment.getView().findViewById(R.id.ll_free);
        TextView ad = fragment.getView().findViewById(R.id.tx_notification);
        assertEquals(3, list.getChildCount());
        assertEquals("说明", ((TextView) list.getChildAt(1).findViewById(R.id.view_item_title)).getText().toString());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("新用户免费体验", ad.getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(SolveAct.class.getName(), started(activity));
        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("说明", web.getStringExtra("web_title"));
        assertEquals("https://example.com/guide", web.getStringExtra("web_url"));
        list.getChildAt(2).performClick();
        assertEquals(LinkAct.class.getName(), started(activity));

        SettingsStore.putValue("ad", "");
        fragment.refreshData();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void gpsShowsSettingsAndTakesNewValuesFromMap() {
        SettingsStore.putValue("lat", "39.9");
        SettingsStore.putValue("lon", "116.4");
        GpsFragment fragment = new GpsFragment();
        Activity activity = host(Activity.class, fragment);
        EditText lon = fragment.getView().findViewById(R.id.et_lon);
        EditText lat = fragment.getView().findViewById(R.id.et_lat);
        assertEquals("116.4", lon.getText().toString());
        assertEquals("39.9", lat.getText().toString());

        fragment.getView().findViewById(R.id.ll_lat).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapAct.class.getName(), request.intent.getComponent().getClassName());
        MapAct map = Robolectric.buildActivity(MapAct.class, request.intent).setup().get();
        ((EditText) map.findViewById(R.id.et_map_lat)).setText("31.2");
        ((EditText) map.findViewById(R.id.et_map_lon)).setText("121.5");
        map.findViewById(R.id.btn_map_save).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        fragment.onActivityResult(2, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("121.5", lon.getText().toString());
        assertEquals("31.2", lat.getText().toString());
    }

    @Test
    public void locationsListStoredRowsSelectUnlockedAndAskPayForLocked() throws Exception {
        ArrayList<LocItem> items = new ArrayList<>();
        items.add(LocItem.Companion.createInstanceFromJson(new JSONObject("{\"id\":1,\"type\":\"bj\",\"title\":\"北京\",\"commend\":\"推荐\",\"free\":true,\"hot\":true}")));
        items.add(LocItem.Companion.createInstanceFromJson(new JSONObject("{\"id\":2,\"type\":\"sh\",\"title\":\"上海\",\"commend\":\"\",\"free\":false,\"hot\":false}")));
        LocationDao.saveLocations(items);
        SettingsStore.setEnabled("bj", true);
        SettingsStore.putValue("loc_pay_tip", "购买激活码请加微信: kefu_wx 人工客服");
        LocFragment fragment = new LocFragment();
        SolveAct activity = host(SolveAct.class, fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.loc_lv);
        View bj = list.getChildAt(0);
        View sh = list.getChildAt(1);
        assertEquals("北京", ((TextView) bj.findViewById(R.id.tx_title)).getText().toString());
        assertEquals("推荐", ((TextView) bj.findViewById(R.id.tx_recommend)).getText().toString());
        assertEquals(View.VISIBLE, bj.findViewById(R.id.view_loc_hot).getVisibility());
        assertEquals(View.GONE, sh.findViewById(R.id.view_loc_hot).getVisibility());
        assertEquals(View.GONE, sh.findViewById(R.id.tx_recommend).getVisibility());

        bj.performClick();
        assertTrue(((ShSwitchView) bj.findViewById(R.id.view_loc_switch)).isOn());
        assertEquals("bj", SettingsStore.getTag());

        sh.performClick();
        assertFalse(((ShSwitchView) sh.findViewById(R.id.view_loc_switch)).isOn());
        assertEquals("bj", SettingsStore.getTag());
        View root = activity.getWindow().getDecorView();
        assertEquals("上海", ((TextView) root.findViewById(R.id.tx_price)).getText().toString());
    }

    @Test
    public void hardwareShowsItsLayout() {
        HardwareFragment fragment = new HardwareFragment();
        host(Activity.class, fragment);
        assertEquals("硬件信息", texts(fragment.getView()).get(0));
    }
}
