// Stand-in for the Facebook Audience Network SDK (not served): the load and show that InterstitialAd and RewardedVideoAd share;
// loads fill only when adstub.AdStubs.fill is on.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import adstub.AdStubs;

abstract class FullScreenAdStub<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;

    FullScreenAdStub(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    void load() {
        final boolean fill = AdStubs.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad (the events of {@link #report}). Returns false when nothing is loaded. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            L l = listener;
            if (l == null) return;
            report(l);
        });
        return true;
    }

    /** The events of one show, in the SDK's order. */
    abstract void report(L l);

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
