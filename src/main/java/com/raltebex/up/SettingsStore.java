/*
 * Wraps one private SharedPreferences file reached through ContextHolder, so the context must be
 * set before any call. Keys are built by prefix: codes are stored under "code_" plus the type and
 * unlocked flags under "enabled_" plus the type, so type "a" uses "code_a" and "enabled_a".
 * Strings go through getValue and putValue; only the flags are booleans.
 */
package com.raltebex.up;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.core.DeviceUtils;

/**
 * Settings of the com.raltebex.up screens: server values by key, activation codes, unlocked
 * locations and the chosen location tag. A missing value reads as "".
 */
public class SettingsStore {
    private static final String PREFS = "up_settings";

    private SettingsStore() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        return prefs().getString(key, "");
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getCode(String type) {
        return getValue("code_" + type);
    }

    public static void saveCode(String type, String code) {
        putValue("code_" + type, code);
    }

    public static boolean isEnabled(String type) {
        // A type that was never enabled reads as false.
        return prefs().getBoolean("enabled_" + type, false);
    }

    public static void setEnabled(String type, boolean enabled) {
        prefs().edit().putBoolean("enabled_" + type, enabled).apply();
    }

    public static String getTag() {
        return getValue("loc_tag");
    }

    public static void setTag(String tag) {
        putValue("loc_tag", tag);
    }

    public static String getShareTip() {
        return getValue("share_tip");
    }

    /**
     * Made once from the device identifier, then kept.
     */
    public static String getDeviceId() {
        // Once written, the stored id is returned; only an empty value triggers a new one, so the
        // id stays the same across runs.
        String id = getValue("device_id");
        if (CoreUtils.isEmpty(id)) {
            id = DeviceUtils.getDeviceIdentifier();
            putValue("device_id", id);
        }
        return id;
    }
}
