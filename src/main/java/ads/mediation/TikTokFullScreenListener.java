package ads.mediation;

import android.app.Activity;

import app.ads.base.CachedAd;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.mediation.bridge.AdEventCallback;

/**
 * Maps TikTok full-screen video events for one request onto RewardedAdManager. Show goes to
 * showAd, bar click to notifyImpression, close to notifyClosed.
 */
public class TikTokFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;
	
	public TikTokFullScreenListener(RewardedAdManager builder, Activity a, CachedAd r, AdEventCallback c)
	{
		dispatcher = builder;
		activity = a;
		request = r;
		callback = c;
	}

	@Override
	public void onAdShow()
	{
		dispatcher.showAd(activity, request, callback);
	}

	@Override
	public void onAdVideoBarClick()
	{
		dispatcher.notifyImpression(request, callback);
	}

	@Override
	public void onAdClose()
	{
		dispatcher.notifyClosed(request, callback);
	}

	/**
	 * Completion and skip send nothing, so close is the only end event.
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
