// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTAdManager: makes the loaders and the
// server-to-server bidding token (the slot's request, which the server answers with a bid).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (slot == null) return null;
        String request = slot.codeId + "|" + express + "|" + adType + "|" + slot.adCount;
        return Base64.encodeToString(request.getBytes(), Base64.NO_WRAP);
    }
}
