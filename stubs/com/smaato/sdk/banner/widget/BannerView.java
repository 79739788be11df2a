// Stand-in for the Smaato SDK (not served): BannerView, a banner (blank when filled); no fill unless adstub.AdStubs.fill.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import adstub.AdStubs;

/**
 * Fill is decided locally from AdStubs.fill and the ad space id and is reported before loadAd
 * returns, and onAdTTLExpired is never called, whereas the Smaato SDK fetches banners over the
 * network and reports later.
 */
public class BannerView extends FrameLayout {
    private EventListener eventListener;
    private boolean destroyed;
    private boolean loaded;

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(this);
        });
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** A filled banner reports its impression once it is attached to a window. */
    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        if (eventListener == null || destroyed) {
            return;
        }
        if (!AdStubs.fill || adSpaceId == null || adSpaceId.isEmpty()) {
            eventListener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (bannerAdSize.height * density));
        loaded = true;
        eventListener.onAdLoaded(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (eventListener != null && !destroyed) eventListener.onAdImpression(this);
            });
        }
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
