/*
 * Starts an update check; results arrive through whatever the implementation reports to.
 */
package com.raltebex.up.update;

public interface UpdateCheckable {
    public void check();
}
