// Stand-in for the SafeDK SDK's network report (not served by any registry): logs the request.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class NetworkBridge {
    public static void logWebviewLoadURLRequest(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", "webview request from " + sdkPackage + ": " + url);
    }
}
