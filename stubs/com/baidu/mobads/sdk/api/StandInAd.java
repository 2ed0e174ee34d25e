// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. StandInAd: what every stand-in ad shares —
// its answer on the main thread, the request it was built from, and the bid result the app reports.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

abstract class StandInAd {
    final String placementId;
    RequestParameters parameters;
    String appSid;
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

    public void setAppSid(String appSid) {
        this.appSid = appSid;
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
