/*
 * Loads an InMobi interstitial for the owner's activity and routes the result through the base
 * adapter. The loaded interstitial is wrapped as cachedAd and a load notice is posted, while a
 * load failure, a missing activity or an exception goes to notifyError. No field of this class
 * keeps the interstitial. startLoad returns true on every path, so the return value never signals
 * failure; callers learn of it only through the owner callbacks. restoreCachedAd and release do
 * nothing.
 */
package app.ads.inmobi;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class InMobiInterstitialAdapter extends BaseAdAdapter {

    public InMobiInterstitialAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean startLoad() {

        try {
            if (ownerRef != null && ownerRef.get() != null && ownerRef.get().providerConfig.getActivity() != null) {

                // The listener is handed to the constructor and load() is chained on the new
                // object, so any exception from either call lands in the catch below.
                new InMobiInterstitial(ownerRef.get().providerConfig.getActivity(),
                        Long.valueOf(adRequest.placementId),
                        new InterstitialAdEventListener() {
                            @Override
                            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                                notifyError(new AdRequestId(inMobiAdRequestStatus.getMessage()));
                            }

                            @Override
                            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                                // Only this success callback fills cachedAd; a failed load leaves
                                // any earlier value in place.
                                cachedAd = createResponse(inMobiInterstitial);
                                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(InMobiInterstitialAdapter.this, false));
                            }
                        }).load();
            } else {
                // A collected owner or a missing activity is reported as an error rather than
                // returned as false.
                notifyError(new AdRequestId("no activity context"));
            }
        } catch (Exception ex) {
            // As in the other InMobi adapters, exceptions here, such as a non-numeric placement
            // id, are reported as load errors.
            notifyError(new AdRequestId(ex.getLocalizedMessage()));
            return true;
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
