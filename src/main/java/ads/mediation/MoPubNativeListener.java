package ads.mediation;

import android.view.View;

import app.ads.base.BaseAdAdapter;

import com.mopub.nativeads.NativeAd;

/**
 * MoPub native listener. Impressions call refreshAdView and clicks call trackImpression.
 */
public class MoPubNativeListener implements NativeAd.MoPubNativeEventListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public MoPubNativeListener(MediationAdRenderer a, BaseAdAdapter _adInfo)
	{
		tracker = a;
		adInfo = _adInfo;
	}
	
	@Override
	public void onImpression(View p1)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}

	@Override
	public void onClick(View p1)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}
	
	
}
