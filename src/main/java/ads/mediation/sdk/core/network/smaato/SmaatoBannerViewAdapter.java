/*
 * Creates a Smaato BannerView, starts its request and turns the SDK's answer into the adapter's
 * cached ad or an error. startLoad must run before release has a view to destroy. The load result
 * reaches the base class later, through the listener, and not through the return value.
 */
package ads.mediation.sdk.core.network.smaato;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

/**
 * Loads the Smaato banner (MEDIATION_SMAATO_BANNER). The loaded BannerView is the cached ad, the
 * view the renderer adds to the container.
 */
public class SmaatoBannerViewAdapter extends BaseAdAdapter {
    public BannerView bannerView;

    public SmaatoBannerViewAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        // Built with the mediation manager's context, which AdMediationSetup sets to the
        // application.
        bannerView = new BannerView(AdMediationManager.getInstance().getContext());
        bannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView banner) {
                // The view passed in is cached together with the request, placement id and
                // priority. NotifyLoadedRunnable is then handed to TaskRunner with zero delay
                // instead of being run inside the SDK callback.
                cachedAd = new CachedAd<>(adRequest, banner, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(SmaatoBannerViewAdapter.this, false));
            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView banner, @NonNull BannerError error) {
                notifyError(new AdRequestId(error.toString()));
            }

            // Impression, click and expiry events are ignored by this adapter.
            @Override
            public void onAdImpression(@NonNull BannerView banner) {
            }

            @Override
            public void onAdClicked(@NonNull BannerView banner) {
            }

            @Override
            public void onAdTTLExpired(@NonNull BannerView banner) {
            }
        });
        // The size comes from the owner's provider config, and true is returned as soon as the
        // request is sent.
        bannerView.loadAd(adRequest.placementId, ownerRef.get().providerConfig.getBannerAdSize());
        return true;
    }

    @Override
    public void restoreCachedAd(Object data) {
    }

    @Override
    public void release() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
