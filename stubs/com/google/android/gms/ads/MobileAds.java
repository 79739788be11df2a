// Stand-in for the Google Mobile Ads SDK (not served): initialisation reports success.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        AdStubPoster.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
