// Stand-in for the Smaato SDK (not served): RewardedInterstitialAd; show reports started, reward, closed.
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public abstract class RewardedInterstitialAd {
    final EventListener listener;
    private boolean shown;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(this, RewardedError.INTERNAL_ERROR));
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
