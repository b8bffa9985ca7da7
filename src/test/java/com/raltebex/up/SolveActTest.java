package com.raltebex.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import com.dravefen.testing.AppTest;
import com.raltebex.up.sku.WebViewAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SolveActTest extends AppTest {
    private SolveAct activity;

    @Before
    public void setUp() {
        SettingsStore.putValue("solve_tip", "t1:如何开启定位\nt2:如何修改硬件信息");
        SettingsStore.putValue("solve_wx", "kefu_wx");
        SettingsStore.putValue("solve_special", "教程持续更新");
        SettingsStore.putValue("so_pay_tip", "购买激活码请加微信: kefu_wx 人工客服");
    }

    private View row(int index) {
        return ((LinearLayout) activity.findViewById(R.id.ll_solve)).getChildAt(index);
    }

    @Test
    public void rowsAskForCodeWhichTheServerRefuses() {
        activity = Robolectric.buildActivity(SolveAct.class).setup().get();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_solve)).getChildCount());
        assertEquals("如何开启定位", ((TextView) row(0).findViewById(R.id.view_item_title)).getText().toString());
        assertEquals("教程看不懂的--->kefu_wx", ((TextView) activity.findViewById(R.id.tx_wechat_solve)).getText().toString());
        assertEquals("教程持续更新", ((TextView) activity.findViewById(R.id.tx_solve_special)).getText().toString());

        row(0).performClick();
        View root = activity.getWindow().getDecorView();
        assertEquals("技术教程: 15元", ((TextView) root.findViewById(R.id.tx_price)).getText().toString());
        assertEquals("输入激活码解锁所有教程,包更新", ((TextView) root.findViewById(R.id.tx_price_tip)).getText().toString());
        Spanned wechat = (Spanned) ((TextView) root.findViewById(R.id.tx_wechat)).getText();
        ForegroundColorSpan span = wechat.getSpans(0, wechat.length(), ForegroundColorSpan.class)[0];
        assertEquals("kefu_wx", wechat.subSequence(wechat.getSpanStart(span), wechat.getSpanEnd(span)).toString().trim());

        root.findViewById(R.id.btn_code_pay).performClick();
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.et_code_pay)).setText("CODE-1");
        root.findViewById(R.id.btn_code_pay).performClick();
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SettingsStore.getCode("sol"));

        root.findViewById(R.id.btn_tip_dia_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(root.findViewById(R.id.btn_code_pay) == null || !root.findViewById(R.id.btn_code_pay).isShown());

        row(0).performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(root.findViewById(R.id.btn_code_pay) == null || !root.findViewById(R.id.btn_code_pay).isShown());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withCodeRowOpensItsTutorialPage() {
        SettingsStore.saveCode("sol", "CODE-PAID");
        activity = Robolectric.buildActivity(SolveAct.class).setup().get();
        row(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("如何修改硬件信息", intent.getStringExtra("web_title"));
        assertEquals(UrlUtil.resolveUrl("t2"), intent.getStringExtra("web_url"));
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
        assertEquals(UrlUtil.resolveUrl("t2"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
