/*
 * Creates a Facebook native ad for the placement, loads it, and reports back to the base adapter.
 * On success the NativeAd object itself becomes the cachedAd and a loaded notice is posted on a
 * later task. On failure the SDK's error message is passed to notifyError. startLoad returns true
 * once the load is issued, and release destroys the ad and clears the field.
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
import com.facebook.ads.NativeAd;

public class FacebookNativeAdsAdapter extends BaseAdAdapter {
    public FacebookNativeAdsAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    /**
     * Replaced each time startLoad runs. onAdLoaded wraps whatever object this field holds when it
     * fires.
     */
    public NativeAd nativeAd;

    @Override
    public boolean startLoad() {
        nativeAd = new NativeAd(AdMediationManager.getInstance().getContext(), adRequest.placementId);

        // The media download, click and impression callbacks are left empty; only load results are
        // forwarded.
        com.facebook.ads.NativeAdListener listener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                notifyError(new AdRequestId(adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cachedAd = new CachedAd<>(adRequest, nativeAd, placementId, priority);
                // A zero delay keeps the loaded notice out of the SDK callback and runs it as its
                // own task.
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(FacebookNativeAdsAdapter.this, false));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());

        return true;
    }

    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Nulled so that a repeated release skips destroy.
        nativeAd = null;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
