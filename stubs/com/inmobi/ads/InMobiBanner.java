// Stand-in for the InMobi SDK (not served): InMobiBanner, a blank view once loaded (fill only when adstub.AdStubs.fill is on).
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

import adstub.AdStubs;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;
    private int refreshInterval;
    private boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked(this, new HashMap<>());
        });
    }

    public long getPlacementId() {
        return placementId;
    }

    public void setBannerSize(int widthInDp, int heightInDp) {
        // Width is ignored and only a minimum height is set, in pixels from dp (50 dp at density 2
        // gives 100 px); the SDK sizes the banner in both dimensions.
        setMinimumHeight((int) (heightInDp * getResources().getDisplayMetrics().density));
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored; unlike InMobi, which reloads banners at this interval, this stub never reloads.
     */
    public void setRefreshInterval(int seconds) {
        this.refreshInterval = seconds;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void load() {
        final boolean fill = AdStubs.fill;
        StubPost.post(() -> {
            loaded = fill;
            if (listener == null) return;
            if (fill) {
                AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
                listener.onAdFetchSuccessful(this, info);
                listener.onAdLoadSucceeded(this, info);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }
}
