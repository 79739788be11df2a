package ads.mediation;

import androidx.annotation.NonNull;

import app.ads.base.BaseAdAdapter;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Smaato banner listener. Impressions call refreshAdView and clicks call trackImpression; load,
 * failure and TTL expiry are ignored.
 */
public class SmaatoBannerListener implements BannerView.EventListener
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;
	
	public SmaatoBannerListener(MediationAdRenderer a, BaseAdAdapter _adInfo)
	{
		tracker = a;
		adInfo = _adInfo;
	}
	
	@Override
	public void onAdLoaded(@NonNull BannerView p1)
	{
		
	}

	@Override
	public void onAdFailedToLoad(@NonNull BannerView p1, @NonNull BannerError p2)
	{
		
	}

	@Override
	public void onAdImpression(@NonNull BannerView p1)
	{
		MediationAdRenderer.refreshAdView(tracker, adInfo);
	}

	@Override
	public void onAdClicked(@NonNull BannerView p1)
	{
		MediationAdRenderer.trackImpression(tracker, adInfo);
	}

	@Override
	public void onAdTTLExpired(@NonNull BannerView p1)
	{
		
	}
}
