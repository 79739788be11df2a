/*
 * Creates a Facebook interstitial for the placement, loads it, and reports the outcome to the base
 * adapter. startLoad always returns true after issuing the load. On success the interstitial
 * object is stored as cachedAd and a loaded notice is posted on a later task, and errors pass the
 * SDK's message on as the request id. release destroys the ad and clears the field.
 */
package app.ads.mediation.facebook;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class FacebookInterstitialAdapter extends BaseAdAdapter {
    public FacebookInterstitialAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    /**
     * Replaced on every startLoad. onAdLoaded stores whatever this field holds when the callback
     * fires.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    public boolean startLoad() {
        interstitialAd = new com.facebook.ads.InterstitialAd(AdMediationManager.getInstance().getContext(), adRequest.placementId);

        // Display, dismiss, click and impression events are ignored here; only load success and
        // load errors reach the base adapter.
        com.facebook.ads.InterstitialAdListener listener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                notifyError(new AdRequestId(adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cachedAd = new CachedAd<>(adRequest, interstitialAd, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(FacebookInterstitialAdapter.this, false));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached through the load config built from this same ad, so it receives
        // this load's result.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        return true;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Nulled after destroy so that a repeated release skips destroy.
        interstitialAd = null;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
