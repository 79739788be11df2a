/*
 * Bridges MoPub native ad events for one adapter to MediationAdRenderer's static helpers, passing
 * the tracker and adInfo set at construction. The view argument of each event is not read.
 */
package ads.mediation;

import android.view.View;

import app.ads.base.BaseAdAdapter;

import com.mopub.nativeads.NativeAd;

/**
 * MoPub native listener. Impressions call reportImpression and clicks call reportClick.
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
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}

	@Override
	public void onClick(View view)
	{
		MediationAdRenderer.reportClick(tracker, adInfo);
	}
	
	
}
