/*
 * Turns rewarded-ad lifecycle events for a CachedAd into AdEventCallback calls and
 * AdMediationManager reports, each sent with the bidding flag false, and also receives AdColony
 * reward events. notifyShown sets consumed, so a close after a show reports consumed true. A close
 * without a show reports whatever consumed already held. AdColony rewards are matched to
 * pendingRequests by the zone id's hash code.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.base.AdUtils;
import app.ads.base.CachedAd;
import app.ui.threading.TaskRunner;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.MediationType;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdManager extends BaseAdCache implements AdColonyRewardListener {

    public static RewardedAdManager instance;

    /**
     * Keyed by String.hashCode of the zone id. onReward removes the entry on any event for that
     * zone, so a failed reward drops the request without a callback.
     */
    public Map<Integer, PendingRequest> pendingRequests = new HashMap<>();

    public class PendingRequest {

        public AdEventCallback callback;

        public PendingRequest(String slotId, AdEventCallback cb) {
            this.callback = cb;
        }
    }

    /**
     * Created on the first call; the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void notifyRewarded(CachedAd cachedAd, AdEventCallback eventCallback) {
        MediationType adType = cachedAd.adType;
        if (eventCallback != null) eventCallback.onAdRewarded(adType);
    }

    public void notifyShown(Activity activity, CachedAd cachedAd, AdEventCallback eventCallback) {
        MediationType type = cachedAd.adType;
        String slotId = cachedAd.placement;
        cachedAd.consumed = true;
        if (eventCallback != null) eventCallback.onAdShown(type);
        AdMediationManager.getInstance().notifyShown(false, type, slotId, cachedAd.priority);
        TaskRunner.runDelayed(100L, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void notifyClicked(CachedAd cachedAd, AdEventCallback eventCallback) {
        MediationType type = cachedAd.adType;
        String slot = cachedAd.placement;
        // Incremented before isRepeatClick() is read below, so the click callback and the
        // click report both see the new count.
        cachedAd.clickCount++;
        AdUtils.trackAndHide(slot, type, null);
        if (eventCallback != null) eventCallback.onAdClicked(type, cachedAd.isRepeatClick());
        AdMediationManager.getInstance().notifyClicked(false, cachedAd.isRepeatClick(), type, slot, cachedAd.priority);
    }

    public void notifyClosed(CachedAd cachedAd, AdEventCallback eventCallback) {
        MediationType type = cachedAd.adType;
        String slotId = cachedAd.placement;
        // consumed is true once notifyShown has run for this ad.
        if (eventCallback != null) eventCallback.onAdClosed(type, cachedAd.consumed);
        AdMediationManager.getInstance().notifyClosed(false, type, slotId, cachedAd.priority, cachedAd.consumed);
    }

    @Override
    public void onReward(AdColonyReward event) {
        if (event != null) {
            PendingRequest request = pendingRequests.remove(
                    event.getZoneID().hashCode()
            );
            // Only a successful event with a pending request is rewarded, and it always reports
            // the AdColony reward type.
            if (request != null && event.success()) {
                request.callback.onAdRewarded(MediationType.MEDIATION_ADCPLONY_REWARD);
            }
        }
    }
}
