// Stand-in for the Smaato SDK (not served): BannerError.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
