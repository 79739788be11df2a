// Stand-in for the MoPub SDK (not served): MoPubRewardedAds, rewarded ads kept per ad unit; no fill unless adstub.AdStubs.fill.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import adstub.AdStubs;

public class MoPubRewardedAds {
    private static MoPubRewardedAdListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    /**
     * Results come synchronously inside this call, while the real SDK loads in the background and
     * reports later.
     */
    public static void loadRewardedAd(String adUnitId) {
        if (AdStubs.fill) {
            loaded.add(adUnitId);
            if (listener != null) listener.onRewardedAdLoadSuccess(adUnitId);
        } else if (listener != null) {
            listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
        }
    }

    /** Started, completed (reward), closed; a show error when the unit has no ad. */
    public static void showRewardedAd(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!available) {
                listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
                return;
            }
            listener.onRewardedAdStarted(adUnitId);
            // The reward is fixed, and it is granted without any ad playing.
            listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward("reward", 1));
            listener.onRewardedAdClosed(adUnitId);
        });
    }
}
