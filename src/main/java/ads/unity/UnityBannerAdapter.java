/*
 * Loads one Unity banner into a BannerView tied to the owner's activity. startLoad reports an
 * error and stops when the owner or its activity is missing; otherwise it builds a 320 by 90
 * banner for the request's placement, attaches a listener and loads it. A loaded banner becomes
 * cachedAd and a loaded notice is posted, while a failed one reports the SDK's error message.
 * release destroys the banner if one was created.
 */
package ads.unity;

import androidx.annotation.NonNull;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class UnityBannerAdapter extends BaseAdAdapter {
    public BannerView banner;

    public UnityBannerAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public boolean startLoad() {
        if (ownerRef == null
                || ownerRef.get() == null
                || ownerRef.get().providerConfig.getActivity() == null) {
            notifyError(new AdRequestId("no activity context"));
            return true;
        }
        // The size is fixed at 320 by 90 for every request, unlike the MoPub banner, which takes
        // its size from the provider config.
        banner = new BannerView(ownerRef.get().providerConfig.getActivity(),
                adRequest.placementId, new UnityBannerSize(320, 90));
        banner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                cachedAd = new CachedAd<>(adRequest, bannerAdView, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(
                        UnityBannerAdapter.this, false));
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                notifyError(new AdRequestId(errorInfo.errorMessage));
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {

            }
        });
        banner.load();
        return true;
    }

    @Override
    public void release() {
        // banner is null only when startLoad never ran or stopped at the activity check.
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }
}
