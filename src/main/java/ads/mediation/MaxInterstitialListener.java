package ads.mediation;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

/**
 * Maps AppLovin MAX interstitial events onto the owner. Display calls notifyShown, hiding reports
 * closed, and a click calls notifyClicked. Load and failure events are ignored.
 */
public class MaxInterstitialListener implements MaxAdListener {
	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback callback;
	public final RewardedAdManager owner;

	public MaxInterstitialListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.callback = callback;
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		owner.notifyShown(activity, adData, callback);
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		owner.notifyClosed(adData, callback);
	}

	@Override
	public void onAdClicked(MaxAd ad) {
		owner.notifyClicked(adData, callback);
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
	}
}
