package ads.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.ads.base.BaseAdAdapter;

/**
 * Forwards MAX banner events. Display refreshes the ad view and a click is reported as an
 * impression. Load, hide, failure, expand and collapse leave the renderer untouched.
 */
public class MaxBannerListener implements MaxAdViewAdListener {

	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public MaxBannerListener(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.owner = owner;
		this.adData = adData;
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
		String key = "jsmith-" + owner.hashCode();
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		MediationAdRenderer.reportImpression(owner, adData);
	}

	@Override
	public void onAdHidden(MaxAd ad) {
	}

	@Override
	public void onAdClicked(MaxAd ad) {
		MediationAdRenderer.reportClick(owner, adData);
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
	}

	@Override
	public void onAdExpanded(MaxAd ad) {
	}

	@Override
	public void onAdCollapsed(MaxAd ad) {
	}

}
