/*
 * Loads an AdMob native ad with an AdLoader that pairs a native-ad listener with an AdListener for
 * failures and user events. One CachedAd holder is created per load and captured by both
 * listeners: on arrival it is filled and published as cachedAd, then a loaded notification is
 * posted. Clicks and impressions are forwarded through the holder's eventCallback when it is set.
 * Failures report the SDK message through notifyError.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;
import ads.mediation.BaseMediationAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native Ad Loader - for displaying native ads
 */
public class NativeAdLoader extends BaseAdAdapter {

    public NativeAdLoader(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    @Override
    public boolean startLoad() {
        // Created before the request so the arrival, click and impression callbacks all share this
        // one holder; eventCallback is read from it at event time, not fixed here.
        final CachedAd<Object> cachedNative = new CachedAd<>();
        AdLoader adLoader = new AdLoader.Builder(AdMediationManager.getInstance().getContext(), adRequest.unitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // All fields are filled before the holder is published as cachedAd, so the
                        // loaded notification sees a complete entry. createdAt is wall-clock
                        // milliseconds at arrival.
                        cachedNative.ad = nativeAd;
                        // Unlike the other loaders, the holder is built with the no-argument
                        // constructor and these fields are set one by one.
                        cachedNative.adType = adRequest.type;
                        cachedNative.placement = placementId;
                        cachedNative.createdAt = System.currentTimeMillis();
                        cachedAd = cachedNative;
                        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(NativeAdLoader.this, false));
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Only the message text of the error is passed on.
                        notifyError(new AdRequestId(adError.getMessage()));
                    }

                    @Override
                    public void onAdClicked() {
                        // eventCallback can still be null when the SDK reports the event. Without the check
                        // the callback would throw.
                        if (cachedNative.eventCallback != null) {
                            cachedNative.eventCallback.onAdClicked(MediationType.MEDIATION_ADMOB_NATIVE, false);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Defers to AdListener's default behaviour; nothing is forwarded for this
                        // event.
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    // Impressions are reported as onAdShown, under the same null check as clicks.
                    @Override
                    public void onAdImpression() {
                        if (cachedNative.eventCallback != null) {
                            cachedNative.eventCallback.onAdShown(MediationType.MEDIATION_ADMOB_NATIVE);
                        }
                    }
                }).build();

        // A default AdRequest is used; startLoad then returns true before any result is known.
        adLoader.loadAd(new AdRequest.Builder().build());
        return true; // Loading started successfully
    }

    @Override
    public void release() {
        // No resources to release for native ads
    }

    @Override
    public void restoreCachedAd(Object adObject) {
        // Nothing to restore
    }

}
