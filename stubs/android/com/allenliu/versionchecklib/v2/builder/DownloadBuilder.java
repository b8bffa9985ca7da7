// Stand-in for the unserved version-check library: shows the update dialog; confirming hands the
// download URL to Android's DownloadManager. With a force listener the dialog can't be dismissed
// and declining tells the listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    manager.enqueue(new DownloadManager.Request(Uri.parse(uiData.getDownloadUrl()))
                            .setTitle(uiData.getTitle())
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }
}
