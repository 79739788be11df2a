// Stand-in for the Smaato SDK (not served): NativeAd, loads a native ad; no fill unless adstub.AdStubs.fill.
package com.smaato.sdk.nativead;

import androidx.lifecycle.Lifecycle;

import adstub.AdStubs;

public class NativeAd {
    final Listener listener;

    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }

    NativeAd(Listener listener) {
        this.listener = listener;
    }

    /**
     * The lifecycle is ignored and the answer comes at once, whereas Smaato binds the ad to the
     * lifecycle and answers later.
     */
    public static void loadAd(Lifecycle lifecycle, NativeAdRequest request, Listener listener) {
        NativeAd nativeAd = new NativeAd(listener);
        if (AdStubs.fill && request.adSpaceId != null && !request.adSpaceId.isEmpty()) {
            listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd));
        } else {
            listener.onAdFailedToLoad(nativeAd, NativeAdError.NO_AD_AVAILABLE);
        }
    }
}
