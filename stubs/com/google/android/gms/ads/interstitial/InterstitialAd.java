// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad; loads end in "no fill" unless adstub.AdStubs.fill is on.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStub;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Concrete here, whereas the SDK's InterstitialAd is abstract.
 */
public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        FullScreenAdStub.load(new InterstitialAd(adUnitId), loadCallback);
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
     * The activity is ignored and nothing is displayed; only the callback events are posted.
     */
    public void show(Activity activity) {
        FullScreenAdStub.show(callback, null);
    }
}
