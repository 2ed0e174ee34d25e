// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. LiteAbstractAD: what every stand-in ad shares — the
// placement it was built from, its answer on the main thread, its price (the stand-in's ads carry no
// bid price: -1 and "", as the SDK answers for a slot without bidding) and the bid result reported.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected boolean loaded;
    protected String bidResult;

    protected LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    /** The SDK refuses a request without a placement id; else the ad is filled. */
    protected boolean fill() {
        loaded = posId != null && !posId.isEmpty();
        return loaded;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        return info;
    }

    @Override
    public void sendWinNotification(int price) {
        bidResult = "win:" + price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        bidResult = "loss:" + price + ":" + reason + ":" + winner;
    }
}
