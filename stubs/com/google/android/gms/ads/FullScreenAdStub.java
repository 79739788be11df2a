// Stand-in for the Google Mobile Ads SDK (not served): full-screen load/show; a show reports shown, reward (rewarded only), dismissed.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

import adstub.AdStubs;

public final class FullScreenAdStub {
    private FullScreenAdStub() {
    }

    public static <T> void load(final T filledAd, final AdLoadCallback<T> callback) {
        final boolean fill = AdStubs.fill;
        AdStubPoster.post(() -> {
            if (callback == null) return;
            if (fill) {
                callback.onAdLoaded(filledAd);
            } else {
                callback.onAdFailedToLoad(AdStubPoster.noFill());
            }
        });
    }

    /**
     * All three posts run on the main looper with no user action; in the SDK, dismissal waits
     * until the user closes the ad.
     */
    public static void show(final FullScreenContentCallback callback, final OnUserEarnedRewardListener rewardListener) {
        AdStubPoster.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        if (rewardListener != null) {
            AdStubPoster.post(() -> rewardListener.onUserEarnedReward(new RewardItem(1, "reward")));
        }
        AdStubPoster.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
