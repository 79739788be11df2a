/*
 * Loads one AppLovin MAX rewarded ad for a placement and hands it to the base adapter. startLoad
 * obtains the ad for the placement id on the owner's activity, sets a listener and starts the
 * load. A loaded ad is stored in cachedAd and announced on the main thread, and a failed load
 * reports the SDK message through notifyError. Reward, video-progress, display and click events
 * are not acted on here.
 */
package app.ads.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class RewardedAdTask extends BaseAdAdapter {

    public RewardedAdTask(@NonNull AdPlacement adRequest, BaseMediationAdView ownerMediationAdView) {
        super(adRequest, ownerMediationAdView);
    }

    @Override
    public boolean startLoad() {
        // Needs a live owner whose loader has an activity; otherwise an error is reported and
        // nothing loads.
        if (this.ownerRef != null && this.ownerRef.get() != null && this.ownerRef.get().providerConfig.getActivity() != null) {
            // Unlike the other tasks, the ad comes from getInstance instead of a constructor, and
            // the SDK keeps one instance per ad unit id, so setListener below replaces any
            // listener set earlier for the same id.
            final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(this.adRequest.placementId, this.ownerRef.get().providerConfig.getActivity());
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    cachedAd = new CachedAd<>(adRequest, rewardedAd, placementId, priority);
                    // Posting with zero delay runs the loaded notice on the main looper after the
                    // current message, after cachedAd has been set.
                    TaskRunner.runDelayed(0, new NotifyLoadedRunnable(RewardedAdTask.this, false));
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
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }
            });

            rewardedAd.loadAd();
        } else {
            notifyError(new AdRequestId("no activity context"));
        }

        // Returns true in both branches; a missing activity shows up only as the "no activity
        // context" error.
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }

    @Override
    public void release() {
    }
}
