/*
 * Loads one full-screen interstitial through the MoPub SDK, which is given an Activity rather than
 * the application context. startLoad first checks that the owner and its provider config's
 * activity are present, and reports an error otherwise. It then creates a MoPubInterstitial for
 * the request's ad unit, attaches a listener and starts the load. A successful load stores the
 * interstitial as cachedAd and posts a loaded notice, while a failure reports the SDK error code
 * text. Show, click and dismiss events are received but do nothing.
 */
package ads.mopub;

import androidx.annotation.NonNull;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

public class MoPubInterstitialAdapter extends BaseAdAdapter {
    public MoPubInterstitial interstitial;

    public MoPubInterstitialAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public boolean startLoad() {
        if (ownerRef == null
                || ownerRef.get() == null
                || ownerRef.get().providerConfig.getActivity() == null) {
            notifyError(new AdRequestId("missing activity context"));
            // The method still returns true on this early failure; the error reaches the caller
            // through notifyError rather than through the return value.
            return true;
        }
        this.interstitial = new MoPubInterstitial(ownerRef.get().providerConfig.getActivity(),
                adRequest.placementId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                cachedAd = new CachedAd<>(adRequest, interstitial, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(MoPubInterstitialAdapter.this, false));
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                notifyError(new AdRequestId(errorCode.toString()));
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

            }
        });
        interstitial.load();
        return true;
    }

    @Override
    public void restoreCachedAd(Object ad) {

    }

    @Override
    public void release() {

    }
}
