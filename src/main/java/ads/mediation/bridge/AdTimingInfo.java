package ads.mediation.bridge;

/**
 * Click-blocking delay after an impression, overlay time after a click, and whether a click hides
 * the ad view.
 */
public class AdTimingInfo
{
	public long clickBlockMillis;
	public long overlayMillis;

	public boolean hideOnClick;

	public AdTimingInfo(long clickBlockMillis, long overlayMillis, long retries, boolean hideOnClick, int maxShows, int maxClicks)
	{
		this.clickBlockMillis = clickBlockMillis;
		this.overlayMillis = overlayMillis;
		this.hideOnClick = hideOnClick;
	}
}
