/*
 * Forwards TTNativeAd interactions to MediationAdRenderer for the renderer and adapter given at
 * construction. Both a general click and a creative click are reported as clicks, and onAdShow
 * reports an impression.
 */
package ads.mediation;

import android.view.View;

import app.ads.base.BaseAdAdapter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class TTNativeAdListener implements TTNativeAd.AdInteractionListener {

    public final MediationAdRenderer renderer;
    public final BaseAdAdapter adData;

    public TTNativeAdListener(MediationAdRenderer renderer, BaseAdAdapter cachedAd) {
        this.renderer = renderer;
        this.adData = cachedAd;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        MediationAdRenderer.reportClick(renderer, adData);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        MediationAdRenderer.reportClick(renderer, adData);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        MediationAdRenderer.reportImpression(renderer, adData);
    }
};
