// Stand-in for the AdColony SDK (not served): AdColony, configure and ad requests; no fill unless configured and adstub.AdStubs.fill.
package com.adcolony.sdk;

import android.app.Application;
import android.content.Context;

import adstub.AdStubs;

public class AdColony {
    private static Context context;
    private static AdColonyRewardListener rewardListener;

    /**
     * Unlike the SDK, which configures itself with the app and zone ids, this stub ignores appId
     * and zoneIds and keeps only the application.
     */
    public static boolean configure(Application application, String appId, String... zoneIds) {
        context = application;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (context == null || !AdStubs.fill) {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
            return context != null;
        }
        listener.onRequestFilled(new AdColonyInterstitial(zoneId));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize adSize) {
        if (context == null || !AdStubs.fill) {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
            return context != null;
        }
        listener.onRequestFilled(new AdColonyAdView(context, zoneId, adSize));
        return true;
    }
}
