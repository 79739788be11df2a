package ads.mediation;

import app.ads.base.BaseAdAdapter;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationType;

/**
 * AdEventCallback for a native ad. Close calls refreshAdView and reward calls trackImpression.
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
	public void onAdClosed(MediationType type)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}

	@Override
	public void onAdShown(MediationType type, boolean isInter)
	{
		// Always asks for the AdMob native fallback, whatever type and isInter are.
		tracker.showFallbackView(MediationType.MEDIATION_ADMOB_NATIVE);
	}

	@Override
	public void onAdReward(MediationType type, boolean isUserReward)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}

	@Override
	public void onAdClicked(MediationType type)
	{
		
	}
	
}
