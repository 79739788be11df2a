// Stand-in for the Smaato SDK (not served): NativeAdAssets, the texts and images of a native ad.
package com.smaato.sdk.nativead;

import android.net.Uri;

import java.util.List;

/**
 * Smaato's NativeAdAssets also has sponsored() and rating(), which are missing here.
 */
public class NativeAdAssets {
    private final String title;
    private final String text;
    private final String cta;
    private final Image icon;
    private final List<Image> images;

    NativeAdAssets(String title, String text, String cta, Image icon, List<Image> images) {
        this.title = title;
        this.text = text;
        this.cta = cta;
        this.icon = icon;
        this.images = images;
    }

    public String title() {
        return title;
    }

    public String text() {
        return text;
    }

    public String cta() {
        return cta;
    }

    public Image icon() {
        return icon;
    }

    public List<Image> images() {
        return images;
    }

    public static class Image {
        private final Uri uri;

        Image(Uri uri) {
            this.uri = uri;
        }

        public Uri uri() {
            return uri;
        }
    }
}
