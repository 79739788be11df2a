package ads.unity;

import android.app.Activity;

import ads.mediation.RewardedAdManager;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdPlacement;
import app.ads.base.CachedAd;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Bridges one Unity show of a cached ad to RewardedAdManager events. It clears the pending entry
 * when the show completes, rewarding it first if the show completed.
 */
public class UnityShowListener implements IUnityAdsShowListener {
    public final UnityAdsListener listener;
    public final Activity activity;
    public final CachedAd cachedAd;
    public final AdEventCallback callback;

    public UnityShowListener(UnityAdsListener listener, Activity activity,
                             CachedAd cachedAd, AdEventCallback callback) {
        this.listener = listener;
        this.activity = activity;
        this.cachedAd = cachedAd;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {

    }

    /**
     * The start of playback is reported as notifyShown, and a click as notifyClicked.
     */
    @Override
    public void onUnityAdsShowStart(String placementId) {
        RewardedAdManager.getInstance().notifyShown(activity, cachedAd, callback);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        RewardedAdManager.getInstance().notifyClicked(cachedAd, callback);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // cachedAd.ad must be an AdPlacement, or the cast throws. A completed show still pending is
        // rewarded here, before the close; after this removal, a later onUnityAdsFinish for the
        // placement finds nothing to reward again.
        CachedAd pending = listener.pendingAds.remove(((AdPlacement) cachedAd.ad).placementId);
        if (pending != null && unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED)
            RewardedAdManager.getInstance().notifyRewarded(pending, pending.eventCallback);
        RewardedAdManager.getInstance().notifyClosed(cachedAd, callback);
    }
}
