// Stand-in for the Facebook Audience Network SDK (not served): NativeAd; a placeholder ad has no icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public NativeAdBase.Image getAdIcon() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    // The icon is an ImageView or a MediaView in the callers, so it is taken as a View.
    public void registerViewForInteraction(View view, MediaView mediaView, View adIconView, List<View> clickableViews) {
        register(view, clickableViews);
    }
}
