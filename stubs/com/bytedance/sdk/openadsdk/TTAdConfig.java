// Stand-in for the Pangle SDK (not served): TTAdConfig, the init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public boolean supportMultiProcess;
    public boolean debug;
    public int coppa;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder coppa(int coppa) {
            config.coppa = coppa;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
