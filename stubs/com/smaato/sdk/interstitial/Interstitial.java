// Stand-in for the Smaato SDK (not served): Interstitial, loads interstitials; no fill unless adstub.AdStubs.fill.
package com.smaato.sdk.interstitial;

import adstub.AdStubs;

public class Interstitial {

    public static void loadAd(String adSpaceId, EventListener eventListener) {
        if (AdStubs.fill && adSpaceId != null && !adSpaceId.isEmpty()) {
            eventListener.onAdLoaded(new InterstitialAd(eventListener) {
            });
        } else {
            eventListener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.NO_AD_AVAILABLE, adSpaceId));
        }
    }
}
