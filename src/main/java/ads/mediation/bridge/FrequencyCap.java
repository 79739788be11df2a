package ads.mediation.bridge;

public class FrequencyCap
{
	public int refreshIntervalMs = Integer.MAX_VALUE;
	public int maxRefreshes = 0;

	/**
	 * The constructor always overwrites both defaults, including MAX_VALUE for refreshIntervalMs.
	 */
	public FrequencyCap(int refreshIntervalMs, int maxRefreshes)
	{
		this.refreshIntervalMs = refreshIntervalMs;
		this.maxRefreshes = maxRefreshes;
	}
}
