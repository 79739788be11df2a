/*
 * Requests an AdColony interstitial for the placement and passes the result to the base adapter. A
 * filled request becomes the cachedAd plus a deferred loaded notice, and an unfilled one becomes
 * an error. There is no size choice and no release work.
 */
package app.ads.mediation.adcolony;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyInterstitialAdapter extends BaseAdAdapter {
    public AdColonyInterstitialAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {
        AdColony.requestInterstitial(adRequest.placementId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                cachedAd = new CachedAd<>(adRequest, ad, placementId, priority);
                // Posted with zero delay, so the base adapter hears about the load on a later
                // task, after cachedAd is already set.
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(AdColonyInterstitialAdapter.this, false));
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                // The zone argument is unused, and every no-fill is reported with the same fixed
                // message.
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
