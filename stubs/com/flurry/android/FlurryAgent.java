// Stand-in for the Flurry analytics SDK (not served by any registry): events go to android.util.Log under the tag "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static String apiKey;
    private static boolean logEnabled;
    private static int sessions;

    public static void onStartSession(Context context) {
        sessions++;
    }

    public static void onEndSession(Context context) {
        if (sessions > 0) sessions--;
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (apiKey == null) return;
        // Events only go to logcat; the Flurry SDK records them and sends them to its servers.
        Log.i(TAG, parameters == null ? eventId : eventId + " " + parameters);
    }

    public static class Builder {
        private boolean logs;
        private boolean captureExceptions;

        public Builder withLogEnabled(boolean enabled) {
            logs = enabled;
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            // Only stored and printed by build; unlike Flurry, no uncaught-exception handler is
            // installed.
            captureExceptions = capture;
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
            logEnabled = logs;
            if (logEnabled) Log.d(TAG, "init " + key + " captureExceptions=" + captureExceptions);
        }
    }
}
