package ads.mediation;

import androidx.annotation.NonNull;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import app.ads.base.BaseAdAdapter;

/**
 * Forwards MoPub banner events to the renderer. Only a click is reported, and it goes through
 * reportClick; load, failure, expand and collapse are ignored.
 */
public class MoPubBannerListener implements MoPubView.BannerAdListener {

	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public MoPubBannerListener(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.owner = owner;
		this.adData = adData;
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		MediationAdRenderer.reportClick(owner, adData);
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
	}

	@Override
	public void onBannerLoaded(@NonNull MoPubView banner) {
	}

}
