/*
 * Adapts the MoPub rewarded-ads RewardCallback for one cached request onto RewardedAdManager, with
 * one notify call for each callback. Each call uses the request and AdEventCallback stored at
 * construction, and only onAdShow passes the activity.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;
import ads.mopub.MoPubRewardedAdsListener;

import ads.mediation.bridge.AdEventCallback;

public class FullScreenAdListener implements MoPubRewardedAdsListener.RewardCallback
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public FullScreenAdListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}
	
	@Override
	public void onAdComplete()
	{
		// Completion is reported as notifyRewarded.
		dispatcher.notifyRewarded(request, callback);
	}

	@Override
	public void onAdClick()
	{
		dispatcher.notifyClicked(request, callback);
	}

	/**
	 * The close is forwarded whether or not onAdComplete ran first, so a close without a reward is
	 * possible.
	 */
	@Override
	public void onAdClose()
	{
		dispatcher.notifyClosed(request, callback);
	}

	@Override
	public void onAdShow()
	{
		dispatcher.notifyShown(activity, request, callback);
	}
	
}
