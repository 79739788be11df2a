/*
 * Loads a Vungle ad in the standard banner size for the request's placement id once the SDK is
 * initialized, and reports success or failure through the base adapter. No banner object is kept;
 * the cached response wraps the AdPlacement request itself.
 */
package app.ads.vungle;

import androidx.annotation.NonNull;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class VungleBannerAdapter extends BaseAdAdapter {

    public VungleBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {
        // Without an initialized SDK the error is reported and true is still returned, so
        // loadFromCache treats the load as started.
        if (!Vungle.isInitialized()) {
            notifyError(new AdRequestId("not init"));
            return true;
        }
        Banners.loadBanner(adRequest.placementId, AdConfig.AdSize.BANNER, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                cachedAd = createResponse(adRequest);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(VungleBannerAdapter.this, false));
            }

            @Override
            public void onError(String id, VungleException exception) {
                // The exception's localized message becomes the error id.
                notifyError(new AdRequestId(exception.getLocalizedMessage()));
            }
        });
        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void restoreCachedAd(Object response) {


    }
}
