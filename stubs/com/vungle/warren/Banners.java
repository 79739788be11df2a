// Stand-in for the Vungle SDK (not served): Banners; fill only when adstub.AdStubs.fill is on.
package com.vungle.warren;

public class Banners {
    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        Vungle.load(placementId, callback);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return Vungle.canPlayAd(placementId);
    }

    /** The loaded banner as a view, or null when none is loaded. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        return Vungle.take(placementId) ? new VungleBanner(Vungle.appContext, placementId, adSize, callback) : null;
    }
}
