// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. BDAdConfig: the SDK start settings;
// init() starts the stand-in SDK for this app.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static volatile boolean started;
    static volatile String appSid;
    private final Context context;
    private final String appName;
    private final String sid;

    private BDAdConfig(Context context, String appName, String sid) {
        this.context = context;
        this.appName = appName;
        this.sid = sid;
    }

    public void init() {
        appSid = sid;
        started = context != null;
    }

    public static class Builder {
        private String appName;
        private String appSid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appName, appSid);
        }
    }
}
