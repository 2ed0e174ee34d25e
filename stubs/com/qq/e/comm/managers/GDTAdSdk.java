// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. GDTAdSdk: init() starts the SDK for an app id;
// the manager gives the buyer id for server-to-server bidding (none before the SDK has started).
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) return;
        MANAGER.buyerId = UUID.nameUUIDFromBytes(appId.getBytes()).toString();
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        private volatile String buyerId;

        public String getBuyerId(Map<String, Object> info) {
            return buyerId;
        }
    }
}
