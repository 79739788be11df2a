/*
 * Maps TikTok rewarded video events for one cached request onto RewardedAdManager, passing on the
 * request and AdEventCallback from construction. Show goes to notifyShown, a bar click goes to
 * notifyClicked and close goes to notifyClosed. The reward depends on the verify flag in
 * onRewardVerify, not on video completion. Completion, errors and skips send nothing.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.mediation.bridge.AdEventCallback;

public class TikTokRewardListener implements TTRewardVideoAd.RewardAdInteractionListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public TikTokRewardListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onAdShow()
	{
		dispatcher.notifyShown(activity, request, callback);
	}

	@Override
	public void onAdVideoBarClick()
	{
		dispatcher.notifyClicked(request, callback);
	}

	@Override
	public void onAdClose()
	{
		dispatcher.notifyClosed(request, callback);
	}

	@Override
	public void onVideoComplete()
	{

	}

	/**
	 * A video error sends no close, so this listener tells the caller nothing unless onAdClose
	 * follows.
	 */
	@Override
	public void onVideoError()
	{

	}

	/**
	 * rewardAmount, rewardName, code and msg are never read, and a false rewardVerify sends
	 * nothing.
	 */
	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg)
	{
		// notifyRewarded is sent only when the network verified the reward.
		if (rewardVerify) dispatcher.notifyRewarded(request, callback);
	}

	@Override
	public void onSkippedVideo()
	{

	}
}
