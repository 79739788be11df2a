package ads.mediation;

import android.app.Activity;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

public class AdEventListener extends AdColonyInterstitialListener {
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
	public void onClicked(AdColonyInterstitial fillListener) {
		owner.notifyImpression(adData, config);
	}

	/**
	 * Closing is reported to the owner first. The pending request is then dropped, keyed by the
	 * hash code of the zone id. With no config, nothing is removed.
	 */
	@Override
	public void onClosed(AdColonyInterstitial fillListener) {
		owner.notifyClosed(adData, config);
		if (config != null) {
			int requestId = fillListener.getZoneID().hashCode();
			owner.pendingRequests.remove(requestId);
		}
	}

	@Override
	public void onRequestFilled(AdColonyInterstitial fillListener) {
	}
}
