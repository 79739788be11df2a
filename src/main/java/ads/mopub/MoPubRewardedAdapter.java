/*
 * Loads a rewarded ad through MoPub's static rewarded API, sharing one process-wide
 * MoPubRewardedAdsListener that routes load results back by ad unit id. The LoadCallback caches
 * the request itself as the ad, because the SDK holds the loaded ad, and then posts a loaded
 * notice; on failure it reports "no ads".
 */
package ads.mopub;

import androidx.annotation.NonNull;

import com.mopub.mobileads.MoPubRewardedAds;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class MoPubRewardedAdapter extends BaseAdAdapter {
    public MoPubRewardedAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public boolean startLoad() {
        MoPubRewardedAdsListener rewardedListener = MoPubRewardedAdsListener.getInstance();
        String adUnitId = adRequest.placementId;
        MoPubRewardedAdsListener.LoadCallback callback = new MoPubRewardedAdsListener.LoadCallback() {
            @Override
            public void onLoadResult(boolean result) {
                if (result) {
                    cachedAd = new CachedAd<>(adRequest, adRequest, placementId, priority);
                    TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(
                            MoPubRewardedAdapter.this, false));
                } else {
                    notifyError(new AdRequestId("no ads"));
                }
            }
        };
        // If the SDK already holds an ad for this unit, success is reported at once and no new
        // load is started.
        if (MoPubRewardedAds.hasRewardedAd(adUnitId)) {
            callback.onLoadResult(true);
        } else if (!rewardedListener.loadCallbacks.containsKey(adUnitId)) {
            // only one pending load per ad unit; the listener answers it
            rewardedListener.loadCallbacks.put(adUnitId, callback);
            MoPubRewardedAds.loadRewardedAd(adUnitId);
        } else {
            // When a load is already pending for the same unit, this request fails immediately
            // instead of waiting on that load.
            callback.onLoadResult(false);
        }
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }

    @Override
    public void release() {

    }
}
