// Stand-in for the MoPub SDK (not served): MoPubErrorCode.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, AD_NOT_AVAILABLE, INTERNAL_ERROR
}
