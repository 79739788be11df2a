// Stand-in for the SafeDK SDK's WebView URL report (not served by any registry): logs the URL.
package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class i {
    public static void a(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", sdkPackage + " -> " + url);
    }
}
