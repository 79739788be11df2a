// Stand-in for the Smaato SDK (not served): InterstitialRequestError.
package com.smaato.sdk.interstitial;

/**
 * Smaato's class also offers getAdSpaceId, which is absent here.
 */
public class InterstitialRequestError {
    private final InterstitialError interstitialError;
    private final String adSpaceId;

    InterstitialRequestError(InterstitialError interstitialError, String adSpaceId) {
        this.interstitialError = interstitialError;
        this.adSpaceId = adSpaceId;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }
}
