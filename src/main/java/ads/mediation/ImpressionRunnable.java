package ads.mediation;

import app.ads.base.BaseAdAdapter;

/**
 * Calls reportImpression for one adapter when run, so it can be posted.
 */
public class ImpressionRunnable implements Runnable
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public ImpressionRunnable(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}

	@Override
	public void run()
	{
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}
}
