// Stand-in for the Google Mobile Ads SDK (not served): full-screen load callback (no-op defaults).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
