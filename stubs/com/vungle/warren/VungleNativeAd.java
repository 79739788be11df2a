// Stand-in for the Vungle SDK (not served): VungleNativeAd (MREC), rendered as a blank view; going on screen counts as start and view.
package com.vungle.warren;

import android.view.View;
import android.widget.FrameLayout;

public class VungleNativeAd {
    private final String placementId;
    private final PlayAdCallback callback;
    private View view;

    VungleNativeAd(String placementId, PlayAdCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    public View renderNativeView() {
        if (view == null) {
            FrameLayout v = new FrameLayout(Vungle.appContext);
            v.setMinimumHeight((int) (AdConfig.AdSize.VUNGLE_MREC.getHeight() * v.getResources().getDisplayMetrics().density));
            v.setOnClickListener(c -> {
                if (callback != null) callback.onAdClick(placementId);
            });
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attached) {
                    attached.removeOnAttachStateChangeListener(this);
                    if (callback != null) {
                        attached.post(() -> {
                            callback.onAdStart(placementId);
                            callback.onAdViewed(placementId);
                        });
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View detached) {
                }
            });
            view = v;
        }
        return view;
    }

    public void finishDisplayingAd() {
        view = null;
    }
}
