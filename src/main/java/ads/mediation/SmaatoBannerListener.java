/*
 * Forwards Smaato banner events for one adapter to MediationAdRenderer's static reporting helpers,
 * each time with the tracker and adInfo fixed at construction. The BannerView argument of each
 * event is not read.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import app.ads.base.BaseAdAdapter;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Smaato banner listener. Impressions call reportImpression and clicks call reportClick; load,
 * failure and TTL expiry are ignored.
 */
public class SmaatoBannerListener implements BannerView.EventListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public SmaatoBannerListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onAdLoaded(@NonNull BannerView bannerView)
	{
		
	}

	/**
	 * A load failure does not reach the tracker, so no report is made for it.
	 */
	@Override
	public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError)
	{
		
	}

	@Override
	public void onAdImpression(@NonNull BannerView bannerView)
	{
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}

	@Override
	public void onAdClicked(@NonNull BannerView bannerView)
	{
		MediationAdRenderer.reportClick(tracker, adInfo);
	}

	/**
	 * An expired banner is left as it is, and no reload or report is started here.
	 */
	@Override
	public void onAdTTLExpired(@NonNull BannerView bannerView)
	{
		
	}
}
