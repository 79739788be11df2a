package ads.tapjoy;

import ads.mediation.RewardedAdManager;
import ads.mediation.bridge.AdEventCallback;
import app.ads.base.CachedAd;

/**
 * Runnable that, when run, passes the stored cached ad and its event callback to
 * RewardedAdManager.notifyClosed.
 */
public class AdDisplayTask implements Runnable {

	public final TapjoyManager manager;
	public final CachedAd ad;
	public final AdEventCallback adData;

	public AdDisplayTask(final TapjoyManager manager, final CachedAd ad, final AdEventCallback adData) {
		this.manager = manager;
		this.ad = ad;
		this.adData = adData;
	}

	@Override
	public void run() {
		RewardedAdManager.getInstance().notifyClosed(ad, adData);
	}

}
