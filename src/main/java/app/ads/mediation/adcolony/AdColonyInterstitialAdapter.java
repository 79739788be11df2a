package app.ads.mediation.adcolony;

import androidx.annotation.NonNull;

import ads.mediation.AdViewState;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import c1.z1.z1.x4_2;
import c1.z1.z1.x5_2;
import c1.z1.z1.x8;
import c1.z1.z1.z2;

public class AdColonyInterstitialAdapter extends BaseAdAdapter {
    public AdColonyInterstitialAdapter(@NonNull AdPlacement id, AdViewState loader) {
        super(id, loader);
    }

    /**
     * Always returns true. The result comes later through the listener as a cached ad or an error.
     */
    @Override
    public boolean startLoad() {
        z2.v1(adRequest.placementId, new x5_2() {
            @Override
            public void onRequestFilled(x4_2 ad) {
                cachedAd = new CachedAd<>(adRequest, ad, placementId, priority);
                // Hands the loaded notice to TaskRunner with zero delay rather than running it
                // inside the SDK callback.
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(AdColonyInterstitialAdapter.this, false));
            }

            @Override
            public void onRequestNotFilled(x8 error) {
                // The SDK error detail is discarded, so every unfilled request reports "no ads".
                notifyError(new AdRequestId("no ads"));
            }
        });

        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
