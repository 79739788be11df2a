/*
 * Loads an AdMob banner into an AdView sized from the owner's providerConfig and holds that view
 * in a public field. The listener is attached before the load starts; on success the view itself
 * is cached with the request, placementId and priority and a loaded notification is posted, and on
 * failure the SDK message goes to notifyError. release destroys the view and clears the field.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner Ad Loader - for displaying banner ads
 */
public class BannerAdLoader extends BaseAdAdapter {
    /**
     * Set by startLoad and cleared by release; after a successful load the cached entry refers to
     * this same view.
     */
    public AdView adView;

    public BannerAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    @Override
    public boolean startLoad() {
        // Each call replaces any earlier view held in adView with a new one.
        adView = new AdView(AdMediationManager.getInstance().getContext());
        AdSize adSize = ownerRef.get().providerConfig.getGoogleAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(adRequest.unitId);

        // The listener must be set before loadAd so that no load result is reported without a
        // handler.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                cachedAd = new CachedAd<>(adRequest, adView, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(BannerAdLoader.this, false));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                notifyError(new AdRequestId(loadAdError.getMessage()));
            }
        });

        // This local adRequest shadows the field of the same name; the field's unitId has already
        // been read above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return true; // Loading started successfully
    }

    @Override
    public void release() {
        // A second call does nothing, because the field is null after the first.
        if (adView != null) adView.destroy();
        adView = null;
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
