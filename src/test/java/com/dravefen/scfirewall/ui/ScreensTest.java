/*
 * Drives MainActivity through its navigation drawer under Robolectric and checks the help and VIP
 * screens against the local server that AppTest starts. open() builds a fresh activity, picks a
 * drawer item and waits until the navigation host shows a fragment with a view, and shown() looks
 * that fragment up again each time it is called. The tests then read widgets, feed WebView
 * progress values, click buttons and poll with waitFor, because server answers arrive off the main
 * looper. vipCardSelectionAndPayEvent instead adds a VipFragment straight into the activity's
 * content view, without navigation.
 */
package com.dravefen.scfirewall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dravefen.scfirewall.MainActivity;
import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ApiConfig;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.ui.qa.QaFragment;
import com.dravefen.scfirewall.ui.vip.VipFragment;
import com.dravefen.scfirewall.util.DensityUtil;
import com.dravefen.testing.AppTest;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ScreensTest extends AppTest {
    /**
     * Set by open() or by a test itself; shown() reads the activity from here, so it must be set
     * before shown() is called.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Performs the drawer item's action directly rather than tapping it, then waits for the
     * navigation to finish, since the new fragment's view does not exist right after the call.
     */
    private View open(int menuId) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuId, 0);
        waitFor(() -> shown() != null && shown().getView() != null);
        return shown().getView();
    }

    /**
     * The nav host is a NavHostFragment whose child manager holds the current destination as its
     * primary navigation fragment; this is null until navigation has run.
     */
    private Fragment shown() {
        return controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void qaLoadsTheServedHelpPageAndTracksProgressAndLifecycle() throws Exception {
        View view = open(R.id.nav_qa);
        assertTrue(shown() instanceof QaFragment);
        ShadowWebView webView = shadowOf((android.webkit.WebView) view.findViewById(R.id.webView));
        String url = ApiConfig.getUrl("help/qa");
        assertEquals(url, webView.getLastLoadedUrl());
        // Fetches the same URL from the server so the test also confirms it serves the expected
        // help page text, not only that the WebView was pointed at it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("常见问题"));
        }
        ProgressBar bar = view.findViewById(R.id.progressBar);
        // The WebView argument is unused by the client, so null is passed; below 100 the bar shows
        // the value, at 100 it hides, and a later lower value shows it again.
        webView.getWebChromeClient().onProgressChanged(null, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        webView.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        webView.getWebChromeClient().onProgressChanged(null, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Each lifecycle step must reach the WebView: pause and resume are forwarded, and
        // destroying the activity destroys the WebView.
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
        controller.resume();
        assertTrue(webView.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(webView.wasDestroyCalled());
    }

    @Test
    public void payLoadsPricesRefusesEmptyAndUnknownCodes() {
        View view = open(R.id.nav_vip);
        TextView price = view.findViewById(R.id.vip_price_tx);
        // The price is filled in only after the server answers, so the test waits for any text
        // before comparing.
        waitFor(() -> price.getText().length() > 0);
        assertEquals("¥ 30", price.getText().toString());
        // The loaded price and pay tip are also stored in ConfigStorage, which is checked
        // alongside what is on screen.
        assertEquals("¥ 30", ConfigStorage.getPrice(view.getContext()));
        assertEquals("永久会员, 一次激活终身使用", ((TextView) view.findViewById(R.id.tx_price_tip)).getText().toString());
        TextView payTip = view.findViewById(R.id.pay_tip_tx);
        assertEquals("购买激活码请加微信: kefu_wx 人工客服", ConfigStorage.getPayTip(view.getContext()));
        Spanned spanned = (Spanned) payTip.getText();
        // Exactly one clickable span is expected, and it must cover the contact id in the tip;
        // trim() allows spaces inside the span.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("kefu_wx", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString().trim());

        View root = controller.get().getWindow().getDecorView();
        // Clears the recorded dialogs so a null latest dialog after the first click proves the
        // empty code was refused before any progress dialog opened.
        ShadowDialog.reset();
        view.findViewById(R.id.vip_pay_btn).performClick();
        waitFor(() -> texts(root).contains("激活码不能为空"));
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) view.findViewById(R.id.et_code_pay)).setText("CODE-1");
        view.findViewById(R.id.vip_pay_btn).performClick();
        // A non-empty code opens a progress dialog at once, before the server replies; the
        // server's error message then appears and the dialog is dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> texts(root).contains("激活码无效"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused code must leave the stored VIP flag unset.
        assertFalse(ConfigStorage.isVip(view.getContext()));
    }

    @Test
    public void vipMemberSeesCodeAndDeviceId() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Stores a device id and a VIP code before the VIP screen opens, so the screen shows the
        // member card with both values.
        ConfigStorage.initConfig(controller.get(), "dev-9");
        ConfigStorage.saveVipCode(controller.get(), "VIP-7");
        View view = open(R.id.nav_vip);
        CardView card = view.findViewById(R.id.vip_card_view);
        assertEquals("VIP-7", ((TextView) card.findViewById(R.id.view_vip_tx)).getText().toString());
        assertEquals("dev-9", ((TextView) card.findViewById(R.id.view_device_tx)).getText().toString());
    }

    @Test
    public void vipCardSelectionAndPayEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConfigStorage.initConfig(activity, "dev-3");
        VipFragment fragment = new VipFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        CardView card1 = view.findViewById(R.id.vip_card_view1);
        CardView card2 = view.findViewById(R.id.vip_card_view2);
        int ok = activity.getResources().getColor(R.color.ok);
        int clean = activity.getResources().getColor(R.color.clean);
        // The selected card's inner layout gets a 2dp left margin; converting here keeps the
        // comparison right for any screen density.
        int margin = DensityUtil.dpToPx(activity, 2);

        // Clicking card 2 and then card 1 checks that selecting one card resets the other, not
        // just that a first click works.
        card2.performClick();
        card1.performClick();
        assertTrue(((CheckBox) view.findViewById(R.id.fragment_vip_checkbox1)).isChecked());
        assertFalse(((CheckBox) view.findViewById(R.id.fragment_vip_checkbox2)).isChecked());
        assertEquals(ok, card1.getCardBackgroundColor().getDefaultColor());
        assertEquals(clean, card2.getCardBackgroundColor().getDefaultColor());
        assertEquals(margin, ((FrameLayout.LayoutParams) view.findViewById(R.id.vip_constraint_layout1).getLayoutParams()).leftMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) view.findViewById(R.id.vip_constraint_layout2).getLayoutParams()).leftMargin);

        // Clears the captured log so get(0) is the pay-click event logged under the MobclickAgent
        // tag.
        ShadowLog.clear();
        view.findViewById(R.id.vip_pay_btn).performClick();
        String event = ShadowLog.getLogsForTag("MobclickAgent").get(0).msg;
        assertTrue(event.startsWith("click_pay "));
        // With card 1 selected, the event is expected to carry sku_type=1 and the stored user id.
        assertTrue(event.contains("sku_type=1"));
        assertTrue(event.contains("user_id=" + ConfigStorage.getUserId(activity)));
    }
}
