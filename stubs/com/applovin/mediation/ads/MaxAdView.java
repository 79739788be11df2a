// Stand-in for the AppLovin MAX SDK (not served): MaxAdView banner/MREC, a blank view once loaded (fill only when adstub.AdStubs.fill is on).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import adstub.AdStubs;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private boolean loaded;
    private boolean displayed;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.ad = StubAds.ad(adUnitId, adFormat);
        setMinimumHeight((int) (adFormat.getHeight() * activity.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked(ad);
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which requests a real banner, this stub only posts a fill or no-fill result,
     * chosen by AdStubs.fill at the moment loadAd is called.
     */
    public void loadAd() {
        final boolean fill = AdStubs.fill;
        StubAds.post(() -> {
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, StubAds.error(StubAds.NO_FILL, "No fill"));
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A loaded banner reports itself displayed the first time it goes on screen.
        if (loaded && !displayed) {
            displayed = true;
            post(() -> {
                if (listener != null) listener.onAdDisplayed(ad);
            });
        }
    }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
