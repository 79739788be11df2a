package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.adcolony.sdk.AdColonyAdView;

import com.adcolony.sdk.AdColonyAdViewListener;

/**
 * AdColony banner listener. Only clicks are passed on, to reportClick; a filled request does
 * nothing.
 */
public class AdColonyListener extends AdColonyAdViewListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public AdColonyListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onRequestFilled(AdColonyAdView ad)
	{
		
	}

	@Override
	public void onClicked(AdColonyAdView ad)
	{
		MediationAdRenderer.reportClick(tracker, adInfo);
	}
}
