/*
 * Calls loadAds(true) on the stored view when run. The cache argument is discarded.
 */
package ads.mediation;

public class RefreshRunnable implements Runnable
{
	public final BaseMediationAdView state;
	
	public RefreshRunnable(BaseAdCache cache, BaseMediationAdView state)
	{
		this.state = state;
	}

	@Override
	public void run()
	{
		state.loadAds(true);
	}
}
