// Stand-in for Baidu's analytics SDK (mtj-sdk), whose classes fail the bytecode verifier once
// Robolectric instruments them: page visits and events are written to the log under the tag
// "StatService" instead of being sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private StatService() {
    }

    public static void onResume(Context context) {
        Log.i("StatService", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("StatService", "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.i("StatService", eventId + " " + label + " " + count);
    }
}
