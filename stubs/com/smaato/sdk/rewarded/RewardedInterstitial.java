// Stand-in for the Smaato SDK (not served): RewardedInterstitial, loads rewarded ads; no fill unless adstub.AdStubs.fill.
package com.smaato.sdk.rewarded;

import adstub.AdStubs;

public class RewardedInterstitial {

    public static void loadAd(String adSpaceId, EventListener eventListener) {
        if (AdStubs.fill && adSpaceId != null && !adSpaceId.isEmpty()) {
            eventListener.onAdLoaded(new RewardedInterstitialAd(eventListener) {
            });
        } else {
            eventListener.onAdFailedToLoad(new RewardedRequestError(RewardedError.NO_AD_AVAILABLE, adSpaceId));
        }
    }
}
