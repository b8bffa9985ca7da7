// Stand-in for the Umeng analytics SDK, whose classes fail Robolectric's bytecode verifier:
// events are written to the log under the tag "MobclickAgent" instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("MobclickAgent", eventId + " " + attributes);
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "kill process");
    }
}
