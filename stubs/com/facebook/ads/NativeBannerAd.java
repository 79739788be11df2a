// Stand-in for the Facebook Audience Network SDK (not served): NativeBannerAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    // The icon is a MediaView or an ImageView in the callers, so it is taken as a View.
    public void registerViewForInteraction(View view, View adIconView, List<View> clickableViews) {
        register(view, clickableViews);
    }
}
