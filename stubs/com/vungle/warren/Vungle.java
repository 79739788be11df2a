// Stand-in for the Vungle SDK (not served): init reports success; loads fill only when adstub.AdStubs.fill is on. Rewards are set per
// placement on Vungle's server, which the stand-in has not, so every completed play reports one.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

import adstub.AdStubs;

public class Vungle {
    private static volatile boolean initialized;
    // Views (banners, native ads) are built on the context given at init.
    static Context appContext;
    // Placements with a loaded ad, each played once.
    static final Set<String> loaded = new HashSet<>();

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(String appId, Context context, InitCallback callback) {
        appContext = context.getApplicationContext();
        initialized = true;
        if (callback != null) post(callback::onSuccess);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        load(placementId, callback);
    }

    static void load(String placementId, LoadAdCallback callback) {
        final boolean fill = AdStubs.fill && initialized;
        final boolean init = initialized;
        post(() -> {
            if (fill) {
                synchronized (loaded) {
                    loaded.add(placementId);
                }
                if (callback != null) callback.onAdLoad(placementId);
            } else if (callback != null) {
                callback.onError(placementId, new VungleException(init ? VungleException.NO_SERVE : VungleException.VUNGLE_NOT_INTIALIZED));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        synchronized (loaded) {
            return loaded.contains(placementId);
        }
    }

    static boolean take(String placementId) {
        synchronized (loaded) {
            return loaded.remove(placementId);
        }
    }

    /** Plays the loaded ad: start, viewed, rewarded, then end; without a loaded ad it reports an error. */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        final boolean ready = take(placementId);
        post(() -> {
            if (callback == null) return;
            if (!ready) {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }

    /** The loaded ad as a native (MREC) ad, or null when none is loaded. */
    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        return take(placementId) ? new VungleNativeAd(placementId, callback) : null;
    }
}
