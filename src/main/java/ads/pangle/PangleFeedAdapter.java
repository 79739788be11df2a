/*
 * Requests a single Pangle feed ad and caches it for the mediation layer. startLoad requires a
 * successful SDK init, builds a slot for the request's ad unit, and loads a feed ad. The listener
 * either forwards the SDK's error message to notifyError, or wraps the first ad in a CachedAd and
 * schedules the loaded notification through TaskRunner. startLoad returns true whether or not the
 * request was sent, because results come back through notifyError or the loaded runnable.
 */
package ads.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class PangleFeedAdapter extends BaseAdAdapter {

    public PangleFeedAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        if (TTAdSdk.isInitSuccess()) {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdMediationManager.getInstance().getContext());

            // The slot asks for exactly one ad, which matches the single ad cached below.
            int slotsAmount = 1;
            AdSlot nativeAdSlot = new AdSlot.Builder()
                    .setAdCount(slotsAmount)
                    .setCodeId(adRequest.adUnitId)
                    .build();
            adNative.loadFeedAd(nativeAdSlot, new TTAdNative.FeedAdListener() {

                @Override
                public void onError(int code, String message) {
                    notifyError(new AdRequestId(message));
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    // The first ad is cached with the request, placement id and priority fields
                    // inherited from the base adapter.
                    cachedAd = new CachedAd<>(adRequest, ads.get(0), placementId, priority);
                    TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(PangleFeedAdapter.this, false));
                }
            });
        } else {
            // Reached when the SDK has not initialized, and reported immediately.
            notifyError(new AdRequestId("wrong"));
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
