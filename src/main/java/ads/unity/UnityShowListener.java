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
    public final CachedAd adapter;
    public final AdEventCallback placement;

    public UnityShowListener(UnityAdsListener listener, Activity activity,
                             CachedAd adapter, AdEventCallback placement) {
        this.listener = listener;
        this.activity = activity;
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    /**
     * The start of playback is reported as showAd, and a click as an impression.
     */
    @Override
    public void onUnityAdsShowStart(String s) {
        RewardedAdManager.getInstance().showAd(activity, adapter, placement);
    }

    @Override
    public void onUnityAdsShowClick(String s) {
        RewardedAdManager.getInstance().notifyImpression(adapter, placement);
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // adapter.ad must be an AdPlacement, or the cast throws. A completed show still pending is
        // rewarded here, before the close; after this removal, a later onUnityAdsFinish for the
        // placement finds nothing to reward again.
        CachedAd pending = listener.pendingAds.remove(((AdPlacement) adapter.ad).placementId);
        if (pending != null && unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED)
            RewardedAdManager.getInstance().notifyLoaded(pending, pending.eventCallback);
        RewardedAdManager.getInstance().notifyClosed(adapter, placement);
    }
}
