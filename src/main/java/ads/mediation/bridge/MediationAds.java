/*
 * Static entry points let an outside caller load, inspect, show and cancel full-screen ads kept in
 * the RewardedAdManager singleton, each addressed by an int id. loadAd wraps the caller's
 * placement list, activity and AdLoadListener in a CachedAdTask, queues it on TaskRunner and files
 * it in loadersById; closeAd destroys such a loader. Cached ads live in adsById: getAdType reads
 * an entry and removes it only if stale, while showAd always takes the entry out. showAd then
 * branches on the ad's MediationType to cast ad.ad to the matching SDK object, attach a listener
 * that relays events to the caller's AdEventCallback, and start the show. Some branches also
 * record the ad or callback in an SDK-specific map: Unity pendingAds, MoPub showCallbacks,
 * AdColony pendingRequests, and the Smaato and Tapjoy managers.
 */
package ads.mediation.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAds;
import com.safedk.android.internal.special.SpecialsBridge;
import com.tapjoy.TJPlacement;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.util.List;

import ads.mediation.AdMobFullScreenCallback;
import ads.mediation.AdMobDismissCallback;
import ads.mediation.AdMobRewardEarnedListener;
import ads.mediation.AdMobUserRewardListener;
import ads.mediation.AdEventListener;
import ads.mediation.MediationManager;
import ads.mediation.BaseAdCache;
import ads.mediation.FacebookInterstitialListener;
import ads.mediation.FacebookRewardedListener;
import ads.mediation.FullScreenAdListener;
import ads.mediation.InMobiInterstitialListener;
import ads.mediation.RefreshRunnable;
import ads.mediation.MaxInterstitialListener;
import ads.mediation.MaxRewardedListener;
import ads.mediation.MoPubInterstitialListener;
import ads.mediation.NotifyRunnable;
import ads.mediation.RewardedAdManager;
import ads.mediation.RewardedFullScreenCallback;
import ads.mediation.ShowAdRunnable;
import ads.mediation.TikTokFullScreenListener;
import ads.mediation.TikTokRewardListener;
import ads.mediation.VungleAdCallback;
import app.ads.base.CachedAd;
import app.ads.mediation.smaato.SmaatoInterstitialManager;
import app.ads.mediation.smaato.SmaatoRewardedManager;
import app.ui.threading.TaskRunner;
import ads.unity.UnityAdsListener;
import ads.unity.UnityShowListener;
import ads.mopub.MoPubRewardedAdsListener;
import ads.tapjoy.AdDisplayTask;
import ads.tapjoy.TapjoyManager;
import ads.tapjoy.TapjoyVideoListener;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;

public class MediationAds
{
	/**
	 * The returned id is request.hashCode(), the same key used in loadersById, so closeAd can find
	 * and destroy this loader later.
	 */
	static public int loadAd(String adId, List<AdPlacement> priorityAdList, Activity activity, AdLoadListener callback)
	{
		BaseAdCache cache = RewardedAdManager.getInstance();

		// Each helper is an inner-class instance built with cache.new, so the task, its listener
		// wrapper and its config are all bound to the RewardedAdManager instance.
		BaseAdCache.CachedAdTask request = cache.new CachedAdTask(null);
		request.setAdSourceName(adId);
		request.listener = cache.new ForwardingCallback(callback);
		request.providerConfig = cache.new AdRequestConfig(priorityAdList, activity);
		// The host is MediationManager.EmptyCallbacks rather than anything the caller supplies.
		request.host = new MediationManager.EmptyCallbacks();

		// A zero delay still hands the refresh to TaskRunner instead of running it inside this
		// call. The loader entry is stored right after it is posted.
		TaskRunner.runDelayed(0L, new RefreshRunnable(cache, request));

		cache.loadersById.put(request.hashCode(), request);
		return request.hashCode();
	}

