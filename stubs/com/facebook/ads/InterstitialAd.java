// Stand-in for the Facebook Audience Network SDK (not served): InterstitialAd; loads fill only when adstub.AdStubs.fill is on.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAdStub<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load();
    }

    /** Displayed, impression, then dismissed. */
    @Override
    void report(InterstitialAdListener l) {
        // Nothing is put on screen, so dismissed follows at once, while the real SDK reports it
        // only when the user closes the ad.
        l.onInterstitialDisplayed(this);
        l.onLoggingImpression(this);
        l.onInterstitialDismissed(this);
    }

    public class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public static class InterstitialLoadAdConfig {
    }
}
