// Stand-in for the AppLovin MAX SDK (not served): MaxAd, the loaded ad passed to listeners.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();
}
