package ads.mediation;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;
import com.smaato.sdk.banner.ad.BannerAdSize;

import java.util.HashMap;
import java.util.List;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ui.threading.TaskRunner;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdProviderConfig;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.FrequencyCap;
import ads.mediation.bridge.MediationType;

/**
 * Base for caches that load ads through short-lived loaders. Loaded ads and active loaders are
 * both keyed by the loader's hash code.
 */
public abstract class BaseAdCache {
	public HashMap<Integer, CachedAd> adsById;
	public HashMap<Integer, BaseMediationAdView> loadersById;

	public BaseAdCache() {
		super();
		this.adsById = new HashMap<>();
		this.loadersById = new HashMap<>();
	}

	/**
	 * Fixed request settings: portrait and not enabled, with format -1. Facebook and MoPub get a
	 * 90-high banner, Smaato 320x50, Google the standard banner. There are no view binders and no
	 * frequency cap.
	 */
	public class AdRequestConfig implements AdProviderConfig {
		public List<AdPlacement> placements;
		public Activity activity;

		public AdRequestConfig(List<AdPlacement> placements, Activity activity) {
			this.placements = placements;
			this.activity = activity;
		}

		@Override
		public int getOrientation() {
			return Configuration.ORIENTATION_PORTRAIT;
		}

		@Override
		public boolean isEnabled() {
			return false;
		}

		@Override
		public AdSize getAdSize() {
			return AdSize.BANNER_HEIGHT_90;
		}

		@Override
		public AdSize getAdSizeFor(MediationType mediationType) {
			return AdSize.BANNER_HEIGHT_90;
		}

		@Override
		public Activity getActivity() {
			return activity;
		}

		@Override
		public int getPreloadId() {
			return -1;
		}

		@Override
		public List<AdPlacement> getAdConfig() {
			return placements;
		}

		@Override
		public MoPubView.MoPubAdSize getMoPubAdSize(MediationType mediationType) {
			return MoPubView.MoPubAdSize.HEIGHT_90;
		}

		@Override
		public GooglePlayServicesViewBinder getNativeViewBinder(MediationType mediationType) {
			return null;
		}

		@Override
		public FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType mediationType) {
			return null;
		}

		@Override
		public ViewBinder getViewBinder(MediationType mediationType) {
			return null;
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
		public FrequencyCap getFrequencyCap() {
			return null;
		}
	}

	/**
	 * Passes loads and last-entry failures to the caller. Unlike the loaders' own handling, it
	 * never removes a loader.
	 */
	public class ForwardingCallback implements AdLoadListener {
		public AdLoadListener delegate;

		public ForwardingCallback(AdLoadListener userCallbacks) {
			this.delegate = userCallbacks;
		}

		@Override
		public void onAdRequested(MediationType mediationType) {
		}

		@Override
		public void onAdLoaded(MediationType mediationType) {
			if (delegate != null) {
				delegate.onAdLoaded(mediationType);
			}
		}

		@Override
		public void onAdFailed(MediationType mediationType, boolean lastEntry, AdRequestId requestId) {
			if (delegate != null && lastEntry) {
				delegate.onAdFailed(mediationType, lastEntry, requestId);
			}
		}
	}

	/**
	 * Loader with no view: binding reports false and rendering does nothing. Destroying sets
	 * keepAdsOnDestroy before the base teardown.
	 */
	public class CachedAdTask extends BaseMediationAdView {

		public CachedAdTask(FrameLayout frame) {
			super(null);
		}

		@Override
		public void destroy() {
			keepAdsOnDestroy = true;
			super.destroy();
		}

		@Override
		public boolean bindAdmob(GooglePlayServicesAdRenderer.GoogleStaticNativeViewHolder views, NativeAdView nativeAdView) {
			return false;
		}

		@Override
		public boolean bindFacebook(FacebookAdRenderer.FacebookNativeViewHolder views, NativeAdBase nativeAd) {
			return false;
		}

		@Override
		public BaseMediationAdView setAdSourceName(String adSource) {
			adSourceName = adSource;
			// The id is rebuilt from scratch as source name, underscore and hash code; "vungle"
			// with hash 12345 gives "vungle_12345".
			requestId = "";
			requestId += adSourceName;
			requestId += "_" + hashCode();
			return this;
		}

		@Override
		public void renderAd(BaseAdAdapter adData) {
		}

		@Override
		public void onAdFailed(BaseAdAdapter fromAd, AdRequestId reqId, long timeCost) {
			// Callbacks after destroy are dropped. Only the last config's failure removes the
			// loader, and that removal is handed to TaskRunner rather than done before the base
			// failure handling.
			if (destroyed) {
				return;
			}
			if (isLastConfig()) {
				TaskRunner.runDelayed(0, new Runnable() {
					@Override
					public void run() {
						int id = CachedAdTask.this.hashCode();
						if (loadersById.containsKey(id)) {
							loadersById.remove(id).destroy();
						}
					}
				});
			}
			super.onAdFailed(fromAd, reqId, timeCost);
		}

		@Override
		public void onAdLoaded(BaseAdAdapter adData, long timeCost) {
			if (destroyed) {
				return;
			}
			// Caches the ad under this loader's hash code, lets the base class report it, then
			// destroys and drops the loader.
			adsById.put(hashCode(), adData.cachedAd);
			super.onAdLoaded(adData, timeCost);
			int id = hashCode();
			if (loadersById.containsKey(id)) {
				loadersById.remove(id).destroy();
			}
		}
	}
}
