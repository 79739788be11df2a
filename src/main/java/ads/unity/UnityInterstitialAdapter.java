/*
 * Loads a Unity ad for a placement through UnityAds.load. The SDK holds the loaded content, so on
 * success the adapter caches the request itself as the ad and posts a loaded notice. Any load
 * error is reported as "no ads", which drops the SDK's error type and message.
 */
package ads.unity;

import androidx.annotation.NonNull;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class UnityInterstitialAdapter extends BaseAdAdapter {

    public UnityInterstitialAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public boolean startLoad() {
        UnityAds.load(adRequest.placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String loadedPlacementId) {
                // loadedPlacementId is not compared with the request, so any loaded callback on
                // this listener counts as success.
                cachedAd = new CachedAd<>(adRequest, adRequest, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(
                        UnityInterstitialAdapter.this, false));
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                notifyError(new AdRequestId("no ads"));
            }
        });
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }

    @Override
    public void release() {

    }
}
