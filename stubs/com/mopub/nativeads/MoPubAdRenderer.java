// Stand-in for the MoPub SDK (not served): MoPubAdRenderer, what builds a native ad's view.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
