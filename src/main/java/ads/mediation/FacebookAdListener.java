package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook ad listener. Clicks call trackImpression and logged impressions call refreshAdView;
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

	@Override
	public void onError(Ad ad, AdError adError)
	{

	}

	@Override
	public void onAdClicked(Ad ad)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}
}
