package ads.mediation;

import android.app.Activity;

import c1.z1.z1.x4_2;
import c1.z1.z1.x5_2;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

public class AdEventListener extends x5_2 {
	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback config;
	public final RewardedAdManager owner;

	public AdEventListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback config) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.config = config;
	}

	/**
	 * A click is reported to the owner as an impression.
	 */
	@Override
	public void onClicked(x4_2 fillListener) {
		owner.notifyImpression(adData, config);
	}

	/**
	 * Closing is reported to the owner first. The pending request is then dropped, keyed by the
	 * hash code of the value from c5. With no config, nothing is removed.
	 */
	@Override
	public void onClosed(x4_2 fillListener) {
		owner.notifyClosed(adData, config);
		if (config != null) {
			int requestId = fillListener.c5().hashCode();
			owner.pendingRequests.remove(requestId);
		}
	}

	@Override
	public void onRequestFilled(x4_2 fillListener) {
	}
}
