/*
 * Passes the Facebook native ad's clicks and logged impressions to MediationAdRenderer's static
 * report methods, along with the renderer and adapter given at construction. Media download, error
 * and load events are accepted and ignored, so loading results do not come through this listener.
 */
package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAdListener implements NativeAdListener {

    public final MediationAdRenderer renderer;
    public final BaseAdAdapter adData;

    public FacebookNativeAdListener(MediationAdRenderer renderer, BaseAdAdapter adData) {
        this.renderer = renderer;
        this.adData = adData;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {
        MediationAdRenderer.reportClick(renderer, adData);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        MediationAdRenderer.reportImpression(renderer, adData);
    }
};
