/*
 * Loads one banner through the MoPub SDK for a placement and hands the result to the shared base
 * adapter. startLoad builds a MoPubView with the application context from AdMediationManager, sets
 * the ad unit and the size that the owner's provider config picks for the request's mediation
 * type, attaches a listener, then starts the load. On success the listener stores the view as
 * cachedAd and posts a NotifyLoadedRunnable; on failure it reports the SDK error code text.
 * release detaches the listener and destroys the view.
 */
package ads.mopub;

import androidx.annotation.NonNull;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class MoPubBannerAdapter extends BaseAdAdapter {
    public MoPubView bannerView;

    public MoPubBannerAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public boolean startLoad() {
        this.bannerView = new MoPubView(AdMediationManager.getInstance().getContext());
        bannerView.setAdUnitId(this.adRequest.placementId);
        // The owner behind ownerRef must still be reachable when startLoad runs, because its
        // providerConfig is read directly here.
        bannerView.setAdSize(this.ownerRef
                .get()
                .providerConfig
                .getMoPubAdSize(this.adRequest.mediationType));
        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(@NonNull MoPubView banner) {
                cachedAd = new CachedAd<>(adRequest, banner, placementId, priority);
                // Posting with a zero delay reports the load through the task runner instead of
                // from inside the SDK callback.
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(MoPubBannerAdapter.this, false));
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                notifyError(new AdRequestId(errorCode.toString()));
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });
        bannerView.loadAd();
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }

    @Override
    public void release() {
        // Skips when startLoad never ran or release already cleared the field.
        if (bannerView != null) {
            // Clearing the listener first detaches the adapter's callbacks from the view before it
            // is destroyed.
            bannerView.setBannerAdListener(null);
            bannerView.destroy();
        }
        bannerView = null;
    }
}
