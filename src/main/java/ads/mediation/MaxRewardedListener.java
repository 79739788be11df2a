package ads.mediation;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

/**
 * Maps AppLovin MAX rewarded events onto the owner as MaxInterstitialListener does; the user reward
 * is reported through notifyRewarded. Video start and completion are ignored.
 */
public class MaxRewardedListener extends MaxInterstitialListener implements MaxRewardedAdListener {
	public MaxRewardedListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback callback) {
		super(owner, activity, adData, callback);
	}

	@Override
	public void onRewardedVideoStarted(MaxAd ad) {
	}

	@Override
	public void onRewardedVideoCompleted(MaxAd ad) {
	}

	@Override
	public void onUserRewarded(MaxAd ad, MaxReward reward) {
		owner.notifyRewarded(adData, callback);
	}
}
