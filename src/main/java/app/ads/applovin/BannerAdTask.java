/*
 * Loads one AppLovin MAX banner or MREC ad for a placement and hands it to the base adapter.
 * startLoad builds a MaxAdView on the owner's activity, attaches a listener and starts the load.
 * On success the listener stores the view in cachedAd and posts a loaded notice to the main
 * thread; on failure it passes the SDK message to notifyError. Display, hide, click, expand and
 * collapse events are not acted on here.
 */
package app.ads.applovin;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class BannerAdTask extends BaseAdAdapter {

    public BannerAdTask(@NonNull AdPlacement adRequest, BaseMediationAdView ownerMediationAdView) {
        super(adRequest, ownerMediationAdView);
    }

    @Override
    public boolean startLoad() {

        // Needs a live owner whose loader has an activity; otherwise an error is reported and
        // nothing loads.
        if (this.ownerRef != null && this.ownerRef.get() != null && this.ownerRef.get().providerConfig.getActivity() != null) {
            // The format follows the request's mediation type: MEDIATION_APPLOVIN_BANNER gives
            // BANNER, and every other type falls through to MREC.
            final MaxAdView adView = new MaxAdView(this.adRequest.placementId, this.adRequest.mediationType == MediationType.MEDIATION_APPLOVIN_BANNER ? MaxAdFormat.BANNER : MaxAdFormat.MREC,
                    this.ownerRef.get().providerConfig.getActivity());
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // cachedAd is set before the notice is posted, so whatever reacts to the
                    // loaded notice already finds the view together with its placement id and
                    // priority.
                    cachedAd = new CachedAd<>(adRequest, adView, placementId, priority);
                    // Even with a zero delay the notice goes through the main-thread handler, so
                    // it runs on the main looper after the current message rather than inside the
                    // SDK callback.
                    TaskRunner.runDelayed(0, new NotifyLoadedRunnable(BannerAdTask.this, false));
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    notifyError(new AdRequestId("error: " + error.getMessage()));
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });

            adView.loadAd();

        } else {
            notifyError(new AdRequestId("no activity context"));
        }

        // Returns true in both branches, so a missing activity is reported only through
        // notifyError and not through the return value.
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {
    }

    @Override
    public void release() {
    }
}
