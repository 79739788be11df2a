/*
 * Connects a Facebook ad's callbacks to MediationAdRenderer's static reporting helpers for one
 * adapter, passing the stored tracker and adInfo with each report. Both fields are set once at
 * construction, so one instance serves one ad.
 */
package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook ad listener. Clicks call reportClick and logged impressions call reportImpression;
 * load and error do nothing.
 */
public class FacebookAdListener implements AdListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public FacebookAdListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdLoaded(Ad ad)
	{

	}

	/**
	 * A load error is dropped here and reaches neither reportClick nor reportImpression.
	 */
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
}
