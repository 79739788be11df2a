package ads.mediation;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

/**
 * Maps AppLovin MAX rewarded events onto the owner as MaxInterstitialListener does; the user reward
 * is reported through notifyLoaded. Video start and completion are ignored.
 */
public class MaxRewardedListener implements MaxRewardedAdListener {
	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback config;
	public final RewardedAdManager owner;

	public MaxRewardedListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback config) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.config = config;
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		owner.showAd(activity, adData, config);
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		owner.notifyClosed(adData, config);
	}

	@Override
	public void onAdClicked(MaxAd ad) {
		owner.notifyImpression(adData, config);
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
	}

	@Override
	public void onRewardedVideoStarted(MaxAd ad) {
	}

	@Override
	public void onRewardedVideoCompleted(MaxAd ad) {
	}

	@Override
	public void onUserRewarded(MaxAd ad, MaxReward reward) {
		owner.notifyLoaded(adData, config);
	}
}
