/*
 * Requests a Smaato native ad and keeps its renderer as the cached ad. Load outcomes go to the
 * base adapter. Once the ad is on screen, the SDK's impression and click events are passed to the
 * event callback stored on the cached ad, tagged MEDIATION_SMAATO_NATIVE.
 */
package ads.mediation.sdk.core.network.smaato;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

/**
 * Loads the Smaato native ad (MEDIATION_SMAATO_NATIVE). The cached ad is the NativeAdRenderer the
 * renderer binds; impressions and clicks go to the callback the renderer leaves in cachedAd.eventCallback.
 */
public class SmaatoNativeAdAdapter extends BaseAdAdapter {

    public SmaatoNativeAdAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        NativeAdRequest request = NativeAdRequest.builder().adSpaceId(adRequest.placementId).build();
        // The request is bound to the process lifecycle rather than to an activity's.
        NativeAd.loadAd(ProcessLifecycleOwner.get().getLifecycle(), request, new NativeAd.Listener() {
            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer renderer) {
                // Only the renderer is cached; this adapter does not keep the NativeAd object
                // itself.
                cachedAd = new CachedAd<>(adRequest, renderer, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(SmaatoNativeAdAdapter.this, false));
            }

            @Override
            public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError error) {
                notifyError(new AdRequestId(error.toString()));
            }

            @Override
            public void onAdImpressed(@NonNull NativeAd nativeAd) {
                // eventCallback is set only once the ad is rendered, and cachedAd is cleared on destroy.
                if (cachedAd != null && cachedAd.eventCallback != null) {
                    // When the callback is a SmaatoNativeMediationListener, this becomes
                    // reportImpression on its renderer.
                    cachedAd.eventCallback.onAdShown(MediationType.MEDIATION_SMAATO_NATIVE);
                }
            }

            @Override
            public void onAdClicked(@NonNull NativeAd nativeAd) {
                if (cachedAd != null && cachedAd.eventCallback != null) {
                    // Clicks are always passed with repeated set to false;
                    // SmaatoNativeMediationListener reports them either way.
                    cachedAd.eventCallback.onAdClicked(MediationType.MEDIATION_SMAATO_NATIVE, false);
                }
            }

            // TTL expiry is ignored, so an expired cached renderer is not dropped here.
            @Override
            public void onTtlExpired(@NonNull NativeAd nativeAd) {
            }
        });
        return true;
    }

    @Override
    public void restoreCachedAd(Object data) {
    }

    @Override
    public void release() {
    }
}
