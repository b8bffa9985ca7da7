/*
 * Static loading spinner and Toast helpers. The spinner is a single static field, so one dialog
 * exists app-wide and showLoading replaces any earlier one.
 */
package com.raltebex.up;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The loading spinner and short messages of the com.raltebex.up screens.
 */
public class Tips {
    private static ProgressDialog loading;

    public static void showLoading(Context context) {
        hideLoading();
        // Not cancelable by the user, so every showLoading needs a matching hideLoading, as
        // LinkAct does in disWait.
        loading = ProgressDialog.show(context, null, "请稍候...", true, false);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static void showSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String msg) {
        // Errors stay on screen longer than success messages.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
