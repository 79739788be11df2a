package ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.base.CachedAd;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.mediation.bridge.AdEventCallback;

/**
 * Passes the AdMob reward event for one request to RewardedAdManager.
 */
public class AdMobUserRewardListener implements OnUserEarnedRewardListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public AdMobUserRewardListener(RewardedAdManager builder, Activity a, CachedAd r, AdEventCallback c)
	{
		dispatcher = builder;
		activity = a;
		request = r;
		callback = c;
	}

	@Override
	public void onUserEarnedReward(@NonNull RewardItem rewardItem)
	{
		// The reward is reported as notifyLoaded; rewardItem is not read.
		dispatcher.notifyLoaded(request, callback);
	}
}
