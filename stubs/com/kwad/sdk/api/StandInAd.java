// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. StandInAd: what every stand-in ad shares — the
// request it was built from, its facts (an AdTemplate), its answer on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

abstract class StandInAd {
    final KsScene scene;
    final AdTemplate adTemplate = new AdTemplate();

    StandInAd(KsScene scene) {
        this.scene = scene;
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "Ad " + scene.posId;
        info.adBaseInfo.adDescription = "Ad of placement " + scene.posId;
        adTemplate.adInfoList.add(info);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("posId", scene.posId);
        return info;
    }

    /** The stand-in's ads carry no bid price. */
    public int getECPM() {
        return 0;
    }
}
