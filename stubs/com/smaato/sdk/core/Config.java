// Stand-in for the Smaato SDK (not served): Config, the init settings.
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public class Config {
    public final LogLevel logLevel;
    public final boolean httpsOnly;

    Config(LogLevel logLevel, boolean httpsOnly) {
        this.logLevel = logLevel;
        this.httpsOnly = httpsOnly;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    /**
     * Smaato's ConfigBuilder also has enableLogging, which this stub omits.
     */
    public static class ConfigBuilder {
        private LogLevel logLevel = LogLevel.INFO;
        private boolean httpsOnly;

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public Config build() {
            return new Config(logLevel, httpsOnly);
        }
    }
}
