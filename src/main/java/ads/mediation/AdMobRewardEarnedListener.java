/*
 * Sends the AdMob earned-reward event for one cached request to RewardedAdManager as
 * notifyRewarded, with the request and AdEventCallback given at construction. The activity field
 * is stored but never read by this listener.
 */
package ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.base.CachedAd;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.mediation.bridge.AdEventCallback;

public class AdMobRewardEarnedListener implements OnUserEarnedRewardListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	/**
	 * All four references are kept as given, and none is checked for null here.
	 */
	public AdMobRewardEarnedListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onUserEarnedReward(@NonNull RewardItem rewardItem)
	{
		// The earned reward is reported as notifyRewarded; rewardItem is not read.
		dispatcher.notifyRewarded(request, callback);
	}
}
