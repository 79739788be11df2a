// Stand-in for the InMobi SDK (not served): InMobiInterstitial; fill only when adstub.AdStubs.fill is on. Rewards are set per placement on
// InMobi's server, which the stand-in has not, so every completed show unlocks one.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

import adstub.AdStubs;

public class InMobiInterstitial {
    private final long placementId;
    private InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fill = AdStubs.fill;
        StubPost.post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoadSucceeded(this, new AdMetaInfo(String.valueOf(placementId)));
            else listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad: displayed, rewards unlocked, then dismissed; without a loaded ad the display fails. */
    public void show() {
        final boolean wasReady = ready;
        ready = false;
        StubPost.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdDisplayed(this, new AdMetaInfo(String.valueOf(placementId)));
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
