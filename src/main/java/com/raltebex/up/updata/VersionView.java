/*
 * Receives a check's result: update flag, forced flag, download link and tip.
 */
package com.raltebex.up.updata;

public interface VersionView {

    void checkVer(boolean check_update, boolean force, String downloadUrl, String info);
}
