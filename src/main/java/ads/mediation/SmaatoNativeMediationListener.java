package ads.mediation;

import app.ads.base.BaseAdAdapter;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationType;

/**
 * AdEventCallback for a native ad. Close calls refreshAdView and reward calls trackImpression;
 * shown and clicked do nothing.
 */
public class SmaatoNativeMediationListener implements AdEventCallback
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public SmaatoNativeMediationListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdClosed(MediationType type)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}

	@Override
	public void onAdShown(MediationType type, boolean isUserReward)
	{
		
	}

	@Override
	public void onAdReward(MediationType p1, boolean p2)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}

	@Override
	public void onAdClicked(MediationType type)
	{
		
	}
	
	
}
