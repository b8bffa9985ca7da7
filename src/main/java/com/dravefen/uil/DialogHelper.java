/*
 * Holds at most one loading dialog per instance and shows colored Snackbar messages. showLoading
 * dismisses any previous dialog first, so repeated calls never stack spinners.
 */
package com.dravefen.uil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Loading dialog and short messages of a screen.
 */
public class DialogHelper {
    private ProgressDialog loading;

    public void showLoading(Activity activity) {
        dismissLoading();
        // Indeterminate and not cancelable, so only dismissLoading closes it.
        loading = ProgressDialog.show(activity, null, "请稍候...", true, false);
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second dismissLoading does nothing.
        loading = null;
    }

    public void showError(View view, String msg) {
        show(view, msg, Color.RED);
    }

    public void showSuccess(View view, String msg) {
        show(view, msg, Color.GREEN);
    }

    private void show(View view, String msg, int color) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).setTextColor(color).show();
    }
}
