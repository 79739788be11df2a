// Stand-in for the Google Mobile Ads SDK (not served): media of a native ad.
package com.google.android.gms.ads;

public class MediaContent {
    public boolean hasVideoContent() {
        return false;
    }
}
