// Stand-in for the Smaato SDK (not served): RewardedError.
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
