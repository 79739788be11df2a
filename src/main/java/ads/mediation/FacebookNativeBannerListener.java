package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Facebook native listener. Clicks go to reportClick and logged impressions go to
 * reportImpression; load, error and media events are ignored.
 */
public class FacebookNativeBannerListener implements NativeAdListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public FacebookNativeBannerListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onAdLoaded(Ad ad)
	{

	}

	@Override
	public void onError(Ad ad, AdError adError)
	{

	}

	@Override
	public void onAdClicked(Ad ad)
	{
		MediationAdRenderer.reportClick(tracker, adInfo);
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}

	@Override
	public void onMediaDownloaded(Ad ad)
	{

	}
}
