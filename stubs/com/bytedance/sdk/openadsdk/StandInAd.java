// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. StandInAd: what every stand-in ad shares — the
// request it was built from, its answer on the main thread and its extra info.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class StandInAd {
    final AdSlot slot;

    StandInAd(AdSlot slot) {
        this.slot = slot;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", slot.codeId);
        if (slot.mediaExtra != null) info.put("media_extra", slot.mediaExtra);
        return info;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 4 = an app download ad; the stand-in's ads open a page (3). */
    public int getInteractionType() {
        return 3;
    }
}
