package com.raltebex.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dravefen.testing.AppTest;
import com.sevenheaven.iosswitch.ShSwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SetActTest extends AppTest {
    @Test
    public void switchesShowAndSaveTheirFunctions() {
        SettingsStore.putValue("fun_gps", "TRUE");
        SetAct activity = Robolectric.buildActivity(SetAct.class).setup().get();
        ShSwitchView free = activity.findViewById(R.id.switch_free);
        assertTrue(free.isOn());
        assertFalse(free.isEnabled());
        assertTrue(((ShSwitchView) activity.findViewById(R.id.switch_gps)).isOn());
        ShSwitchView loc = activity.findViewById(R.id.switch_loc);
        assertFalse(loc.isOn());
        loc.performClick();
        assertEquals("true", SettingsStore.getValue("fun_loc"));
        activity.findViewById(R.id.switch_gps).performClick();
        assertEquals("false", SettingsStore.getValue("fun_gps"));
        activity.findViewById(R.id.switch_hardware).performClick();
        assertEquals("true", SettingsStore.getValue("fun_hardware"));
    }

    @Test
    public void rowsOpenAboutTeachHelpAndShare() {
        SettingsStore.putValue("share_tip", "分享这个工具");
        SetAct activity = Robolectric.buildActivity(SetAct.class).setup().get();
        activity.findViewById(R.id.ll_about).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAct.class.getName(), about.getComponent().getClassName());
        AboutAct aboutAct = Robolectric.buildActivity(AboutAct.class, about).setup().get();
        assertEquals(aboutAct.getString(R.string.app_name), ((TextView) aboutAct.findViewById(R.id.tx_about_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) aboutAct.findViewById(R.id.tx_about_version)).getText().toString());

        activity.findViewById(R.id.ll_teach).performClick();
        Intent teach = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, teach.getAction());
        assertEquals("http://www.app-site.example/teacher_t/", teach.getDataString());

        activity.findViewById(R.id.ll_help).performClick();
        assertEquals(RewardAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ll_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("分享这个工具", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_already), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkVersionOpensDialogForNewerBuildAndToastsOnFailure() {
        SetAct activity = Robolectric.buildActivity(SetAct.class).setup().get();
        activity.findViewById(R.id.ll_check_ver).performClick();
        // the stand-in's latest build is 2, this build is 1
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.upgrade), shadowOf(dialog).getTitle().toString());
        assertEquals("修复了已知问题", shadowOf(dialog).getMessage().toString());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.ll_check_ver).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> activity.getString(R.string.is_new_now).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
