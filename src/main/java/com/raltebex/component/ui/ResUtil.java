/*
 * Resolves a string resource through the application context held by ContextHolder, which must be
 * set first.
 */
package com.raltebex.component.ui;

import com.raltebex.component.core.ContextHolder;

public class ResUtil {
    private ResUtil() {
    }

    public static String getString(int resId) {
        return ContextHolder.getContext().getString(resId);
    }
}
