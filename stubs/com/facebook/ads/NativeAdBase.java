// Stand-in for the Facebook Audience Network SDK (not served): NativeAdBase, shared by NativeAd and NativeBannerAd; fill only when adstub.AdStubs.fill is on.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

import adstub.AdStubs;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    NativeAdListener listener;
    boolean loaded;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Unlike the Audience Network SDK, no request is made and the config is ignored: the result
     * depends only on AdStubs.fill, and a fill reports onAdLoaded and onMediaDownloaded back to
     * back.
     */
    public void loadAd(NativeLoadAdConfig config) {
        final boolean fill = AdStubs.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = fill;
            if (listener == null) return;
            if (fill) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // A placeholder ad has blank texts.
    public String getAdHeadline() {
        return loaded ? "" : null;
    }

    public String getAdBodyText() {
        return loaded ? "" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "" : null;
    }

    /** Clicks on the registered views report onAdClicked; the impression is logged once the views are registered. */
    void register(View view, List<View> clickableViews) {
        if (!loaded) return;
        for (View v : clickableViews != null ? clickableViews : Collections.singletonList(view)) {
            if (v != null) v.setOnClickListener(c -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) listener.onLoggingImpression(this);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static class Image {
    }

    public class NativeAdLoadConfigBuilder {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig();
        }
    }

    public static class NativeLoadAdConfig {
    }
}
