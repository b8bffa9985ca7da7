/*
 * Shows the app name and the version name on the about screen.
 */
package com.raltebex.up;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The app's name and version.
 */
public class AboutAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        ((TextView) findViewById(R.id.tx_about_name)).setText(R.string.app_name);
        // Starts empty, so a failed package lookup still formats the version string, with an empty
        // version filled in.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        ((TextView) findViewById(R.id.tx_about_version)).setText(getString(R.string.version, version));
    }
}
