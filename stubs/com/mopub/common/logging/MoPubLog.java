// Stand-in for the MoPub SDK (not served): MoPubLog and its levels.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        NONE, INFO, DEBUG
    }
}
