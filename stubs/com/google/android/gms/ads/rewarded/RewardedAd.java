// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad; loads end in "no fill" unless adstub.AdStubs.fill is on.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStub;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        FullScreenAdStub.load(new RewardedAd(adUnitId), loadCallback);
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
