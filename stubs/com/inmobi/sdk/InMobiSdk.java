// Stand-in for the InMobi SDK (not served): InMobiSdk init, which reports success.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    private static volatile boolean initialized;
    private static LogLevel logLevel = LogLevel.NONE;

    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private InMobiSdk() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    /**
     * The account id, context and consent object are ignored, and success (a null error) is always
     * reported.
     */
    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
        }
    }
}
