/*
 * Loads an AdMob rewarded interstitial ad through the SDK's asynchronous static load, using the
 * unit id in adRequest. The callback either stores the returned ad in a CachedAd with the request,
 * placementId and priority and then posts a loaded notification through TaskRunner, or passes the
 * SDK error message to notifyError. startLoad returns before either callback runs, and no state
 * needs releasing or restoring.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;
import ads.mediation.BaseMediationAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Rewarded Interstitial Ad Loader - for displaying rewarded interstitial ads
 */
public class RewardedInterstitialAdLoader extends BaseAdAdapter {

    public RewardedInterstitialAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    /**
     * Returns true as soon as the request is handed to the SDK; success or failure is reported
     * later.
     */
    @Override
    public boolean startLoad() {
        // Create and load rewarded interstitial ad
        RewardedInterstitialAd.load(AdMediationManager.getInstance().getContext(),
                adRequest.unitId,
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                // The cached entry is set first, then the zero-delay notification runs as its own
                // task after this callback returns.
                cachedAd = new CachedAd<>(adRequest, rewardedInterstitialAd, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(RewardedInterstitialAdLoader.this, false));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the message text of the error is kept.
                notifyError(new AdRequestId(loadAdError.getMessage()));
            }
        });
        return true; // Loading started successfully
    }

    /**
     * Nothing is held here; the loaded ad lives only in cachedAd.
     */
    @Override
    public void release() {
        // No resources to release for rewarded interstitial ads
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
