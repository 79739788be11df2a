/*
 * Loads an AdMob interstitial through the SDK's asynchronous static load for the unit id in
 * adRequest. The callback either caches the returned ad with the request, placementId and priority
 * and then posts a loaded notification through TaskRunner, or reports the SDK error message
 * through notifyError. startLoad returns before either happens, and release and restoreCachedAd
 * have no work.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial Ad Loader - for displaying interstitial ads
 */
public class InterstitialAdLoader extends BaseAdAdapter {

    public InterstitialAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    /**
     * Returns true once the request is issued; whether an ad arrives is known only when a callback
     * fires.
     */
    @Override
    public boolean startLoad() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(AdMediationManager.getInstance().getContext(),
                adRequest.unitId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        // The cached entry is filled before the notification is posted, so the
                        // notified side finds it in place.
                        cachedAd = new CachedAd<>(adRequest, interstitial, placementId, priority);
                        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(InterstitialAdLoader.this, false));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only the LoadAdError message text is passed on.
                        notifyError(new AdRequestId(loadAdError.getMessage()));
                    }
                });
        return true; // Loading started successfully
    }

    @Override
    public void release() {
        // No resources to release for interstitial ads
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
