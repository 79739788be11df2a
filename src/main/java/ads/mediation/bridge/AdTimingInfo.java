package ads.mediation.bridge;

/**
 * Load time, expiry time and loaded flag of an ad.
 */
public class AdTimingInfo
{
	public long loadTime;
	public long expireTime;

	public boolean isLoaded;

	public AdTimingInfo(long requested, long expired, long placed, boolean adLoaded, int retries, int counted)
	{
		loadTime = requested;
		expireTime = expired;
		isLoaded = adLoaded;
	}
}
