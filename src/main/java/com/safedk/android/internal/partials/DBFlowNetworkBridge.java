/*
 * Wraps WebView.loadUrl so that, before the page loads, the call and its URL go to the SafeDK
 * debug log and are passed to NetworkBridge's web-view URL logger and to i.a, both under the
 * dbflow package tag.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.i;

public class DBFlowNetworkBridge {
    public static void webviewLoadUrl(WebView webView, String url) {
        com.safedk.android.utils.Logger.d("DBFlowNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DBFlowNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        com.safedk.android.utils.Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
        NetworkBridge.logWebviewLoadURLRequest("com.raizlabs.android.dbflow", webView, url);
        i.a("com.raizlabs.android.dbflow", webView, url);
        webView.loadUrl(url);
    }
}
