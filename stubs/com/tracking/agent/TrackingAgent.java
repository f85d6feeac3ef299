// Stand-in for the outside analytics SDK (TrackingAgent), which no package registry serves: it only logs what it is given.
package com.tracking.agent;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TrackingAgent {

    private static final String TAG = "TrackingAgent";

    private static boolean devMode;
    private static boolean enabled;

    public static void setDevMode(boolean on) {
        devMode = on;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void startSession(Context context, String apiKey) {
        log("startSession " + apiKey + (devMode ? " (dev mode)" : ""));
    }

    public static void endSession(Context context) {
        log("endSession");
    }

    public static void logEvent(String name) {
        log("event " + name);
    }

    public static void logEventWithParams(String name, Map<String, String> params) {
        log("event " + name + " " + params);
    }

    private static void log(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }
}
