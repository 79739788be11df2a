/*
 * Receives all rewarded-ad events from the MoPub SDK and passes them on by ad unit id to
 * registered callbacks. The singleton registers itself with MoPubRewardedAds when constructed.
 * loadCallbacks holds at most one pending load per unit, and each entry is removed when its
 * success or failure arrives. showCallbacks entries stay in place through start, click and
 * completion, and are removed on close or on a show error.
 */
package ads.mopub;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.HashMap;
import java.util.Set;

public class MoPubRewardedAdsListener implements MoPubRewardedAdListener {
    public interface LoadCallback {
        void onLoadResult(boolean result);
    }

    public HashMap<String, LoadCallback> loadCallbacks = new HashMap<>();

    public interface RewardCallback {
        void onAdShow();
        void onAdClose();
        void onAdComplete();
        void onAdClick();
    }

    public HashMap<String, RewardCallback> showCallbacks = new HashMap<>();

    public MoPubRewardedAdsListener() {
        MoPubRewardedAds.setRewardedAdListener(this);
    }

    /**
     * Double-checked creation builds the listener once, and the constructor's
     * setRewardedAdListener call is what connects it to the SDK.
     */
    public static MoPubRewardedAdsListener getInstance() {
        if (instance == null) {
            synchronized (MoPubRewardedAdsListener.class) {
                if (instance == null) {
                    instance = new MoPubRewardedAdsListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        if (loadCallbacks.containsKey(adUnitId)) {
            loadCallbacks.remove(adUnitId).onLoadResult(true);
        }
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        if (loadCallbacks.containsKey(adUnitId)) {
            loadCallbacks.remove(adUnitId).onLoadResult(false);
        }
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {
        if (showCallbacks.containsKey(adUnitId)) {
            showCallbacks.get(adUnitId).onAdShow();
        }
    }

    @Override
    public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
        if (showCallbacks.containsKey(adUnitId)) {
            // A show error reaches the callback as a close, so the caller gets the same ending
            // event whether the show ran or failed.
            showCallbacks.remove(adUnitId).onAdClose();
        }
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {
        if (showCallbacks.containsKey(adUnitId)) {
            showCallbacks.get(adUnitId).onAdClick();
        }
    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {
        if (showCallbacks.containsKey(adUnitId)) {
            showCallbacks.remove(adUnitId).onAdClose();
        }
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward moPubReward) {
        try {
            // the first rewarded ad unit that has a show callback gets the reward
            String unitId = "";
            // Example: for units {"a","b"} where only "b" has a show callback, unitId becomes "b"
            // and only that callback's onAdComplete runs; the entry stays until close.
            if (adUnitIds != null && adUnitIds.size() > 0) {
                for (String adUnitId : adUnitIds) {
                    if (showCallbacks.containsKey(adUnitId)) {
                        unitId = adUnitId;
                        break;
                    }
                }
            }
            if (showCallbacks.containsKey(unitId)) {
                showCallbacks.get(unitId).onAdComplete();
            }
        } catch (Exception e) {

        }
    }

    public static MoPubRewardedAdsListener instance;
}
