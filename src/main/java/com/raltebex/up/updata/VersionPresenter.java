/*
 * Contract with one no-argument trigger that starts a version check.
 */
package com.raltebex.up.updata;

public interface VersionPresenter {

    void checkVer();
}
