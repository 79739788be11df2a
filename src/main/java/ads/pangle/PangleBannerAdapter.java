/*
 * Loads one Pangle express banner for a mediation request and hands it to the shared adapter base.
 * startLoad first checks that the SDK finished initializing, then picks a slot size from the
 * request's mediation type and asks the SDK for a banner. The listener then either reports a
 * failure through notifyError, or stores the first returned ad in cachedAd and schedules a
 * NotifyLoadedRunnable. The outcome arrives later through the listener, so startLoad returns true
 * on every path, even when no load was started.
 */
package ads.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.ads.AdSize;

import java.util.List;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class PangleBannerAdapter extends BaseAdAdapter {

    public PangleBannerAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        if (TTAdSdk.isInitSuccess()) {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdMediationManager.getInstance().getContext());

            AdSize size;
            // Rectangle banners get a 300 by 250 slot, and every other mediation type gets 320 by
            // 50; AdSize only carries that width and height into the slot builder.
            if (adRequest.mediationType == MediationType.MEDIATION_PANGLE_RECT_BANNER) {
                size = new AdSize(300, 250);
            } else {
                size = new AdSize(320, 50);
            }

            AdSlot nativeAdSlot = new AdSlot.Builder().setCodeId(adRequest.adUnitId).
                    setExpressViewAcceptedSize(size.getWidth(), size.getHeight()).
                    build();

            adNative.loadBannerExpressAd(nativeAdSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    notifyError(new AdRequestId(message));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list counts as a failed load, so cachedAd is set only when
                    // at least one ad came back, and only the first is kept.
                    if (ads == null || ads.size() == 0) {
                        notifyError(new AdRequestId("no ads"));
                    } else {
                        cachedAd = new CachedAd<>(adRequest, ads.get(0), placementId, priority);
                        // The loaded notification goes through TaskRunner with zero delay instead
                        // of running inline inside the SDK callback.
                        TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(PangleBannerAdapter.this, false));
                    }
                }
            });
        } else {
            // Without a finished SDK init, the failure is reported at once with a fixed reason.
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
