/*
 * Loads a Vungle ad for the request's placement id with the general Vungle.loadAd call, after
 * checking that the SDK is initialized, and reports the result through the base adapter. On
 * success the cached response holds the AdPlacement request, because the callback hands this code
 * only an id string.
 */
package app.ads.vungle;

import androidx.annotation.NonNull;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class VungleRectBannerAdapter extends BaseAdAdapter {

    public VungleRectBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {
        if (!Vungle.isInitialized()) {
            // The uninitialized-SDK error goes through notifyError, so it is reported at most once
            // per adapter.
            notifyError(new AdRequestId("not init"));
            return true;
        }

        Vungle.loadAd(adRequest.placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                // The new CachedAd replaces any earlier one held by this adapter.
                cachedAd = createResponse(adRequest);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(VungleRectBannerAdapter.this, false));
            }

            @Override
            public void onError(String id, VungleException exception) {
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
