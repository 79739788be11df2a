// Stand-in for the Smaato SDK (not served): LogLevel.
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
