// Stand-in for the Unity Ads SDK (not served): init reports success; loads fill only when adstub.AdStubs.fill is on; a show reports
// start, finish (completed) to the SDK-wide listeners, then complete.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import adstub.AdStubs;

public final class UnityAds {
    public enum UnityAdsInitializationError {INTERNAL_ERROR, INVALID_ARGUMENT}

    public enum UnityAdsError {INTERNAL_ERROR, SHOW_ERROR}

    public enum UnityAdsLoadError {INTERNAL_ERROR, NO_FILL}

    public enum UnityAdsShowError {NOT_READY, INTERNAL_ERROR}

    public enum UnityAdsShowCompletionState {SKIPPED, COMPLETED}

    public enum FinishState {ERROR, SKIPPED, COMPLETED}

    public enum PlacementState {READY, NOT_AVAILABLE, NO_FILL}

    private static volatile boolean initialized;
    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
    // Placements with a loaded ad, each shown once.
    private static final Set<String> ready = new HashSet<>();

    private UnityAds() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad,
                                  IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        final boolean fill = AdStubs.fill;
        post(() -> {
            if (fill) {
                synchronized (ready) {
                    ready.add(placementId);
                }
                for (IUnityAdsListener l : listeners) l.onUnityAdsReady(placementId);
                if (listener != null) listener.onUnityAdsAdLoaded(placementId);
            } else if (listener != null) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
            }
        });
    }

    public static PlacementState getPlacementState(String placementId) {
        synchronized (ready) {
            return ready.contains(placementId) ? PlacementState.READY : PlacementState.NO_FILL;
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        final boolean wasReady;
        synchronized (ready) {
            wasReady = ready.remove(placementId);
        }
        post(() -> {
            if (!wasReady) {
                if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            if (listener != null) listener.onUnityAdsShowStart(placementId);
            for (IUnityAdsListener l : listeners) l.onUnityAdsStart(placementId);
            for (IUnityAdsListener l : listeners) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            if (listener != null) listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
