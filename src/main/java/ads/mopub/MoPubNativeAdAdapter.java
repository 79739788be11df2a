/*
 * Requests one native ad through MoPub's native API with three renderers registered, so the
 * response can be drawn by whichever renderer matches it. startLoad fetches a Google Play
 * Services, a Facebook and a static view binder for the request's mediation type from the owner's
 * provider config, and fails early if any of them is missing. It flags native-banner types through
 * local extras, registers the renderers and fires the request. The listener caches the returned
 * NativeAd and posts a loaded notice, or reports the error code. restoreCachedAd later points the
 * renderer's click interceptor at the current owner.
 */
package ads.mopub;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ui.threading.TaskRunner;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;

public class MoPubNativeAdAdapter extends BaseAdAdapter {

    public MoPubNativeAdAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public void restoreCachedAd(Object ad) {
        // Objects that are not a NativeAd are ignored, and any exception while rebinding is
        // swallowed, so restoring never throws to the caller.
        if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            try {
                MoPubAdRenderer moPubAdRenderer = nativeAd.getMoPubAdRenderer();
                // Only the Facebook and Google Play Services renderers carry a click interceptor;
                // any other renderer is left as it is.
                if (moPubAdRenderer instanceof FacebookAdRenderer) {
                    ((FacebookAdRenderer) moPubAdRenderer).setBindClickInterceptor(ownerRef.get());
                } else if (moPubAdRenderer instanceof GooglePlayServicesAdRenderer) {
                    ((GooglePlayServicesAdRenderer)moPubAdRenderer).setBindClickInterceptor(ownerRef.get());
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public boolean startLoad() {
        GooglePlayServicesViewBinder googlePlayServicesViewBinder = ownerRef.get()
                .providerConfig.getNativeViewBinder(adRequest.mediationType);
        FacebookAdRenderer.FacebookViewBinder facebookViewBinder = ownerRef.get()
                .providerConfig.getFacebookViewBinder(adRequest.mediationType);
        ViewBinder staticViewBinder = ownerRef.get()
                .providerConfig.getViewBinder(adRequest.mediationType);
        // All three binders are needed because all three renderers are registered below; a single
        // null binder fails the whole load before any request is made.
        if (googlePlayServicesViewBinder == null
                || facebookViewBinder == null
                || staticViewBinder == null) {
            notifyError(new AdRequestId("missing adapter view binder"));
            return true;
        }
        MoPubNative moPubNative = new MoPubNative(AdMediationManager.getInstance().getContext(),
                adRequest.placementId,
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        cachedAd = new CachedAd<>(adRequest, nativeAd, placementId, priority);
                        TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(
                                MoPubNativeAdAdapter.this, false));
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        notifyError(new AdRequestId(errorCode.toString()));
                    }
                });
        HashMap<String, Object> localExtras = new HashMap<>();
        // The flag is true only for MEDIATION_MP_NATIVE_BANNER and
        // MEDIATION_FACEBOOK_NATIVE_BANNER2; every other mediation type sends false.
        localExtras.put("native_banner", AdMediationManager.isOneOf(adRequest.mediationType,
                MediationType.MEDIATION_MP_NATIVE_BANNER, MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2));
        moPubNative.setLocalExtras(localExtras);
        // The owner is set as the click interceptor on both network renderers, the same object
        // that restoreCachedAd rebinds to.
        moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(googlePlayServicesViewBinder)
                .setBindClickInterceptor(ownerRef.get()));
        moPubNative.registerAdRenderer(new FacebookAdRenderer(facebookViewBinder)
                .setBindClickInterceptor(ownerRef.get()));
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(staticViewBinder));
        moPubNative.makeRequest();
        return true;
    }

    @Override
    public void release() {

    }
}
