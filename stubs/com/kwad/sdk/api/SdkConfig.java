// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. SdkConfig: the SDK start settings.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId, appName, appKey, appWebKey;
    boolean showNotification, debug;
    KsCustomController controller;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder showNotification(boolean show) {
            config.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            config.appWebKey = appWebKey;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.controller = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
