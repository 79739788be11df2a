package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import ads.mediation.bridge.AdEventCallback;

/**
 * Holds the arguments for showAd on one request and calls it when run, so the show can be
 * deferred.
 */
public class ShowAdRunnable implements Runnable
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public ShowAdRunnable(RewardedAdManager builder, Activity a, CachedAd r, AdEventCallback c)
	{
		dispatcher = builder;
		activity = a;
		request = r;
		callback = c;
	}

	@Override
	public void run()
	{
		dispatcher.showAd(activity, request, callback);
	}
}
