/*
 * Loads an AdMob rewarded ad through the SDK's asynchronous static load for the unit id in
 * adRequest. On success the ad is cached with the request, placementId and priority, and a loaded
 * notification is posted through TaskRunner with zero delay. On failure, the SDK message goes to
 * notifyError. startLoad returns as soon as the request is issued, and release and restoreCachedAd
 * have no work.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded Ad Loader - for displaying rewarded ads
 */
public class RewardedAdLoader extends BaseAdAdapter {

    public RewardedAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    /**
     * True means only that the request was started; the result comes through the callback below.
     */
    @Override
    public boolean startLoad() {
        // Create and load rewarded ad
        RewardedAd.load(AdMediationManager.getInstance().getContext(),
                adRequest.unitId,
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // cachedAd is assigned before the notification is posted, so the notified code
                // sees the new entry.
                cachedAd = new CachedAd<>(adRequest, rewardedAd, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(RewardedAdLoader.this, false));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the LoadAdError message text is forwarded.
                notifyError(new AdRequestId(loadAdError.getMessage()));
            }
        });
        return true; // Loading started successfully
    }

    @Override
    public void release() {
        // No resources to release for rewarded ads
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
