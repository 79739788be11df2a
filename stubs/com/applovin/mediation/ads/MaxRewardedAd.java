// Stand-in for the AppLovin MAX SDK (not served): MaxRewardedAd, one per ad unit; fill only when adstub.AdStubs.fill is on.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStubs;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = StubAds.ad(adUnitId, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    /** Shows the loaded ad: displayed, video started and completed, reward, then hidden; without a loaded ad the display fails. */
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
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, StubAds.reward());
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
