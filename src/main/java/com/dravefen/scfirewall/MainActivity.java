/*
 * Hosts the app's drawer navigation and runs its startup work: an SDK bootstrap, an update check,
 * a permission request and an OAID lookup. onCreate wires the toolbar, drawer and NavController,
 * then starts the update check with this activity as its UpdateCallback, so update results come
 * back through showUpdateDialog. Permission results come back through onRequestPermissionsResult,
 * which hands them to EasyPermissions; EasyPermissions then calls onPermissionsGranted or
 * onPermissionsDenied. The OAID that the onGetOaid callback stores is what onPermissionsGranted
 * later reads to initialise ConfigStorage.
 */
package com.dravefen.scfirewall;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.databinding.ActivityMainBinding;
import com.dravefen.scfirewall.util.DensityUtil;
import com.dravefen.scfirewall.update.StartupChecker;
import com.dravefen.scfirewall.update.UpdateCallback;
import com.google.android.material.navigation.NavigationView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import sdk.app.core.init.AppBootstrap;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, UpdateCallback {

    /**
     * Request code sent with the permission request in onCreate. The callbacks below never check
     * it, so they act on any result EasyPermissions forwards.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 99;
    /**
     * Built in onCreate and read again by onSupportNavigateUp, so navigate-up depends on onCreate
     * having set it first.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;

    @Override
    public void onBackPressed() {
        // Notifies the Umeng analytics agent that the process may end, before the default back
        // handling runs.
        MobclickAgent.onKillProcess(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so its setup is in place before the views and the
        // SDK calls further down.
        AppBootstrap.init(getApplication());
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar has to be the support action bar before setupActionBarWithNavController
        // runs, because that call drives the toolbar's title and up icon.
        setSupportActionBar(binding.appBarMain.toolbar);
        binding.appBarMain.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home,R.id.nav_setting, R.id.nav_vip,R.id.nav_qa, R.id.nav_about)
                .setDrawerLayout(drawer)
                .build();
        // The controller is found through the nav host fragment in the inflated layout, so
        // setContentView above must already have run.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull @NotNull MenuItem item) {
                return false;
            }
        });
        // Installs NavigationUI's own item-selected listener on the drawer, replacing the one set
        // just above. Menu taps therefore navigate to the matching destination and close the
        // drawer, and this call has to stay after the manual listener.
        NavigationUI.setupWithNavController(navigationView, navController);

        //检查更新
        new StartupChecker(this).check(MainActivity.this);

        // Both permissions go in one request. Results return through onRequestPermissionsResult,
        // and the rationale text is shown when the system asks for one.
        EasyPermissions.requestPermissions(this, "为更稳定运行, 需访问【存储权限】保存您的配置信息,请大大授权", PERMISSIONS_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The OAID arrives through a callback, and only a non-empty value is saved. A null or
        // empty result leaves any stored OAID unchanged.
        UMConfigure.getOaid(MainActivity.this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ConfigStorage.saveOaid(MainActivity.this, s);
                }
            }
        });
    /** 设置组件化的Log开关 */
        UMConfigure.setLogEnabled(true);
    }

    /**
     * Returns true without inflating any menu, so the toolbar shows no option items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calls super first, then hands the result to EasyPermissions with this activity as the
        // receiver so it can call onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // On one of the five top-level destinations, navigateUp opens the drawer; elsewhere it
        // pops the back stack. When it handles neither case, the default up behaviour runs.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @NotNull List<String> perms) {
        // Only a storage denial matters here. If READ_PHONE_STATE alone is denied, the method
        // returns without showing a dialog.
        if (!perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // The dialog appears only when a denied permission is permanently denied, because the
        // system prompt can no longer be shown in that case; the dialog points the user to the
        // app's settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale("缺失【存储权限】可能会影响某些机型的稳定运行, " +
                            "建议前往“应用信息 -> 权限”" + " 授予权限")
                    .build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @NotNull List<String> perms) {
        // Runs whenever EasyPermissions reports granted permissions from the request, whichever
        // ones they are. It passes in the OAID last stored by the onGetOaid callback.
        ConfigStorage.initConfig(this, ConfigStorage.readOaid(this));
    }


    @Override
    public void onUpdateResponse(int code, String error) {

    }

    @Override
    public void showUpdateDialog(int newVersionCode, boolean isForce, String downloadUrl, String title) {
        // A code of zero means no version was given, so the method returns before it even reads
        // the installed version.
        if (newVersionCode == 0) return;
        int currentVersionCode = DensityUtil.getVersionCode(this);
        // Example: if the server sends 12 and 11 is installed, the dialog is shown; if 12 or 13 is
        // installed, the method returns here.
        if (currentVersionCode >= newVersionCode) {
            return;
        }
        // Stays null for optional updates. For forced updates a listener is supplied, which the
        // version-check library treats as its forced-update hook.
        ForceUpdateListener forceUpdateListener = null;
        if (isForce) {
            forceUpdateListener = new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {

                }
            };
        }
        // downloadOnly skips the library's own version request and goes straight to the dialog
        // with the given URL. The dialog title comes from a string resource, and the server's
        // title text becomes the body.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setDownloadUrl(downloadUrl).setTitle(getResources().getString(R.string.upgrade)).setContent(title))
                .setForceUpdateListener(forceUpdateListener)
                .executeMission(this);
    }
}
