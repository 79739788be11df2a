package com.mediation.wrapper.entity.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.mediation.MediationAdRenderer;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdHost;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdProviderConfig;

/**
 * Ad slot of a screen: a frame that a MediationAdRenderer loads the waterfall into and renders the
 * first fill in. Each setup starts a new renderer; destroy is final for that renderer.
 */
public class MediationNativeAdView extends FrameLayout {

    public MediationAdRenderer renderer;
    public boolean autoShow;

    public MediationNativeAdView(Context context) {
        super(context);
    }

    public MediationNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(String adSourceName, AdProviderConfig config, AdHost host) {
        if (renderer != null) {
            renderer.destroy();
        }
        renderer = new MediationAdRenderer(this);
        renderer.setAdSourceName(adSourceName);
        renderer.providerConfig = config;
        renderer.host = host;
    }

    // Load progress: onAdLoaded means loaded, onAdFailed(last = true) means nothing filled.
    public void setLoadListener(AdLoadListener listener) {
        if (renderer != null) {
            renderer.listener = listener;
        }
    }

    // Shown, clicked, reward and close events of the rendered ad.
    public void setEventForwarder(AdEventCallback callback) {
        if (renderer != null) {
            renderer.callback = callback;
        }
    }

    public void load(boolean canRetry) {
        if (renderer != null) {
            renderer.loadAds(canRetry);
        }
    }

    public void load() {
        load(true);
    }

    // The renderer ignores a load while one is running, so this never starts a second one.
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        if (autoShow) {
            load(true);
        }
    }

    public void destroy() {
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
    }
}
