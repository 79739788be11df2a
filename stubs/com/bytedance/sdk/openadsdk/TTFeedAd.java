// Stand-in for the Pangle SDK (not served): TTFeedAd, a native feed ad whose creative is a blank view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    /** Image mode of a video creative, which comes with its own view. */
    static final int IMAGE_MODE_VIDEO = 5;
    private final View adView;

    TTFeedAd(Context context) {
        adView = new FrameLayout(context);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    public View getAdView() {
        return adView;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }
}
