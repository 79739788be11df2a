package ads.mediation;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;

/**
 * Maps MoPub interstitial events onto the owner. Shown calls notifyShown, a click calls
 * notifyClicked, and dismissal reports closed. Load and failure are ignored, so a failed load never
 * reports closed.
 */
public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
	public final Activity activity;
	public final CachedAd adData;
	public final AdEventCallback callback;
	public final RewardedAdManager owner;

	public MoPubInterstitialListener(RewardedAdManager owner, Activity activity, CachedAd adData, AdEventCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.adData = adData;
		this.callback = callback;
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		owner.notifyShown(activity, adData, callback);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		owner.notifyClicked(adData, callback);
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		owner.notifyClosed(adData, callback);
	}
}