	/**
	 * Returns the cached ad's type if the entry exists and is fresh, otherwise MEDIATION_UNKNOWN.
	 * A fresh entry is left in place, so calling this before showAd does not consume the ad; a
	 * stale hit is removed, so a second call on that id also yields MEDIATION_UNKNOWN.
	 */
	static public MediationType getAdType(int adId)
	{
		BaseAdCache cache = RewardedAdManager.getInstance();
		CachedAd ad = cache.adsById.get(adId);

		MediationType type;

		if (ad != null)
		{
			if (ad.isFresh())
			{
				type = ad.adType;
			}
			else
			{
				// Stale ads are dropped from the cache
				cache.adsById.remove(Integer.valueOf(adId));
				type = MediationType.MEDIATION_UNKNOWN;
			}
		}
		else
		{
			type = MediationType.MEDIATION_UNKNOWN;
		}

		return type;
	}

	/**
	 * Returns true as soon as a fresh ad is found, even when its branch ends up showing nothing.
	 * Examples are a Unity placement that is not READY, an expired AdColony ad, an IronSource
	 * type, or a type no branch matches. false means the id was absent or stale.
	 */
	static public boolean showAd(@NonNull Activity activity, int adId, AdEventCallback callback)
	{
		boolean result = false;

		RewardedAdManager manager = RewardedAdManager.getInstance();
		// The entry is removed before the freshness check, so a stale ad is discarded too, and
		// each cached entry can reach a show branch at most once.
		CachedAd ad = manager.adsById.remove(Integer.valueOf(adId));

		if (ad != null)
		{
			if (ad.isFresh())
			{
				result = true;

				// Each branch casts ad.ad to the object the loader stored for that type. A
				// mismatch between adType and the stored object throws ClassCastException here.
				if (ad.adType == MediationType.MEDIATION_ADMOB_FULL)
				{
					InterstitialAd adObject = (InterstitialAd) ad.ad;
					// The full-screen callback is attached before the show call, so the first show
					// events already reach the caller.
					adObject.setFullScreenContentCallback(new AdMobFullScreenCallback(manager, activity, ad, callback));

					SpecialsBridge.interstitialAdShow(adObject, activity);
				}
				else if (ad.adType == MediationType.MEDIATION_ADMOB_REWARD)
				{
					RewardedAd adObject = (RewardedAd) ad.ad;
					adObject.setFullScreenContentCallback(new RewardedFullScreenCallback(manager, activity, ad, callback));

					// The reward arrives through the listener passed to the show call. Dismissal
					// and show failures come through the full-screen callback set above.
					SpecialsBridge.rewardedAdShow(adObject, activity, new AdMobRewardEarnedListener(manager, activity, ad, callback));
				}
				else if (ad.adType == MediationType.MEDIATION_ADMOB_REWARD_FULL)
				{
					RewardedInterstitialAd adObject = (RewardedInterstitialAd) ad.ad;
					adObject.setFullScreenContentCallback(new AdMobFullScreenCallback(manager, activity, ad, callback));

					// Rewarded interstitials reuse the plain interstitial's full-screen callback
					// and get the reward through the listener handed to show.
					adObject.show(activity, new AdMobUserRewardListener(manager, activity, ad, callback));
				}
				else if (ad.adType == MediationType.MEDIATION_FACEBOOK_FULL)
				{
					com.facebook.ads.InterstitialAd adObject = (com.facebook.ads.InterstitialAd) ad.ad;
					// For Audience Network, the listener is supplied through the load-config
					// builder before show is called.
					adObject.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(manager, activity, ad, callback));

					adObject.show();
				}
				else if (ad.adType == MediationType.MEDIATION_FACEBOOK_REWARD)
				{
					RewardedVideoAd adObject = (RewardedVideoAd) ad.ad;
					adObject.buildLoadAdConfig().withAdListener(new FacebookRewardedListener(manager, activity, ad, callback));

					adObject.show();
				}
				else if (ad.adType == MediationType.MEDIATION_APPLOVIN_FULL)
				{
					MaxInterstitialAd adObject = (MaxInterstitialAd) ad.ad;
					adObject.setListener(new MaxInterstitialListener(manager, activity, ad, callback));

					adObject.showAd();
				}
				else if (ad.adType == MediationType.MEDIATION_APPLOVIN_REWARD)
				{
					MaxRewardedAd adObject = (MaxRewardedAd) ad.ad;
					adObject.setListener(new MaxRewardedListener(manager, activity, ad, callback));

					adObject.showAd();
				}
				else if (AdMediationManager.isOneOf(ad.adType, new MediationType[] { MediationType.MEDIATION_UNITY_FULL, MediationType.MEDIATION_UNITY_REWARD }))
				{
					// Lazily create the shared Unity listener
					if (UnityAdsListener.instance == null)
					{
						// The second null check inside the lock keeps two threads from each
						// creating a listener.
						synchronized (UnityAdsListener.class)
						{
							if (UnityAdsListener.instance == null)
							{
								UnityAdsListener.instance = new UnityAdsListener();
							}
						}
					}

					UnityAdsListener client = UnityAdsListener.instance;
					// Only a READY placement is shown. Otherwise notifyClosed is called with the
					// ad and callback, and showAd still returns true.
					if (UnityAds.getPlacementState(((AdPlacement) ad.ad).placementId) == UnityAds.PlacementState.READY)
					{
						UnityAds.show(activity, ((AdPlacement) ad.ad).placementId, new UnityShowListener(client, activity, ad, callback));

						// Only rewarded Unity ads are parked in pendingAds, keyed by placement id
						// with the callback in eventCallback. A second rewarded show on the same placement
						// replaces the earlier entry.
						if (ad.adType == MediationType.MEDIATION_UNITY_REWARD)
						{
							ad.eventCallback = callback;
							client.pendingAds.put(((AdPlacement) ad.ad).placementId, ad);
						}
					}
					else
					{
						RewardedAdManager.getInstance().notifyClosed(ad, callback);
					}
				}
				else if (ad.adType == MediationType.MEDIATION_VUNGLE_FULL || ad.adType == MediationType.MEDIATION_VUNGLE_REWARD)
				{
					// Vungle also plays from the stored AdPlacement's id. The null argument passes
					// no per-play AdConfig, and events go to VungleAdCallback.
					Vungle.playAd(((AdPlacement) ad.ad).placementId, null,
							new VungleAdCallback(manager, activity, ad, callback));
				}
				else if (ad.adType == MediationType.MEDIATION_ADMOB_OPEN)
				{
					AppOpenAd appAd = (AppOpenAd) ad.ad;
					appAd.setFullScreenContentCallback(new AdMobDismissCallback(manager, activity, ad, callback));
					appAd.show(activity);
				}
				else if (ad.adType == MediationType.MEDIATION_IRON_FULL || ad.adType == MediationType.MEDIATION_IRON_REWARD)
				{
					// Nothing is shown here for IronSource ads
				}
				else if (ad.adType == MediationType.MEDIATION_FACEBOOK_NATIVE_FULL || ad.adType == MediationType.MEDIATION_ADMOB_NATIVE_FULL
						|| ad.adType == MediationType.MEDIATION_MP_NATIVE_FULL || ad.adType == MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2
						|| ad.adType == MediationType.MEDIATION_ADMOB_NATIVE_FULL2 || ad.adType == MediationType.MEDIATION_INMOBI_NATIVE_FULL
						|| ad.adType == MediationType.MEDIATION_SMAATO_NATIVE_FULL)
				{
					// Native full-screen types are handed to the binder provider with the
					// priority, placement, type and the Integer kept in ad.ad. If it returns
					// false, NotifyRunnable is queued with zero delay, so the callback is not
					// invoked inside this call.
					if(!AdMediationManager.getInstance().getBinderProvider()
							.showFullScreenAd(ad.priority, ad.placement, ad.adType, (Integer) ad.ad, callback))
					{
						TaskRunner.runDelayed(0L, new NotifyRunnable(manager, callback, ad));
					}
				}
				else if (ad.adType == MediationType.MEDIATION_MP_FULL || ad.adType == MediationType.MEDIATION_FACEBOOK_FULL2 || ad.adType == MediationType.MEDIATION_ADMOB_FULL2)
				{
					// The MP_FULL, FACEBOOK_FULL2 and ADMOB_FULL2 types all hold a
					// MoPubInterstitial and share this path.
					MoPubInterstitial adObject = (MoPubInterstitial) ad.ad;
					adObject.setInterstitialAdListener(new MoPubInterstitialListener(manager, activity, ad, callback));

					adObject.show();
				}
				else if (ad.adType == MediationType.MEDIATION_MP_REWARD || ad.adType == MediationType.MEDIATION_FACEBOOK_REWARD2 || ad.adType == MediationType.MEDIATION_ADMOB_REWARD2)
				{
					MoPubRewardedAdsListener client = MoPubRewardedAdsListener.getInstance();
					AdPlacement placement = (AdPlacement) ad.ad;
					FullScreenAdListener listener = new FullScreenAdListener(manager, activity, ad, callback);

					// The ad is shown only if MoPub has a rewarded ad for the placement and no
					// show is already registered for it. showCallbacks is keyed by placement id,
					// so a second show on the same placement while one is registered takes the
					// else branch and gets onAdClose right away.
					if (MoPubRewardedAds.hasRewardedAd(placement.placementId) && !client.showCallbacks.containsKey(placement.placementId))
					{
						client.showCallbacks.put(placement.placementId, listener);
						MoPubRewardedAds.showRewardedAd(placement.placementId);
					}
					else
					{
						listener.onAdClose();
					}
				}
				else if (ad.adType == MediationType.MEDIATION_ADCPLONY_FULL || ad.adType == MediationType.MEDIATION_ADCPLONY_REWARD)
				{
					AdColonyInterstitial adObject = (AdColonyInterstitial) ad.ad;
					adObject.setListener(new AdEventListener(manager, activity, ad, callback));
					// AdColony's reward listener is process-wide, so the manager is registered
					// again on every AdColony show.
					AdColony.setRewardListener(manager);

					if (!adObject.isExpired())
					{
						// For a rewarded AdColony ad with a non-null callback, a PendingRequest is
						// stored under ad.adId.hashCode(). Two ads whose adId strings hash alike
						// would share one key, and the later one replaces the earlier. With a null
						// callback nothing is stored.
						if (ad.adType == MediationType.MEDIATION_ADCPLONY_REWARD && callback != null)
						{
							int requestId = ad.adId.hashCode();

							RewardedAdManager.PendingRequest request = manager.new PendingRequest(ad.placement, callback);
							manager.pendingRequests.put(requestId, request);
						}

						TaskRunner.runDelayed(0L, new ShowAdRunnable(manager, activity, ad, callback));
						adObject.show();
					}
					else
					{
						// An expired AdColony ad is not shown; notifyClosed is called instead.
						manager.notifyClosed(ad, callback);
					}
				}
				else if (ad.adType == MediationType.MEDIATION_INMOBI_FULL || ad.adType == MediationType.MEDIATION_INMOBI_REWARD)
				{
					com.inmobi.ads.InMobiInterstitial adObject = (com.inmobi.ads.InMobiInterstitial) ad.ad;
					adObject.setListener(new InMobiInterstitialListener(manager, activity, ad, callback));

					adObject.show();
				}
				else if (ad.adType == MediationType.MEDIATION_SMAATO_FULL)
				{
					SmaatoInterstitialManager smaManager = SmaatoInterstitialManager.getInstance();
					SmaatoInterstitialManager.InterstitialHolder holder = (SmaatoInterstitialManager.InterstitialHolder) ad.ad;

					com.smaato.sdk.interstitial.InterstitialAd adObject = holder.interstitialAd;
					// The callback rides in eventCallback, and the ad is registered under the holder id so
					// Smaato events can find it. If interstitialAd is null, the entry stays
					// registered and nothing is shown.
					ad.eventCallback = callback;

					// The manager's activity is overwritten on every show, so it always holds the
					// activity from the latest Smaato interstitial show.
					smaManager.activity = activity;
					smaManager.ads.put(holder.adId, ad);

					if (adObject != null)
					{
						adObject.showAd(activity);
					}
				}
				else if (ad.adType == MediationType.MEDIATION_SMAATO_REWARD)
				{
					SmaatoRewardedManager smaManager = SmaatoRewardedManager.getInstance();
					SmaatoRewardedManager.RewardedHolder holder = (SmaatoRewardedManager.RewardedHolder) ad.ad;

					com.smaato.sdk.rewarded.RewardedInterstitialAd adObject = holder.rewardedAd;
					// This follows the interstitial path, with the callback in eventCallback and
					// the ad under holder.adId. A null rewardedAd leaves the entry registered and
					// shows nothing.
					ad.eventCallback = callback;

					smaManager.ads.put(holder.adId, ad);

					if (adObject != null)
					{
						adObject.showAd();
					}
				}
				else if (ad.adType == MediationType.MEDIATION_TAPJOY_FULL || ad.adType == MediationType.MEDIATION_TAPJOY_REWARD)
				{
					TapjoyManager smaManager = TapjoyManager.getInstance();

					TapjoyManager.PlacementRequest holder = (TapjoyManager.PlacementRequest) ad.ad;
					TJPlacement adObject = holder.placement;

					// The ad is registered under requestId, with the callback in eventCallback, before any
					// content check.
					ad.eventCallback = callback;

					smaManager.activity = activity;
					smaManager.loadedAds.put(holder.requestId, ad);

					// A null placement leaves the ad registered and shows nothing. Content that is
					// not ready queues AdDisplayTask with zero delay and releases the request id.
					// Ready content gets a TapjoyVideoListener and is shown.
					if (adObject != null)
					{
						if (adObject.isContentReady())
						{
							adObject.setVideoListener(new TapjoyVideoListener(smaManager, ad, callback));

							adObject.showContent();
						}
						else
						{
							TaskRunner.runDelayed(0L, new AdDisplayTask(smaManager, ad, callback));
							smaManager.releaseRequest(holder.requestId);
						}
					}
				}
				else if (ad.adType == MediationType.MEDIATION_PANGLE_FULL)
				{
					// Pangle full-screen and rewarded ads each take their own interaction listener
					// before the show call.
					TTFullScreenVideoAd adObject = (TTFullScreenVideoAd) ad.ad;
					adObject.setFullScreenVideoAdInteractionListener(new TikTokFullScreenListener(manager, activity, ad, callback));

					adObject.showFullScreenVideoAd(activity);
				}
				else if (ad.adType == MediationType.MEDIATION_PANGLE_REWARD)
				{
					TTRewardVideoAd adObject = (TTRewardVideoAd) ad.ad;
					adObject.setRewardAdInteractionListener(new TikTokRewardListener(manager, activity, ad, callback));

					adObject.showRewardVideoAd(activity);
				}
			}
		}

		return result;
	}

	/**
	 * Only loaders created by loadAd are affected: a known id is removed from loadersById and
	 * destroyed, and an unknown id does nothing. Entries already in adsById are left cached.
	 */
	static public void closeAd(int adId)
	{
		BaseAdCache cache = RewardedAdManager.getInstance();

		// The containsKey guard keeps destroy from being called on a null result from remove.
		if (cache.loadersById.containsKey(adId))
		{
			cache.loadersById.remove(Integer.valueOf(adId)).destroy();
		}
	}
}
