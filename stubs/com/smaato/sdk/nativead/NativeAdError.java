// Stand-in for the Smaato SDK (not served): NativeAdError.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
