package ads.mediation.bridge;

public class FrequencyCap
{
	public int maxCount = Integer.MAX_VALUE;
	public int count = 0;

	/**
	 * The constructor always overwrites both defaults, including MAX_VALUE for maxCount.
	 */
	public FrequencyCap(int maxCount, int count)
	{
		this.maxCount = maxCount;
		this.count = count;
	}
}
