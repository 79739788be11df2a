// Stand-in for the MoPub SDK (not served): NativeErrorCode.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL, UNSPECIFIED
}
