package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import ads.mediation.bridge.AdEventCallback;

/**
 * Facebook rewarded video events for one request mapped onto RewardedAdManager, as
 * FacebookInterstitialListener does; a completed video is the reward. Errors and loads send nothing.
 */
public class FacebookRewardedListener implements RewardedVideoAdListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;

	public FacebookRewardedListener(RewardedAdManager builder, Activity a, CachedAd r, AdEventCallback c)
	{
		dispatcher = builder;
		activity = a;
		request = r;
		callback = c;
	}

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
		dispatcher.notifyImpression(request, callback);
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
		dispatcher.showAd(activity, request, callback);
	}

	@Override
	public void onRewardedVideoCompleted()
	{
		dispatcher.notifyLoaded(request, callback);
	}

	@Override
	public void onRewardedVideoClosed()
	{
		dispatcher.notifyClosed(request, callback);
	}
}
