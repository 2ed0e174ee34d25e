// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTAdSdk: init() takes the settings, start() starts
// the SDK (it fails without an app id), getAdManager() is the entry to the ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdConfig config;
    private static Context context;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context == null ? null : context.getApplicationContext();
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || context == null || config.appId == null || config.appId.isEmpty()) {
                if (callback != null) callback.fail(4000, "no app id");
                return;
            }
            if (callback != null) callback.success();
        });
    }

    public static void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null) config.data = update.data;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
