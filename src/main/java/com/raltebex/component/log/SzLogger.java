/*
 * A static logging switch. It prints messages to the Android log under a tag you can set, and it
 * can also append them to a per-day log file from a background task. The enabled flag controls
 * only the console output, so file writes still happen whenever a caller asks for them. The error
 * methods save to file by default, while info and debug do not.
 */
package com.raltebex.component.log;

import android.util.Log;

import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.core.ThreadPools;
import com.raltebex.component.fileio.LogFileCache;

/**
 * log开关
 */
public class SzLogger {
    private static String tag = "SzLogger";
    private static boolean enabled = false;

    public static void setTag(String szTag) {
        tag = szTag;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void info(String msg) {
        write(Log.INFO, msg, false);
    }

    public static void info(String msg, Boolean bSaveToFile) {
        write(Log.INFO, msg, bSaveToFile);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, msg, false);
    }

    public static void debug(String msg, Boolean bSaveToFile) {
        write(Log.DEBUG, msg, bSaveToFile);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg, true);
    }

    public static void error(String msg, Boolean bSaveToFile) {
        write(Log.ERROR, msg, bSaveToFile);
    }

    /**
     * Null messages are dropped before either output. bSaveToFile is an object Boolean that gets
     * unboxed, so passing null to the public overloads throws NullPointerException.
     */
    private static void write(final int level, final String msg, Boolean bSaveToFile) {
        if (msg == null) {
            return ;
        }

        if (bSaveToFile) {
            String type = "";
            switch (level) {
                case Log.INFO:
                    type = "info";
                    break;
                case Log.DEBUG:
                    type = "debug";
                    break;
                case Log.ERROR:
                    type = "error";
                    break;
            }
            final String s = type;
            // The file write runs on the executor from ThreadPools, so the caller does not wait
            // for file I/O. The eight-digit yyyyMMdd day key is taken when the task runs, not when
            // it is queued.
            ThreadPools.getSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String datestamp = CoreUtils.formatTimeShanghai(CoreUtils.getTimeMillis(), "yyyyMMdd");
                    LogFileCache.getInstance().writeFile(s, datestamp, msg, true);
                }
            });
        }

        if (enabled) android.util.Log.println(level, tag, msg);
    }

    private SzLogger() {
    }
}
