package ads.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;

import java.util.HashMap;

import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ui.threading.TaskRunner;
import ads.mediation.bridge.AdHost;
import ads.mediation.bridge.AdLayoutIds;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdProviderConfig;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;

/**
 * Loads ads for single ad sources and keeps the loaded ads by request id.
 */
public class MediationManager {

	/**
	 * Lazily created shared instance. Both maps are keyed by the hash code of the loader that
	 * produced the entry.
	 */
	public static MediationManager instance;
	public HashMap<Integer, CachedAd> adsById;
	public HashMap<Integer, BaseMediationAdView> loadersById;

	public MediationManager() {
		super();
		this.adsById = new HashMap<>();
		this.loadersById = new HashMap<>();
	}

	public static MediationManager getInstance() {
		if (instance == null) {
			synchronized (MediationManager.class) {
				if (instance == null) {
					instance = new MediationManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Host with no activity and no layout ids. Every width, height, click flag set and layout id is zero.
	 */
	public static class EmptyCallbacks implements AdHost {

		@Override
		public Activity getHostActivity() {
			return null;
		}

		@Override
		public int getNativeAdWidth() {
			return 0;
		}

		@Override
		public int getAdHeight(MediationType adType) {
			return 0;
		}

		@Override
		public AdLayoutIds getLayoutIds() {
			return null;
		}

		@Override
		public int getNativeLayoutId(MediationType adType) {
			return 0;
		}

		@Override
		public int getClickFlags(MediationType mediationType) {
			return 0;
		}
	}

	/**
	 * Loader with no view to render into: binding reports false and rendering does nothing.
	 * Destroying sets keepAdsOnDestroy before the base teardown.
	 */
	public class PendingAd extends BaseMediationAdView {

		public PendingAd(FrameLayout frame) {
			super(null);
		}

		@Override
		public void destroy() {
			keepAdsOnDestroy = true;
			super.destroy();
		}

		@Override
		public BaseMediationAdView setAdSourceName(String adSource) {
			adSourceName = adSource;
			// The id joins the source name and this loader's hash code; source "admob" with hash
			// 12345 gives "admob_12345".
			requestId = adSourceName + "_" + hashCode();
			return this;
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
		public void renderAd(BaseAdAdapter adData) {
		}

		@Override
		public void onAdLoaded(BaseAdAdapter adData, long timeCost) {
			// The ad is stored under this loader's hash code, the same id load returned, before
			// the base class handles it, so getStatus can find it.
			adsById.put(hashCode(), adData.cachedAd);
			super.onAdLoaded(adData, timeCost);
		}
	}

	/**
	 * Passes loads and last-entry failures to the caller, then destroys and drops the loader. A
	 * failure of an earlier entry is not passed on and keeps the loader. Request events are ignored.
	 */
	public class ForwardingListener implements AdLoadListener {
		public AdLoadListener delegate;
		public int id;

		public ForwardingListener(int id, AdLoadListener userCallbacks) {
			this.id = id;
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
			if (loadersById.containsKey(id)) {
				loadersById.remove(id).destroy();
			}
		}

		@Override
		public void onAdFailed(MediationType mediationType, boolean lastEntry, AdRequestId requestId) {
			if (delegate != null && lastEntry) {
				delegate.onAdFailed(mediationType, lastEntry, requestId);
			}
			if (lastEntry) {
				if (loadersById.containsKey(id)) {
					loadersById.remove(id).destroy();
				}
			}
		}
	}

	/**
	 * submit fixed ad source request only
	 */
	public int load(final String adSourceName, AdProviderConfig config, AdLoadListener loadListener) {
		final PendingAd loader = new PendingAd(null);
		loader.setAdSourceName(adSourceName);
		loader.providerConfig = config;
		loader.host = new EmptyCallbacks();
		loader.biddingEnabled = true;
		loader.listener = new ForwardingListener(loader.hashCode(), loadListener);
		TaskRunner.runDelayed(0, new Runnable() {
			@Override
			public void run() {
				loader.loadAds(true);
			}
		});
		// The returned id is the loader's hash code, which is the key getStatus uses.
		loadersById.put(loader.hashCode(), loader);
		return loader.hashCode();
	}

	/**
	 * Returns the ad type once an ad has loaded under this id. Before that, or for an unknown id,
	 * it returns MEDIATION_UNKNOWN.
	 */
	public MediationType getStatus(int requestId) {
		if (adsById.containsKey(requestId)) {
			CachedAd adData = adsById.get(requestId);
			return adData.adType;
		}
		return MediationType.MEDIATION_UNKNOWN;
	}
}
