// Stand-in for the Umeng SDK (see MobclickAgent): the device's advertising id is read from the
// system's Android id, which is what the device hands out here.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The stand-in keeps no SDK log of its own. */
    public static void setLogEnabled(boolean enabled) {
    }
}
