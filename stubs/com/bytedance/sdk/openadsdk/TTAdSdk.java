// Stand-in for the Pangle SDK (not served): TTAdSdk, the SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static volatile boolean initSuccess;
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * This always succeeds and calls success before init returns, while the real SDK can fail and
     * answers asynchronously.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, config);
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
