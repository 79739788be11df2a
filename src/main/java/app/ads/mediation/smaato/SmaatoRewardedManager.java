/*
 * Tracks Smaato rewarded ads from load to close. An adapter creates a RewardedHolder and puts it
 * in holders. The holder's listener reports the load result to its AdLoadCallback. Once an entry
 * for the same adId is in ads, the listener forwards start, click, reward and close to
 * RewardedAdManager with that entry's event callback. release drops both map entries, and it runs
 * on load failure, on ad error and on close.
 */
package app.ads.mediation.smaato;

import androidx.annotation.NonNull;

import ads.mediation.RewardedAdManager;
import app.ads.base.CachedAd;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of Smaato rewarded holders and their cached ads, both maps keyed by the
 * holder's adId. The rewarded copy of SmaatoInterstitialManager; it keeps no activity.
 */
public class SmaatoRewardedManager {
    public static SmaatoRewardedManager instance;

    /**
     * Created on the first call. The null check is repeated under the class lock so that two
     * threads starting together get one instance.
     */
    public final static SmaatoRewardedManager getInstance() {
        if (instance == null) {
            synchronized (SmaatoRewardedManager.class) {
                if (instance == null) {
                    instance = new SmaatoRewardedManager();
                }
            }
        }
        return instance;
    }

    public Map<Integer, CachedAd> ads = new HashMap<>();
    public Map<Integer, RewardedHolder> holders = new HashMap<>();

    /**
     * Removing a key that is not present does nothing, so a second call for the same adId has no
     * further effect.
     */
    public void release(int adId) {
        holders.remove(adId);
        ads.remove(adId);
    }

    /**
     * Not static, so each holder reads and removes entries in the maps of the manager that created
     * it.
     */
    public class RewardedHolder {
        public EventListener listener;
        public int adId;
        public RewardedInterstitialAd rewardedAd;

        /**
         * callback may be null. In that case a loaded ad is not kept, and the holder is only
         * removed from holders.
         */
        public RewardedHolder(String placementId, final AdLoadCallback callback) {
            // The listener reads adId when each event arrives, after the constructor has set it
            // from the listener's hash code.
            listener = new EventListener() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    if (callback != null) {
                        // rewardedAd is set before onLoaded, so the holder passed on already
                        // carries the ad to show.
                        RewardedHolder.this.rewardedAd = rewardedInterstitialAd;
                        callback.onLoaded(RewardedHolder.this);
                    } else {
                        holders.remove(RewardedHolder.this.adId);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
                    if (callback != null) {
                        callback.onError(rewardedRequestError.getRewardedError().toString());
                    }
                    // The error is reported first, then both map entries for this adId are
                    // removed.
                    release(adId);
                }

                @Override
                public void onAdError(@NonNull RewardedInterstitialAd rewardedInterstitialAd, @NonNull RewardedError rewardedError) {
                    if (callback != null) {
                        callback.onError(rewardedError.toString());
                    }
                    release(adId);
                }

                @Override
                public void onAdStarted(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    // Requires an entry in ads for adId, which MediationAds registers before showing.
                    RewardedAdManager.getInstance().notifyShown(null, ads.get(adId), ads.get(adId).eventCallback);
                }

                @Override
                public void onAdClicked(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    RewardedAdManager.getInstance().notifyClicked(ads.get(adId), ads.get(adId).eventCallback);
                }

                @Override
                public void onAdReward(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    RewardedAdManager.getInstance().notifyRewarded(ads.get(adId), ads.get(adId).eventCallback);
                }

                @Override
                public void onAdClosed(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    // Closing notifies RewardedAdManager before release, because the lookup in ads
                    // needs the entry to still be present.
                    RewardedAdManager.getInstance().notifyClosed(ads.get(adId), ads.get(adId).eventCallback);
                    release(adId);
                }

                // Expiry is ignored, so an expired holder stays in the maps until release is
                // called.
                @Override
                public void onAdTTLExpired(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                }
            };
            // The holder is keyed by its listener's hash code
            this.adId = listener.hashCode();
        }
    }
}
