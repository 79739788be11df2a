/*
 * Loads a Facebook rewarded video for the placement and passes the outcome to the base adapter. On
 * load, the RewardedVideoAd becomes the cachedAd and a loaded notice is posted on a later task. On
 * error, the SDK's message is reported through notifyError. Completion, close, click and
 * impression events are received but not acted on. release destroys the ad and clears the field.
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
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewardedVideoAdapter extends BaseAdAdapter {
    public FacebookRewardedVideoAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    /**
     * Set by startLoad, read by onAdLoaded when that callback fires, and set to null by release.
     */
    public RewardedVideoAd rewardedVideoAd;

    @Override
    public boolean startLoad() {
        rewardedVideoAd = new RewardedVideoAd(AdMediationManager.getInstance().getContext(), adRequest.placementId);

        // Of this listener's callbacks, only onError and onAdLoaded have bodies.
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoClosed() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                notifyError(new AdRequestId(adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cachedAd = new CachedAd<>(adRequest, rewardedVideoAd, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(FacebookRewardedVideoAdapter.this, false));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // startLoad returns true right after this call, before the load finishes.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());

        return true;
    }

    @Override
    public void release() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        // Nulled after destroy so that a second release does nothing.
        rewardedVideoAd = null;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
