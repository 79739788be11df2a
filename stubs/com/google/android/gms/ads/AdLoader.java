// Stand-in for the Google Mobile Ads SDK (not served): native ad loader; loads end in "no fill" unless adstub.AdStubs.fill is on.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import adstub.AdStubs;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored and nothing goes over the network; the outcome depends only on
     * AdStubs.fill, unlike the SDK, which requests an ad from its servers.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = AdStubs.fill;
        AdStubPoster.post(() -> {
            if (fill && builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new NativeAd());
            } else if (!fill && builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(AdStubPoster.noFill());
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
