// Stand-in for the MoPub SDK (not served): MoPubView, a banner (blank when filled); no fill unless adstub.AdStubs.fill.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_90;
    private BannerAdListener bannerAdListener;

    public enum MoPubAdSize {
        HEIGHT_90, HEIGHT_250
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public MoPubView(Context context) {
        this(context, null);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (bannerAdListener != null) bannerAdListener.onBannerClicked(this);
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    /**
     * Releases nothing in this stub.
     */
    public void destroy() {
    }

    /**
     * Without a listener nothing loads, and the result is reported synchronously inside this call;
     * the real view loads in the background and reports later.
     */
    public void loadAd() {
        if (bannerAdListener == null) {
            return;
        }
        if (AdStubs.fill && adUnitId != null && !adUnitId.isEmpty()) {
            setMinimumHeight((int) ((adSize == MoPubAdSize.HEIGHT_250 ? 250 : 90) * getResources().getDisplayMetrics().density));
            bannerAdListener.onBannerLoaded(this);
        } else {
            bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        }
    }
}
