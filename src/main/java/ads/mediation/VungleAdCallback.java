package ads.mediation;

import android.app.Activity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

/**
 * Maps Vungle playback events onto the owner. Both the one-argument onAdEnd and onError report
 * closed, so a failed play still ends the ad for the owner.
 */
public class VungleAdCallback implements PlayAdCallback {

	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback callback;
	public final RewardedAdManager owner;

	public VungleAdCallback(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.callback = callback;
	}

	@Override
	public void onAdStart(String placementReferenceId) {
	}

	@Override
	public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
	}

	@Override
	public void onAdEnd(String placementReferenceId) {
		owner.notifyClosed(adData, callback);
	}

	/**
	 * A reward is reported through notifyRewarded and a view through notifyShown. The three-argument
	 * onAdEnd does nothing.
	 */
	@Override
	public void onAdRewarded(String placementReferenceId) {
		owner.notifyRewarded(adData, callback);
	}

	@Override
	public void onAdClick(String placementReferenceId) {
		owner.notifyClicked(adData, callback);
	}

	@Override
	public void onAdLeftApplication(String placementReferenceId) {
	}

	@Override
	public void onAdViewed(String placementReferenceId) {
		owner.notifyShown(activity, adData, callback);
	}

	@Override
	public void onError(String placementReferenceId, VungleException exception) {
		owner.notifyClosed(adData, callback);
	}
}
