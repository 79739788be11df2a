/*
 * Watches Unity Ads finish events through the SDK-wide listener it adds on construction, and pays
 * rewards for ads waiting in pendingAds, keyed by placement id. A COMPLETED finish for a pending
 * placement removes its entry and passes it, with its own event callback, to
 * RewardedAdManager.notifyRewarded, so each entry is rewarded at most once. Ready, start and error
 * events are ignored.
 */
package ads.unity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import ads.mediation.RewardedAdManager;
import app.ads.base.CachedAd;

public class UnityAdsListener implements IUnityAdsListener {
    public Map<String, CachedAd> pendingAds = new HashMap<>();
    public UnityAdsListener() {
        UnityAds.addListener(this);
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Only a COMPLETED finish triggers notifyRewarded. Other finish states leave the entry in
        // pendingAds.
        if (UnityAds.FinishState.COMPLETED == finishState) {
            if (pendingAds.containsKey(placementId)){
                CachedAd cachedAd = pendingAds.remove(placementId);
                RewardedAdManager.getInstance().notifyRewarded(cachedAd, cachedAd.eventCallback);
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }

    public static UnityAdsListener instance;
}
