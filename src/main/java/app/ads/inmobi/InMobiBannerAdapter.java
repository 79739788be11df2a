/*
 * Loads an InMobi banner for the owner's activity, sized from the owner's configured AdSize, and
 * reports the outcome through the base notify methods. On success the banner becomes the cached
 * response and a load notice is posted. Fetch failures, load failures, a missing activity and any
 * exception each become an error report, of which notifyError passes on only the first.
 * restoreCachedAd and release do nothing.
 */
package app.ads.inmobi;

import androidx.annotation.NonNull;

import com.facebook.ads.AdSize;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class InMobiBannerAdapter extends BaseAdAdapter {

    /**
     * Replaced on each startLoad call, so it holds the most recently created banner.
     */
    public InMobiBanner banner;

    public InMobiBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }


    @Override
    public boolean startLoad() {

        // A non-numeric placement id makes Long.valueOf throw; the catch reports it as a load error,
        // and true is still returned.
        try {
            if (ownerRef != null && ownerRef.get() != null && ownerRef.get().providerConfig.getActivity() != null) {

                banner = new InMobiBanner(ownerRef.get().providerConfig.getActivity(),
                        Long.valueOf(adRequest.placementId));
                AdSize size = ownerRef.get().providerConfig.getAdSize();
                // Width and height come from the owner's AdSize, whose class is imported from the
                // Facebook ads library.
                banner.setBannerSize(size.getWidth(), size.getHeight());

                banner.setListener(new BannerAdEventListener() {

                    @Override
                    public void onAdFetchFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                        notifyError(new AdRequestId(inMobiAdRequestStatus.getMessage()));
                    }

                    @Override
                    public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                        notifyError(new AdRequestId(inMobiAdRequestStatus.getMessage()));
                    }

                    @Override
                    public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                        // The callback's banner becomes the cached response, tagged with this
                        // adapter's placement name and priority.
                        cachedAd = createResponse(inMobiBanner);
                        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(InMobiBannerAdapter.this, false));
                    }
                });
                banner.load();
            } else {
                notifyError(new AdRequestId("no activity context"));
            }
        } catch (Exception ex) {
            notifyError(new AdRequestId(ex.getLocalizedMessage()));
        }
        // True on every path, including reported exceptions.
        return true;
    }

    /**
     * Empty, so when loadFromCache serves a cached ad it only sets cachedAd and does nothing here
     * with the ad object.
     */
    @Override
    public void restoreCachedAd(Object response) {


    }

    @Override
    public void release() {

    }
}
