package ads.mediation;

import app.ads.base.CachedAd;

import ads.mediation.bridge.AdEventCallback;

public class NotifyRunnable implements Runnable
{
	public final AdEventCallback callback;
	public final CachedAd request;
	
	public NotifyRunnable(RewardedAdManager dispatcher, AdEventCallback callback, CachedAd request)
	{
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run()
	{
		// A null callback makes this a no-op. Otherwise request must be non-null, and false is
		// always passed for shown.
		if (callback != null)
			callback.onAdClosed(request.adType, false);
	}
}
