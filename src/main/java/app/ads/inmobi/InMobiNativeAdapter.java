/*
 * Loads an InMobi native ad for the owner's activity. On success the loaded object is wrapped as
 * cachedAd and a load notice is posted; a load failure, a missing activity or an exception is
 * reported through notifyError, which passes on only the first error. startLoad returns true on
 * all paths, so when called from loadFromCache the outcome reaches the owner only through its
 * callbacks. restoreCachedAd and release are empty.
 */
package app.ads.inmobi;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class InMobiNativeAdapter extends BaseAdAdapter {

    public InMobiNativeAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {

        try {
            if (ownerRef != null && ownerRef.get() != null && ownerRef.get().providerConfig.getActivity() != null) {

                // The native object is kept in no field; after success it is reachable only
                // through cachedAd. A non-numeric placement id throws here and is reported below.
                new InMobiNative(ownerRef.get().providerConfig.getActivity(),
                        Long.valueOf(adRequest.placementId),
                        new NativeAdEventListener() {

                            @Override
                            public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                                // The SDK status message becomes the error id passed to the owner.
                                notifyError(new AdRequestId(inMobiAdRequestStatus.getMessage()));
                            }

                            @Override
                            public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
                                cachedAd = createResponse(inMobiNative);
                                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(InMobiNativeAdapter.this, false));
                            }
                        }).load();
            } else {
                // Reached when the owner has been collected or has no activity; the error is still
                // posted, but the posted task skips the report if the owner is gone by then.
                notifyError(new AdRequestId("no activity context"));
            }
        } catch (Exception ex) {
            notifyError(new AdRequestId(ex.getLocalizedMessage()));
        }
        return true;
    }

    @Override
    public void restoreCachedAd(Object response) {


    }

    @Override
    public void release() {

    }
}
