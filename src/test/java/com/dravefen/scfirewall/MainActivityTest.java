/*
 * Robolectric tests of MainActivity's start-up, drawer navigation, update check and permission
 * handling, each on a fresh activity from start. They check that launch sets ContextHolder, shows
 * the home title and slideshow text, requests storage and phone state under code 99 and saves the
 * OAID. They also check that drawer items move the nav controller or start SetAct and AboutAct,
 * that the update dialog appears only for a higher version code and cannot be cancelled when
 * forced, and that granted or permanently denied permissions store the ids or open the settings
 * dialog. Asynchronous results are awaited with waitFor, inherited from AppTest.
 */
package com.dravefen.scfirewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.update.StartupChecker;
import com.dravefen.scfirewall.update.UpdateCallback;
import com.dravefen.testing.AppTest;
import com.google.android.material.navigation.NavigationView;
import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.up.AboutAct;
import com.raltebex.up.SetAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class MainActivityTest extends AppTest {
    private MainActivity start() {
        // setup drives create, start, resume and visible, so onCreate work such as the permission
        // request and the startup check has begun by the time this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsHomeAsksPermissionsAndSavesOaid() {
        // Set before start; the last assertion expects this value, "oaid-1", to end up as the OAID
        // in ConfigStorage.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-1");
        MainActivity activity = start();
        // assertSame, not equals: ContextHolder must hold the very application context object.
        assertSame(activity.getApplicationContext(), ContextHolder.getContext());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("首页", toolbar.getTitle().toString());
        assertTrue(activity.findViewById(R.id.nav_view) instanceof NavigationView);
        TextView text = activity.findViewById(R.id.text_slideshow);
        assertEquals("This is slideshow fragment", text.getText().toString());
        // Only the last request is inspected; it must list storage first and phone state second.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(99, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[1]);
        assertEquals("oaid-1", ConfigStorage.readOaid(activity));
    }

    @Test
    public void drawerOpensEachDestinationAndBackReturns() {
        MainActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_vip, 0);
        // Navigation can settle asynchronously, hence waitFor rather than an immediate assertion.
        waitFor(() -> current(activity) == R.id.nav_vip);
        nav.getMenu().performIdentifierAction(R.id.nav_qa, 0);
        waitFor(() -> current(activity) == R.id.nav_qa);
        // navigateUp must succeed here, and the back presses that follow must end on the home
        // destination.
        assertTrue(activity.onSupportNavigateUp());
        activity.onBackPressed();
        activity.onBackPressed();
        waitFor(() -> current(activity) == R.id.nav_home);

        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Setting and about are not nav destinations: each starts an activity, checked through the
        // class name of the next started intent.
        assertEquals(SetAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static int current(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    @Test
    public void newerBuildOpensUpdateDialogOnlyWhenAboveOwnVersion() {
        MainActivity activity = start();
        // the stand-in's latest build is 2, this build is 1
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.upgrade), shadowOf(dialog).getTitle().toString());
        assertEquals("新版本: 修复了已知问题", shadowOf(dialog).getMessage().toString());
        // The reply received on launch has force off, so its dialog stays cancelable.
        assertTrue(shadowOf(dialog).isCancelable());

        ShadowAlertDialog.reset();
        // Version 1 equals this build and must show nothing, which shows the check is strictly
        // greater-than; version 3 with force on must show a dialog that cannot be cancelled.
        activity.showUpdateDialog(1, true, "http://127.0.0.1/a.apk", "same");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.showUpdateDialog(3, true, "http://127.0.0.1/a.apk", "forced");
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void failedStartupCheckReportsCodeAndMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the request fails, so onUpdateResponse should receive the
        // no-network code.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // AtomicReference carries the result out of the callback, which runs on the main looper.
        AtomicReference<String> response = new AtomicReference<>();
        new StartupChecker(context).check(new UpdateCallback() {
            @Override
            public void onUpdateResponse(int code, String error) {
                response.set(code + " " + error);
            }

            @Override
            public void showUpdateDialog(int newVersionCode, boolean isForce, String downloadUrl, String title) {
                response.set("dialog");
            }
        });
        waitFor(() -> response.get() != null);
        // Code and message are joined by one space.
        assertEquals("80001 无网络链接", response.get());
    }

    @Test
    public void grantedPermissionsStoreIdsAndPermanentDenialOpensSettingsDialog() {
        MainActivity activity = start();
        // Saved before the grant; the assertions below expect the granted handler to make it the
        // device id and its MD5 the user id.
        ConfigStorage.saveOaid(activity, "oaid-2");
        activity.onPermissionsGranted(99, Collections.singletonList(Manifest.permission.READ_PHONE_STATE));
        assertEquals("oaid-2", ConfigStorage.getDeviceId(activity));
        assertEquals(CoreUtils.md5("oaid-2"), ConfigStorage.getUserId(activity));

        // Takes any intent already started, so the next read sees only the one the denial starts.
        shadowOf(activity).getNextStartedActivity();
        activity.onPermissionsDenied(99, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), intent.getComponent().getClassName());
        // The holder activity must be launched with the captured intent for the settings dialog to
        // be built and checked.
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("缺失【存储权限】"));
    }
}
