/*
 * Each callback uses the request and AdEventCallback fixed at construction, and only the show
 * event passes the activity. Video completion and skip are ignored, so a skip produces no
 * notification of its own.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.mediation.bridge.AdEventCallback;

/**
 * Maps TikTok full-screen video events for one request onto RewardedAdManager. Show goes to
 * notifyShown, bar click to notifyClicked, close to notifyClosed.
 */
public class TikTokFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public TikTokFullScreenListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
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

	/**
	 * Completion does not lead to notifyRewarded, and this listener never reports a reward.
	 */
	@Override
	public void onVideoComplete()
	{

	}

	@Override
	public void onSkippedVideo()
	{

	}
}
