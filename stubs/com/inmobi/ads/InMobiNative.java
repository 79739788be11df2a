// Stand-in for the InMobi SDK (not served): InMobiNative; fill only when adstub.AdStubs.fill is on; a placeholder ad has blank texts,
// no icon and a blank primary view.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.NativeAdEventListener;

import adstub.AdStubs;

public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    private boolean loaded;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fill = AdStubs.fill;
        StubPost.post(() -> {
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoadSucceeded(this, new AdMetaInfo(String.valueOf(placementId)));
            else listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public String getAdTitle() {
        return loaded ? "" : null;
    }

    public String getAdDescription() {
        return loaded ? "" : null;
    }

    public String getAdCtaText() {
        return loaded ? "" : null;
    }

    public String getAdIconUrl() {
        return null;
    }

    /** A blank view of the given width; showing it counts as the impression. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int viewWidthInPixels) {
        if (!loaded) return null;
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(viewWidthInPixels > 0 ? viewWidthInPixels : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        StubPost.post(() -> {
            if (listener != null) listener.onAdImpressed(this);
        });
        return view;
    }

    /** Records the click; a placeholder ad has no landing page to open. */
    public void reportAdClickAndOpenLandingPage() {
        if (loaded && listener != null) listener.onAdClicked(this);
    }
}
