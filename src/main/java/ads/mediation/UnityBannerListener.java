package ads.mediation;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import app.ads.base.BaseAdAdapter;

/**
 * Reports Unity banner clicks to the renderer; the impression comes from AdDisplayRunnable, so
 * load, failure and leave-application do nothing.
 */
public class UnityBannerListener implements BannerView.IListener {

	public final MediationAdRenderer owner;
	public final BaseAdAdapter adData;

	public UnityBannerListener(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.owner = owner;
		this.adData = adData;
	}

	@Override
	public void onBannerLoaded(BannerView bannerAdView) {
	}

	@Override
	public void onBannerClick(BannerView bannerAdView) {
		MediationAdRenderer.reportClick(owner, adData);
	}

	@Override
	public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
	}

	@Override
	public void onBannerLeftApplication(BannerView bannerAdView) {
	}
}
