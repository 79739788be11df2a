/*
 * Relays AdMob full-screen content events for one cached ad request to RewardedAdManager, passing
 * on the request and the AdEventCallback it was built with. Dismissal and a failure to show both
 * end in notifyClosed, so the caller gets one close path for both. Only the show event passes the
 * activity.
 */
package ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.base.CachedAd;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.mediation.bridge.AdEventCallback;

public class AdMobDismissCallback extends FullScreenContentCallback
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public AdMobDismissCallback(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onAdDismissedFullScreenContent()
	{
		dispatcher.notifyClosed(request, callback);
	}

	/**
	 * adError is not read, so every show failure looks the same to the caller.
	 */
	@Override
	public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError)
	{
		dispatcher.notifyClosed(request, callback);
	}

	@Override
	public void onAdShowedFullScreenContent()
	{
		dispatcher.notifyShown(activity, request, callback);
	}
	
}
