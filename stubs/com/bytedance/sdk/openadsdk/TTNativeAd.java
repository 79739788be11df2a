// Stand-in for the Pangle SDK (not served): TTNativeAd, base of the native ads.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    /**
     * Click views report onAdClicked, the other creative views onAdCreativeClick; the impression is
     * reported once, after the views are registered.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> creativeViews, List<View> clickViews,
                                           final AdInteractionListener listener) {
        if (creativeViews != null) {
            for (View view : creativeViews) {
                if (view != null) {
                    view.setOnClickListener(v -> {
                        if (listener != null) listener.onAdCreativeClick(v, TTNativeAd.this);
                    });
                }
            }
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> {
                        if (listener != null) listener.onAdClicked(v, TTNativeAd.this);
                    });
                }
            }
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(TTNativeAd.this));
        }
    }
}
