/*
 * Returns a device id string from one of two sources, and uses a fixed string of f characters when
 * the source gives nothing usable.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.a.a.f;

public class UTDevice {
    /**
     * Uses the record's f() value when b_2.b returns a record and f.a_5 returns false for that
     * value; otherwise it uses the fallback.
     */
    private static String d(Context context) {
        String id = null;
        a_2 localDeviceRecord = b_2.b(context);
        if((localDeviceRecord != null) && (!f.a_5(localDeviceRecord.f()))){
            id = localDeviceRecord.f();
        } else {
            id = "ffffffffffffffffffffffff";
        }

        return id;
    }

    /**
     * Applies the same fallback to the value from c_2.a(context).h(), and also covers null.
     */
    private static String e(Context context) {
        String id = c_2.a(context).h();
        if(id == null || f.a_5(id)){
            id = "ffffffffffffffffffffffff";
        }
        return id;
    }

    @Deprecated
    public static String getUtdid(Context context) {
        return d(context);
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        return e(context);
    }
}
