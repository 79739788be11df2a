package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.facebook.ads.RewardedVideoAdListener;

import ads.mediation.bridge.AdEventCallback;

/**
 * Facebook rewarded video events for one request mapped onto RewardedAdManager, as
 * FacebookInterstitialListener does; a completed video is the reward.
 */
public class FacebookRewardedListener extends FacebookInterstitialListener implements RewardedVideoAdListener
{
	public FacebookRewardedListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		super(dispatcher, activity, request, callback);
	}

	@Override
	public void onRewardedVideoCompleted()
	{
		dispatcher.notifyRewarded(request, callback);
	}

	@Override
	public void onRewardedVideoClosed()
	{
		dispatcher.notifyClosed(request, callback);
	}
}
