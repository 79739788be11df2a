package ads.unity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import ads.mediation.RewardedAdManager;
import app.ads.base.CachedAd;

/**
 * The constructor registers with UnityAds, so each new instance adds one more listener.
 */
public class UnityAdsListener implements IUnityAdsListener {
    public Map<String, CachedAd> pendingAds = new HashMap<>();
    public UnityAdsListener() {
        UnityAds.addListener(this);
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Only a COMPLETED finish triggers notifyLoaded. Other finish states leave the entry in
        // pendingAds.
        if (UnityAds.FinishState.COMPLETED == finishState) {
            if (pendingAds.containsKey(s)){
                // The entry is removed before notifying, so a repeated finish for the same
                // placement is not reported twice.
                CachedAd cachedAd = pendingAds.remove(s);
                RewardedAdManager.getInstance().notifyLoaded(cachedAd, cachedAd.eventCallback);
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    public static UnityAdsListener instance;
}
