package app.ads.mediation.adcolony;

import androidx.annotation.NonNull;

import ads.mediation.AdViewState;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import c1.z1.z1.x8;
import c1.z1.z1.z2;
import c1.z1.z1.z4_2;
import c1.z1.z1.z5_2;

import com.adcolony.sdk.AdColonyAdView;

public class AdColonyBannerAdapter extends BaseAdAdapter {
    public AdColonyBannerAdapter(@NonNull AdPlacement id, AdViewState loader) {
        super(id, loader);
    }

    /**
     * Always returns true. The outcome arrives later through the listener, either as a cached ad
     * or as an error.
     */
    @Override
    public boolean startLoad() {
        z2.c8(
                adRequest.placementId,
                new z5_2() {
                    @Override
                    public void onRequestFilled(AdColonyAdView ad) {
                        cachedAd = new CachedAd<>(adRequest, ad, placementId, priority);
                        // The loaded notice goes to TaskRunner with zero delay instead of running
                        // inside the SDK callback.
                        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(AdColonyBannerAdapter.this, false));
                    }

                    @Override
                    public void onRequestNotFilled(x8 error) {
                        // The SDK error detail is dropped, so every unfilled request reports the
                        // same "no ads" id.
                        notifyError(new AdRequestId("no ads"));
                    }
                },
                adRequest.mediationType == MediationType.MEDIATION_ADCPLONY_BANNER ? z4_2.z4 : z4_2.z3);

        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
