/*
 * Receives whether an update exists, whether forced, its link and text.
 */
package com.raltebex.up.update;

public interface UpdateCallback {
    public void onResult(boolean update, boolean force, String apkUrl, String desc);
}
