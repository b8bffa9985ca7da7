package com.dravefen.scfirewall.update;

public interface UpdateCallback {
    /** A failed check, with the request's error code and message. */
    void onUpdateResponse(int code, String error);

    void showUpdateDialog(int newVersionCode, boolean isForce, String downloadUrl, String title);
}
