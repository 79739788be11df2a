/*
 * Turns the generic ad events of one native ad into renderer tracking: shows become
 * reportImpression and clicks become reportClick, each passed the stored renderer and ad adapter.
 */
package ads.mediation;

import app.ads.base.BaseAdAdapter;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationType;

/**
 * AdEventCallback for a native ad. Show calls reportImpression and click calls reportClick;
 * closed and rewarded do nothing.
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
	public void onAdShown(MediationType type)
	{
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}

	@Override
	public void onAdClosed(MediationType type, boolean shown)
	{
		
	}

	@Override
	public void onAdClicked(MediationType type, boolean repeated)
	{
		MediationAdRenderer.reportClick(tracker, adInfo);
	}

	@Override
	public void onAdRewarded(MediationType type)
	{
		
	}
	
	
}
