/*
 * Loads a native ad by handing the placement to MediationManager, with this adapter acting as both
 * the provider configuration and the load listener for that request. startLoad checks for an
 * application context and a live owner, then keeps the id that MediationManager.load returns.
 * onAdLoaded later turns that id into the cachedAd and posts a loaded notice. Most configuration
 * getters return fixed sizes or delegate view binders to AdMediationManager's binder provider.
 * getAdConfig supplies the single placement to load, and a subclass overrides only that method to
 * switch the mediation type.
 */
package app.ads.mediation.facebook;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.mediation.MediationManager;
import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdProviderConfig;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.FrequencyCap;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import com.facebook.ads.AdSize;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;
import com.smaato.sdk.banner.ad.BannerAdSize;

import java.util.Arrays;
import java.util.List;

public class FacebookNativeAdapter extends BaseAdAdapter implements AdProviderConfig, AdLoadListener {
    public FacebookNativeAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public boolean isEnabled() {
        // Reported as disabled for every request; the value is fixed.
        return false;
    }

    @Override
    public FrequencyCap getFrequencyCap() {
        // No frequency cap is supplied, so callers receive null.
        return null;
    }

    @Override
    public int getPreloadId() {
        // Every request reports -1 as its preload id.
        return -1;
    }

    @Override
    public GooglePlayServicesViewBinder getNativeViewBinder(MediationType type) {
        // View binders are looked up by mediation type from the binder provider that
        // AdMediationManager holds.
        return AdMediationManager.getInstance().getBinderProvider().getGooglePlayServicesViewBinder(type);
    }

    @Override
    public FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType type) {
        return AdMediationManager.getInstance().getBinderProvider().getFacebookViewBinder(type);
    }

    @Override
    public AdSize getAdSizeFor(MediationType type) {
        // The size answers in this class are constants and ignore any type argument passed in.
        return AdSize.BANNER_HEIGHT_90;
    }

    @Override
    public Activity getActivity() {
        // The activity is borrowed from the owner's provider config. The result is null once the
        // owner reference has been cleared.
        return ownerRef.get() != null ? ownerRef.get().providerConfig.getActivity() : null;
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        // One placement of type MEDIATION_FACEBOOK_NATIVE that uses this adapter's placement id.
        // SmaatoNativeAdapter replaces only this list.
        return Arrays.asList(new AdPlacement(MediationType.MEDIATION_FACEBOOK_NATIVE, adRequest.placementId));
    }

    @Override
    public int getOrientation() {
        // Orientation is always reported as 0.
        return 0;
    }

    @Override
    public BannerAdSize getBannerAdSize() {
        return BannerAdSize.XX_LARGE_320x50;
    }

    @Override
    public com.google.android.gms.ads.AdSize getGoogleAdSize() {
        return com.google.android.gms.ads.AdSize.BANNER;
    }

    @Override
    public MoPubView.MoPubAdSize getMoPubAdSize(MediationType type) {
        return MoPubView.MoPubAdSize.HEIGHT_90;
    }

    @Override
    public ViewBinder getViewBinder(MediationType type) {
        return AdMediationManager.getInstance().getBinderProvider().getViewBinder(type);
    }

    @Override
    public com.facebook.ads.AdSize getAdSize() {
        return com.facebook.ads.AdSize.BANNER_HEIGHT_90;
    }


    /**
     * Holds the id that MediationManager.load returned. It stays -1 until startLoad issues a load,
     * and onAdLoaded passes it to createResponse.
     */
    public int adViewId = -1;

    @Override
    public boolean startLoad() {
        if (AdMediationManager.getInstance().getContext() != null && ownerRef != null && ownerRef.get() != null) {
            // This adapter is passed twice: once as the configuration MediationManager reads, and
            // once as the listener it reports back to.
            adViewId = MediationManager.getInstance().load(placementId, this, this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing is freed here. adViewId and cachedAd keep their values after release.
     */
    @Override
    public void release() {
    }

    @Override
    public void restoreCachedAd(Object ad) {
    }

    @Override
    public void onAdFailed(MediationType type, boolean lastEntry, AdRequestId id) {
        // Only a final failure is forwarded here. Success reaches the base adapter through onAdLoaded
        // (the loader's "ad loaded" report), and onAdRequested (an entry started) is ignored.
        if (lastEntry) {
            notifyError(id);
        }
    }

    @Override
    public void onAdRequested(MediationType type) {
    }

    @Override
    public void onAdLoaded(MediationType type) {
        // The cached ad is built from the id MediationManager returned in startLoad.
        cachedAd = createResponse(adViewId);
        // A zero delay posts the loaded notice as a later task, after cachedAd has been set.
        TaskRunner.runDelayed(0, new NotifyLoadedRunnable(FacebookNativeAdapter.this, false));
    }
}
