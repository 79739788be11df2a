/*
 * Turns Facebook interstitial events for one cached request into RewardedAdManager notifications,
 * carrying the request and AdEventCallback it was built with. A click goes to notifyClicked, the
 * logged impression goes to notifyShown and dismissal goes to notifyClosed. The load and error
 * callbacks do nothing.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.mediation.bridge.AdEventCallback;

public class FacebookInterstitialListener implements InterstitialAdListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;

	public FacebookInterstitialListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}
	
	/**
	 * Errors are ignored, so onInterstitialDismissed is the only source of notifyClosed in this
	 * listener.
	 */
	@Override
	public void onError(Ad ad, AdError adError)
	{

	}

	@Override
	public void onAdLoaded(Ad ad)
	{
		
	}

	@Override
	public void onAdClicked(Ad ad)
	{
		dispatcher.notifyClicked(request, callback);
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
		// notifyShown is driven by the impression log; onInterstitialDisplayed does nothing.
		dispatcher.notifyShown(activity, request, callback);
	}

	@Override
	public void onInterstitialDisplayed(Ad ad)
	{
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad)
	{
		dispatcher.notifyClosed(request, callback);
	}
}
