/*
 * Supplies what an ad loader needs for one request: whether it is enabled, a preload id, the
 * placement list, the activity, a frequency cap, the app-open orientation, and banner sizes and
 * native view binders for the Facebook, Google, MoPub and Smaato SDKs, several of them chosen per
 * MediationType.
 */
package ads.mediation.bridge;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;
import com.smaato.sdk.banner.ad.BannerAdSize;

import java.util.List;

public interface AdProviderConfig
{
	boolean isEnabled();

	int getPreloadId();
	AdSize getAdSize();
	FrequencyCap getFrequencyCap();
	List<AdPlacement> getAdConfig();
	Activity getActivity();

	@AppOpenAd.AppOpenAdOrientation
	int getOrientation();

	BannerAdSize getBannerAdSize();
	com.google.android.gms.ads.AdSize getGoogleAdSize();
	MoPubView.MoPubAdSize getMoPubAdSize(MediationType adType);
	AdSize getAdSizeFor(MediationType adType);

	ViewBinder getViewBinder(MediationType adType);
	FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType adType);
	GooglePlayServicesViewBinder getNativeViewBinder(MediationType adType);
}
