/*
 * Maps InMobi interstitial events for one cached request onto RewardedAdManager, and each call
 * carries the request and AdEventCallback given at construction. Display goes to notifyShown with
 * the activity, a click goes to notifyClicked and unlocked rewards go to notifyRewarded. Both
 * dismissal and a failed display end in notifyClosed, so a display failure follows the same close
 * path as a normal dismissal.
 */
package ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.base.CachedAd;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

import ads.mediation.bridge.AdEventCallback;

public class InMobiInterstitialListener extends InterstitialAdEventListener
{
	public final RewardedAdManager dispatcher;
	public final Activity activity;
	public final CachedAd request;
	public final AdEventCallback callback;

	public InMobiInterstitialListener(RewardedAdManager dispatcher, Activity activity, CachedAd request, AdEventCallback callback)
	{
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onRewardsUnlocked(@NonNull InMobiInterstitial ad, Map<Object, Object> rewards)
	{
		// Unlocked rewards are reported as notifyRewarded; the reward map is not read.
		dispatcher.notifyRewarded(request, callback);
	}

	/**
	 * A dismissal is reported whether or not rewards were unlocked before it.
	 */
	@Override
	public void onAdDismissed(@NonNull InMobiInterstitial ad)
	{
		dispatcher.notifyClosed(request, callback);
	}

	@Override
	public void onAdDisplayed(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info)
	{
		dispatcher.notifyShown(activity, request, callback);
	}
	
	@Override
	public void onAdClicked(@NonNull InMobiInterstitial ad, Map<Object, Object> params)
	{
		// A click is reported as notifyClicked.
		dispatcher.notifyClicked(request, callback);
	}

	/**
	 * The failure details are not passed on, and the caller receives only a close.
	 */
	@Override
	public void onAdDisplayFailed(@NonNull InMobiInterstitial ad)
	{
		dispatcher.notifyClosed(request, callback);
	}
}
