package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import ads.mediation.bridge.AdEventCallback;

/**
 * Holds the arguments for notifyShown on one request and calls it when run, so the show can be
 * deferred.
 */
public class ShowAdRunnable implements Runnable
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public ShowAdRunnable(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		dispatcher.notifyShown(activity, request, callback);
	}
}
