/*
 * Starts a Smaato rewarded load by creating a RewardedHolder in SmaatoRewardedManager, registering
 * it under its adId and passing its listener to RewardedInterstitial.loadAd. The manager's
 * listener answers through the AdLoadCallback built here.
 */
package ads.mediation.sdk.core.network.smaato;

import androidx.annotation.NonNull;

import com.smaato.sdk.rewarded.RewardedInterstitial;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ads.mediation.smaato.AdLoadCallback;
import app.ads.mediation.smaato.SmaatoRewardedManager;
import app.ui.threading.TaskRunner;

/**
 * Loads a Smaato rewarded ad through SmaatoRewardedManager. The cached object is the manager's
 * RewardedHolder, which MediationAds takes to show the ad.
 */
public class SmaatoRewardedAdapter extends BaseAdAdapter {

    public SmaatoRewardedAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        SmaatoRewardedManager manager = SmaatoRewardedManager.getInstance();
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public void onLoaded(@NonNull Object result) {
                // On load, the holder's listener passes the holder itself with rewardedAd already
                // set, so result is that RewardedHolder.
                cachedAd = new CachedAd<>(adRequest, result, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(SmaatoRewardedAdapter.this, false));
            }

            @Override
            public void onError(@NonNull String error) {
                // The manager calls this with the SDK error text and then releases the holder,
                // which removes it from holders.
                notifyError(new AdRequestId(error));
            }
        };
        // RewardedHolder is an inner class, so it needs the manager instance to be created.
        SmaatoRewardedManager.RewardedHolder holder = manager.new RewardedHolder(adRequest.placementId, callback);
        // Registered before the request, so the listener finds its holder when the SDK answers.
        manager.holders.put(holder.adId, holder);
        RewardedInterstitial.loadAd(adRequest.placementId, holder.listener);
        // true only means the request was sent; the result arrives later.
        return true;
    }

    @Override
    public void restoreCachedAd(Object data) {
    }

    @Override
    public void release() {
    }
}
