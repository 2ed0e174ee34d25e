// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. StandInAd: what every stand-in ad shares —
// its answer on the main thread, the request it was built from, and the bid result the app reports;
// and the video ads' load and show.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.function.Consumer;

abstract class StandInAd {
    final String placementId;
    RequestParameters parameters;
    boolean loaded;
    String biddingResult;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The SDK refuses a request without a placement id; else the ad is filled. */
    boolean fill() {
        loaded = placementId != null && !placementId.isEmpty();
        return loaded;
    }

    /** A video's load, answered on the main thread: refused without a placement id, else filled. */
    void loadVideo(Object listener, Consumer<String> refused, Runnable filled) {
        post(() -> {
            if (listener == null) return;
            if (!fill()) {
                refused.accept("no placement id");
                return;
            }
            filled.run();
        });
    }

    /** A loaded video shown once: shown now, played to the end (and closed) on the main thread. */
    void showVideo(Object listener, Runnable shown, Runnable played) {
        if (!loaded || listener == null) return;
        loaded = false;
        shown.run();
        post(played);
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    /** The stand-in's ads carry no bid price (the SDK's answer for a slot without bidding). */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String secondPrice) {
        biddingResult = "win:" + secondPrice;
    }

    public void biddingFail(String winPrice, HashMap<String, Object> info) {
        biddingResult = "loss:" + winPrice + ":" + info;
    }
}
