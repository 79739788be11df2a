package ads.mediation;

import app.ads.base.BaseAdAdapter;

/**
 * Wraps a renderer view refresh for one ad, so it can be posted and run later.
 */
public class ImpressionRunnable2 implements Runnable {

    public final MediationAdRenderer adapter;
    public final BaseAdAdapter adData;

    public ImpressionRunnable2(MediationAdRenderer adapter, BaseAdAdapter cachedAd) {
        this.adapter = adapter;
        this.adData = cachedAd;
    }

    @Override
    public void run() {
        MediationAdRenderer.refreshAdView(adapter, adData);
    }

};
