/*
 * Keeps the app's identity, VIP and price settings as strings in one private SharedPreferences
 * file. Every getter goes through read, which returns "" for a key never written, so callers must
 * test for emptiness rather than null. initConfig must run before getDeviceId or getUserId return
 * anything but "", and PayPresenter sends those values to the server. savePrices writes its three
 * keys in one edit so they land together.
 */
package com.dravefen.scfirewall.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.core.DeviceUtils;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class ConfigStorage {
    /**
     * File name of the preferences; changing it leaves every value already stored behind in the
     * old file.
     */
    private static final String PREFS = "scfirewall_config";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_VIP_CODE = "vip_code";
    private static final String KEY_PRICE = "price";
    private static final String KEY_PRICE_TIP = "price_tip";
    private static final String KEY_PAY_TIP = "pay_tip";

    private ConfigStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String read(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the device id, the OAID when there is one and else the device identifier, and the
     * user id derived from it.
     */
    public static void initConfig(Context context, String oaid) {
        // An empty or null OAID falls back to the device identifier, e.g. "" gives DeviceUtils' id
        // while "oaid-2" is kept as is; the user id is then the MD5 of whichever was chosen, so
        // both always change together.
        String deviceId = TextUtils.isEmpty(oaid) ? DeviceUtils.getDeviceIdentifier() : oaid;
        save(context, KEY_DEVICE_ID, deviceId);
        save(context, KEY_USER_ID, CoreUtils.md5(deviceId));
    }

    public static void saveOaid(Context context, String oaid) {
        save(context, KEY_OAID, oaid);
    }

    public static String readOaid(Context context) {
        return read(context, KEY_OAID);
    }

    /**
     * Returns "" until initConfig has stored an id.
     */
    public static String getDeviceId(Context context) {
        return read(context, KEY_DEVICE_ID);
    }

    public static String getUserId(Context context) {
        return read(context, KEY_USER_ID);
    }

    public static boolean isVip(Context context) {
        // VIP state is not stored separately: any non-empty saved code counts, and saving "" as
        // the code turns it off.
        return !TextUtils.isEmpty(getVipCode(context));
    }

    public static String getVipCode(Context context) {
        return read(context, KEY_VIP_CODE);
    }

    public static void saveVipCode(Context context, String code) {
        save(context, KEY_VIP_CODE, code);
    }

    public static String getPrice(Context context) {
        return read(context, KEY_PRICE);
    }

    public static String getPriceTip(Context context) {
        return read(context, KEY_PRICE_TIP);
    }

    public static String getPayTip(Context context) {
        return read(context, KEY_PAY_TIP);
    }

    public static void savePrices(Context context, String price, String priceTip, String payTip) {
        // One editor for all three keys, so the price and both tips are applied together.
        prefs(context).edit().putString(KEY_PRICE, price).putString(KEY_PRICE_TIP, priceTip)
                .putString(KEY_PAY_TIP, payTip).apply();
    }
}
