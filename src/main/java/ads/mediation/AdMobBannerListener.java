package ads.mediation;

import com.google.android.gms.ads.AdListener;

import app.ads.base.BaseAdAdapter;
import ads.mediation.bridge.MediationType;

/**
 * Forwards AdMob banner events. Opening, not the click callback, is reported as an impression.
 * Loads pass -1 as the time cost.
 */
public class AdMobBannerListener extends AdListener {

	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public AdMobBannerListener(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.adData = adData;
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		owner.reportClosed(MediationType.MEDIATION_ADMOB_BANNER);
	}

	@Override
	public void onAdLoaded() {
		owner.onAdLoaded(adData, -1);
	}

	@Override
	public void onAdOpened() {
		MediationAdRenderer.reportClick(owner, adData);
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onAdImpression() {
	}
}
