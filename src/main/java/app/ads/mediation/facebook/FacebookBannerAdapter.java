/*
 * Builds and loads a Facebook banner view sized by the owner's provider config, then reports the
 * result to the base adapter. Loading needs both an application context from AdMediationManager
 * and a live owner; without either, nothing is requested and startLoad returns false. On success
 * the view itself becomes the cachedAd and a loaded notice is posted on a later task. release
 * destroys the view and clears the field.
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
import com.facebook.ads.AdListener;

public class FacebookBannerAdapter extends BaseAdAdapter {
    public FacebookBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    /**
     * Set by startLoad and cleared by release. onAdLoaded reads this field when it fires, not the
     * view it was built with.
     */
    public com.facebook.ads.AdView adView;

    @Override
    public boolean startLoad() {
        // The owner sits behind a reference that can be cleared, so it is checked here before its
        // providerConfig is read for the size.
        if (AdMediationManager.getInstance().getContext() != null && ownerRef != null && ownerRef.get() != null) {
            adView = new com.facebook.ads.AdView(AdMediationManager.getInstance().getContext(), adRequest.placementId,
                    ownerRef.get().providerConfig.getAdSizeFor(adRequest.mediationType));

            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    notifyError(new AdRequestId(adError.getErrorMessage()));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    cachedAd = new CachedAd<>(adRequest, adView, placementId, priority);
                    TaskRunner.runDelayed(0, new NotifyLoadedRunnable(FacebookBannerAdapter.this, false));
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            // Only load errors and load success feed back into the adapter; the click and
            // impression callbacks are empty.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        if (adView != null) {
            adView.destroy();
        }
        // Cleared even when it is already null, so a second release call skips destroy and changes
        // nothing.
        adView = null;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
