// Stand-in for the Facebook Audience Network SDK (not served): banner AdView, a blank view once loaded (fill only when adstub.AdStubs.fill is on).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setMinimumHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked(this);
        });
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * No request is made: fill is AdStubs.fill as read at this call, the config is ignored, and
     * the banner stays a blank view.
     */
    public void loadAd(AdViewLoadConfig config) {
        final boolean fill = AdStubs.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The impression is logged once, when a loaded banner first goes on screen.
        if (loaded && !impressionLogged) {
            impressionLogged = true;
            post(() -> {
                if (listener != null) listener.onLoggingImpression(this);
            });
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }

    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }

    public static class AdViewLoadConfig {
    }
}
