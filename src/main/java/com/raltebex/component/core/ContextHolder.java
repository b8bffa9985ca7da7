/*
 * Keeps one Context in a volatile static field so every thread reads the latest value set; the
 * field is null until setContext runs.
 */
package com.raltebex.component.core;

import android.content.Context;

public class ContextHolder {

    private ContextHolder() {
    }
    
    private static volatile Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context ctx) {
    	appContext = ctx;
    }

}
