// Stand-in for the Smaato SDK (not served): SmaatoSdk, SDK init.
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
    private static volatile boolean initialised;
    private static String publisherId;

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.publisherId = publisherId;
        initialised = true;
    }
}
