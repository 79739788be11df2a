// Stand-in for the AppLovin MAX SDK (not served): MaxReward.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
