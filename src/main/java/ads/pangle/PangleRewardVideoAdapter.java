/*
 * Loads a Pangle rewarded video ad on behalf of the mediation layer. After confirming that the SDK
 * initialized, startLoad builds a slot with only the request's ad unit id and requests a rewarded
 * video. The listener either reports the SDK error message, or stores the loaded ad in cachedAd
 * and schedules the loaded notification through TaskRunner. startLoad returns true on every path.
 */
package ads.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class PangleRewardVideoAdapter extends BaseAdAdapter {

    public PangleRewardVideoAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        if (TTAdSdk.isInitSuccess()) {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdMediationManager.getInstance().getContext());

            AdSlot nativeAdSlot = new AdSlot.Builder().setCodeId(adRequest.adUnitId).
                    build();

            adNative.loadRewardVideoAd(nativeAdSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    notifyError(new AdRequestId(message));
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // The ad is treated as ready when the ad object is delivered; the later
                    // video-cached callback plays no part in it.
                    cachedAd = new CachedAd<>(adRequest, ad, placementId, priority);
                    TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(PangleRewardVideoAdapter.this, false));
                }

                @Override
                public void onRewardVideoCached() {
                }
            });
        } else {
            notifyError(new AdRequestId("not init sdk"));
        }

        return true;
    }

    @Override
    public void restoreCachedAd(Object data) {
    }

    @Override
    public void release() {
    }
}
