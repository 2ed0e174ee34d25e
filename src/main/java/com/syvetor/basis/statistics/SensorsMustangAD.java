/*
 * Sends analytics events for an ad through SensorsDataAPI. Each public report method names its
 * event and passes it to track, which builds the properties from the ad's info and an optional
 * position. A single shared instance is reached through Companion.getInstance().
 */
package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdComponent;
import unnamed.AdResult2;

/** Reports a web page's ad (JsonAdBridge) to the analytics service: its impression, its close and the position it was on. */
public class SensorsMustangAD {
    /**
     * Companion mirrors Kotlin-style access, so callers write
     * SensorsMustangAD.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void reportImpression(AdComponent ad) {
        track("AdImpression", ad, null);
    }

    public void reportClose(AdComponent ad) {
        track("AdClose", ad, null);
    }

    public void reportPosition(AdComponent ad, String position) {
        track("AdPosition", ad, position);
    }

    private static void track(String event, AdComponent ad, String position) {
        // A null ad sends no event at all.
        if (ad == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        // If a put fails, the properties gathered so far are kept and the event is still sent.
        try {
            AdResult2 info = ad.getAdInfo();
            // Without ad info the event carries only ad_position when one was given. For example,
            // reportPosition(ad, "top") with info sends ad_id, ad_platform, ad_ecpm and
            // ad_position "top".
            if (info != null) {
                properties.put("ad_id", info.getAdId());
                properties.put("ad_platform", info.getPlatform());
                properties.put("ad_ecpm", info.getEcpm());
            }
            if (position != null) {
                properties.put("ad_position", position);
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
