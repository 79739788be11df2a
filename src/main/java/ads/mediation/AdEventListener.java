package ads.mediation;

import android.app.Activity;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

public class AdEventListener extends AdColonyInterstitialListener {
	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback callback;
	public final RewardedAdManager owner;

	public AdEventListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.callback = callback;
	}

	/**
	 * A click is reported to the owner as an impression.
	 */
	@Override
	public void onClicked(AdColonyInterstitial interstitial) {
		owner.notifyClicked(adData, callback);
	}

	/**
	 * Closing is reported to the owner first. The pending request is then dropped, keyed by the
	 * hash code of the zone id. With no callback, nothing is removed.
	 */
	@Override
	public void onClosed(AdColonyInterstitial interstitial) {
		owner.notifyClosed(adData, callback);
		if (callback != null) {
			int requestId = interstitial.getZoneID().hashCode();
			owner.pendingRequests.remove(requestId);
		}
	}

	@Override
	public void onRequestFilled(AdColonyInterstitial interstitial) {
	}
}
