// Stand-in for the AppLovin MAX SDK (not served): the load and show that MaxInterstitialAd and MaxRewardedAd share;
// fill only when adstub.AdStubs.fill is on.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

import adstub.AdStubs;

abstract class FullScreenMaxAd<L extends MaxAdListener> {
    private final String adUnitId;
    final MaxAd ad;
    private L listener;
    private boolean ready;

    FullScreenMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.ad = StubAds.ad(adUnitId, format);
    }

    public void setListener(L listener) {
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

    /** Shows the loaded ad: displayed, the events of {@link #played}, then hidden; without a loaded ad the display fails. */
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
            played(listener);
            listener.onAdHidden(ad);
        });
    }

    /** What the ad reports between display and hide. */
    void played(L listener) {
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
