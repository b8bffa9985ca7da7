/*
 * Settings screen that sets up the toolbar and feature switches, reports visits and taps to
 * StatService, and sends row taps to other screens, a browser, the clipboard or an update check.
 * Each feature switch starts from its fragment's isEnabled value and, when toggled, stores "true"
 * or "false" as text in SettingsStore. An update check shows a loading indicator that onResult,
 * the UpdateCallback, hides before showing either a toast or a download dialog.
 */
package com.raltebex.up;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.baidu.mobstat.StatService;
import com.raltebex.component.ui.ResUtil;
import com.raltebex.up.fragment.GpsFragment;
import com.raltebex.up.fragment.HardwareFragment;
import com.raltebex.up.fragment.LocFragment;
import com.raltebex.up.update.UpdateCallback;
import com.raltebex.up.update.UpdateChecker;
import com.sevenheaven.iosswitch.ShSwitchView;

public class SetAct extends BaseAct implements View.OnClickListener, UpdateCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.act_web_toolbar);
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetAct.this.finish();
            }
        });

        // The free switch is shown locked in the on state, and nothing on this screen can turn it
        // off.
        ShSwitchView swFree = findViewById(R.id.switch_free);
        swFree.setEnabled(false);
        swFree.setOn(true);

        ShSwitchView swLoc = findViewById(R.id.switch_loc);
        swLoc.setOn(LocFragment.Companion.isEnabled());
        // on + "" turns the boolean into "true" or "false", which is the text form stored under
        // each key.
        swLoc.setOnSwitchStateChangeListener(on -> SettingsStore.putValue("fun_loc", on + ""));

        ShSwitchView swGps = findViewById(R.id.switch_gps);
        swGps.setOn(GpsFragment.Companion.isEnabled());
        swGps.setOnSwitchStateChangeListener(on -> SettingsStore.putValue("fun_gps", on + ""));

        ShSwitchView swHardware = findViewById(R.id.switch_hardware);
        swHardware.setOn(HardwareFragment.Companion.isEnabled());
        swHardware.setOnSwitchStateChangeListener(on -> SettingsStore.putValue("fun_hardware", on + ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this); //百度
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this); //百度
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about: {
                StatService.onEvent(this, "about_app", "", 1);
                startActivity(new Intent(this, AboutAct.class));
            }
            break;

            case R.id.ll_teach: {
                // The tutorial page opens in whatever app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse("http://www.app-site.example/teacher_t/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            break;

            case R.id.ll_check_ver: {
                // The loading indicator shown here is hidden in onResult when the checker answers.
                Tips.showLoading(this);
                new UpdateChecker(this).check();

                StatService.onEvent(this, "check_ver", "", 1);
            }
            break;

            case R.id.ll_help: {
                startActivity(new Intent(this, RewardAct.class));

                StatService.onEvent(this, "reward", "", 1);
            }
            break;

            case R.id.ll_share: {
                StatService.onEvent(this, "tk_share", "", 1);

                String tips = SettingsStore.getShareTip();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied and no toast appears, but the
                // share event above has already been counted.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("tk_share", tips));
                    Tips.toast(this, R.string.copy_already);
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onResult(boolean ok, boolean isForceUp, String version, String content) {
        Tips.hideLoading();

        // A false result is shown to the user as already up to date, and no dialog opens.
        if (!ok) {
            Tips.toast(this, R.string.is_new_now);
            return;
        }

        final ForceUpdateListener listener;
        // A non-null listener marks the update as forced, even though its callback itself does
        // nothing.
        if (isForceUp) {
            listener = new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                }
            };
        } else {
            //给null就是非强制更新;
            listener = null;
        }

        // The value received as version is passed as the download URL. The dialog uses the upgrade
        // string as its title and the received content as its body.
        AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create()
                        .setDownloadUrl(version)
                        .setTitle(ResUtil.getString(R.string.upgrade))
                        .setContent(content))
                .setForceUpdateListener(listener)
                .executeMission(this);
    }
}
