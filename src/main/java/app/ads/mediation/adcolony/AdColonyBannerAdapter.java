/*
 * Requests an AdColony banner view for the placement and reports the outcome to the base adapter.
 * A filled request wraps the returned view in a CachedAd and posts a loaded notice through
 * TaskRunner, and an unfilled one reports an error. release and restoreCachedAd do nothing, so the
 * view is held only through cachedAd.
 */
package app.ads.mediation.adcolony;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyBannerAdapter extends BaseAdAdapter {
    public AdColonyBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {
        // The request is asynchronous, and startLoad returns true as soon as it is issued, before
        // either callback runs. Only the MEDIATION_ADCPLONY_BANNER type gets the standard banner
        // size; every other mediation type gets the medium rectangle.
        AdColony.requestAdView(
                adRequest.placementId,
                new AdColonyAdViewListener() {
                    @Override
                    public void onRequestFilled(AdColonyAdView ad) {
                        cachedAd = new CachedAd<>(adRequest, ad, placementId, priority);
                        // A zero delay still posts the notice as a separate task instead of
                        // running it inline inside the SDK callback.
                        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(AdColonyBannerAdapter.this, false));
                    }

                    @Override
                    public void onRequestNotFilled(AdColonyZone zone) {
                        notifyError(new AdRequestId("no ads"));
                    }
                },
                adRequest.mediationType == MediationType.MEDIATION_ADCPLONY_BANNER ? AdColonyAdSize.BANNER : AdColonyAdSize.MEDIUM_RECTANGLE);

        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
