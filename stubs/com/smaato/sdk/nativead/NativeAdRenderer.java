// Stand-in for the Smaato SDK (not served): NativeAdRenderer, binds a loaded native ad to the app's views.
package com.smaato.sdk.nativead;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer {
    private final NativeAd nativeAd;
    private final NativeAdAssets assets = new NativeAdAssets("", "", "", null, new ArrayList<>());

    NativeAdRenderer(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAdAssets getAssets() {
        return assets;
    }

    /** The impression is reported once the view is registered. */
    public void registerForImpression(View view) {
        new Handler(Looper.getMainLooper()).post(() -> nativeAd.listener.onAdImpressed(nativeAd));
    }

    public void registerForClicks(List<? extends View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> nativeAd.listener.onAdClicked(nativeAd));
        }
    }
}
