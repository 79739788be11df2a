package ads.mediation;

import app.ads.base.BaseAdAdapter;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationType;

/**
 * AdEventCallback for a native ad. Show calls reportImpression and click calls reportClick.
 */
public class NativeMediationListener implements AdEventCallback
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public NativeMediationListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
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
		// Always asks for the AdMob native fallback, whatever type and shown are.
		tracker.showFallbackView(MediationType.MEDIATION_ADMOB_NATIVE);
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
