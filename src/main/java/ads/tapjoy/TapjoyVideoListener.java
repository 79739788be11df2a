/*
 * Video listener that reports a reward when a Tapjoy video completes and the cached ad's type is
 * the Tapjoy reward mediation type. Video starts and errors are ignored.
 */
package ads.tapjoy;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import ads.mediation.RewardedAdManager;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationType;
import app.ads.base.CachedAd;

public class TapjoyVideoListener implements TJPlacementVideoListener {

	public final CachedAd ad;
	public final AdEventCallback adData;

	public TapjoyVideoListener(final TapjoyManager manager, final CachedAd ad, final AdEventCallback adData) {
		this.ad = ad;
		this.adData = adData;
	}

	@Override
	public void onVideoComplete(TJPlacement placement) {
		// Completions for ads of any other type are ignored, so only reward placements grant a
		// reward.
		if (ad.adType == MediationType.MEDIATION_TAPJOY_REWARD) {
			RewardedAdManager.getInstance().notifyRewarded(ad, adData);
		}
	}

	@Override
	public void onVideoError(TJPlacement placement, String error) {

	}

	@Override
	public void onVideoStart(TJPlacement placement) {

	}

}
