// Stand-in for the Vungle SDK (not served): VungleBanner, a blank banner view; going on screen counts as start and view.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private final String placementId;
    private final PlayAdCallback callback;
    private boolean viewed;

    VungleBanner(Context context, String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        setMinimumHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (callback != null) callback.onAdClick(placementId);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!viewed && callback != null) {
            viewed = true;
            post(() -> {
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
            });
        }
    }

    public void destroyAd() {
        removeAllViews();
    }
}
