// Stand-in for the Facebook Audience Network SDK (not served): RewardedVideoAd; loads fill only when adstub.AdStubs.fill is on.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAdStub<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load();
    }

    /** Impression, completed (the reward), then closed. */
    @Override
    void report(RewardedVideoAdListener l) {
        l.onLoggingImpression(this);
        l.onRewardedVideoCompleted();
        l.onRewardedVideoClosed();
    }

    public class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig();
        }
    }

    public static class RewardedVideoLoadAdConfig {
    }
}
