/*
 * Loads an AdMob app open ad for one placement through the SDK's asynchronous static load, using
 * the unit id from adRequest and the orientation from the owner's providerConfig. On success the
 * ad is wrapped in a CachedAd together with the request, placementId and priority, and a loaded
 * notification is posted through TaskRunner. On failure, the SDK error message is passed to
 * notifyError. Nothing is held that needs releasing or restoring.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;
import ads.mediation.BaseMediationAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App Open Ad Loader - for displaying app open ads
 */
public class AppOpenAdLoader extends BaseAdAdapter {

    public AppOpenAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    /**
     * Returns true as soon as the request is handed to the SDK, so true means only that loading
     * began; the outcome arrives later in one of the two callbacks below.
     */
    @Override
    public boolean startLoad() {
        // Create and load app open ad
        AppOpenAd.load(AdMediationManager.getInstance().getContext(),
                adRequest.unitId,
                new AdRequest.Builder().build(),
                ownerRef.get().providerConfig.getOrientation(),
                new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // The notification is posted with zero delay, so it runs as a separate TaskRunner
                // task after this SDK callback returns rather than inside it.
                cachedAd = new CachedAd<>(adRequest, appOpenAd, placementId, priority);
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(AppOpenAdLoader.this, false));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the message text of the LoadAdError is kept; its code and other details are
                // not forwarded.
                notifyError(new AdRequestId(loadAdError.getMessage()));
            }
        });
        return true; // Loading started successfully
    }

    @Override
    public void release() {
        // No resources to release for app open ads
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
