package ads.mediation;

import app.ads.base.BaseAdAdapter;

/**
 * Wraps a renderer view refresh for one ad, so it can be posted and run later.
 */
public class MoPubBannerImpressionRunnable implements Runnable {

    public final MediationAdRenderer renderer;
    public final BaseAdAdapter adData;

    public MoPubBannerImpressionRunnable(MediationAdRenderer renderer, BaseAdAdapter cachedAd) {
        this.renderer = renderer;
        this.adData = cachedAd;
    }

    @Override
    public void run() {
        MediationAdRenderer.reportImpression(renderer, adData);
    }

};
