// Stand-in for the AppLovin MAX SDK (not served): MaxInterstitialAd; fill only when adstub.AdStubs.fill is on.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

import adstub.AdStubs;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.ad = StubAds.ad(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = AdStubs.fill;
        StubAds.post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, StubAds.error(StubAds.NO_FILL, "No fill"));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad: displayed, then hidden; without a loaded ad the display fails. */
    public void showAd() {
        final boolean wasReady = ready;
        ready = false;
        StubAds.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, StubAds.error(StubAds.NOT_READY, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
