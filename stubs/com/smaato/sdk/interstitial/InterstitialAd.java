// Stand-in for the Smaato SDK (not served): InterstitialAd; show reports opened, impression, closed.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class InterstitialAd {
    final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(this, InterstitialError.INTERNAL_ERROR));
            return;
        }
        shown = true;
        // Nothing is shown on screen, whereas Smaato's ad reports closed only once the user
        // dismisses it.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
            listener.onAdClosed(this);
        });
    }
}
