// Stand-in for the AppLovin MAX SDK (not served): MaxError.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
