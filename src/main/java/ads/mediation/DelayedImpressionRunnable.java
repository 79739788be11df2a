package ads.mediation;

import app.ads.base.BaseAdAdapter;

/**
 * Calls refreshAdView for one adapter when run, so it can be posted.
 */
public class DelayedImpressionRunnable implements Runnable
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public DelayedImpressionRunnable(MediationAdRenderer h, BaseAdAdapter _adInfo)
	{
		tracker = h;
		adInfo = _adInfo;
	}

	@Override
	public void run()
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}
}
