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
	
	public MoPubNativeListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onImpression(View view)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}

	@Override
	public void onClick(View view)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}
	
	
}
