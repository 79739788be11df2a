// Stand-in for the Google Mobile Ads SDK (not served): a rewarded-interstitial ad; loads end in "no fill" unless adstub.AdStubs.fill is on.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStub;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        FullScreenAdStub.load(new RewardedInterstitialAd(adUnitId), loadCallback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /**
     * The activity is ignored, and the reward is posted unconditionally after the show events; the
     * SDK grants it only once the user has earned it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenAdStub.show(callback, rewardListener);
    }
}
