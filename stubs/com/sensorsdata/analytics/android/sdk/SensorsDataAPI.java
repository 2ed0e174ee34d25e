// Stand-in for the SensorsData Android SDK (not served by a registry). It keeps the super properties,
// the user id and the profile, and collects each tracked event (name, time, distinct id, super
// properties merged with the event's own) into an in-memory queue while data collection is on.
// Every collected event is written to logcat under the tag "SA.SensorsDataAPI". Nothing is sent
// to a server. Before startWithConfigOptions, sharedInstance() returns an instance that collects nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    static final String TAG = "SA.SensorsDataAPI";
    private static SensorsDataAPI instance = new SensorsDataAPI(null, null);

    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private boolean dataCollectEnabled;
    private String distinctId;

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        this.options = options;
        this.dataCollectEnabled = options != null && !options.dataCollectDisabled;
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        return instance;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance.options == null) {
            instance = new SensorsDataAPI(context.getApplicationContext(), options);
        }
    }

    int autoTrackEventType() {
        return options == null ? 0 : options.autoTrackEventType;
    }

    public synchronized void enableDataCollect() {
        if (options != null) {
            dataCollectEnabled = true;
        }
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, properties);
    }

    public void trackInstallation(String eventName) {
        record("track", eventName, null);
    }

    public void profileSet(JSONObject properties) {
        synchronized (this) {
            merge(properties, profile);
        }
        record("profile_set", null, properties);
    }

    public void profileSetOnce(JSONObject properties) {
        JSONObject fresh = new JSONObject();
        synchronized (this) {
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    if (!profile.has(key)) {
                        try {
                            fresh.put(key, properties.opt(key));
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
            merge(fresh, profile);
        }
        record("profile_set_once", null, fresh);
    }

    /** Lets the page in the WebView report through this SDK; the stand-in has no page-side bridge. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    private synchronized void record(String type, String eventName, JSONObject properties) {
        if (!dataCollectEnabled) {
            return;
        }
        try {
            JSONObject all = new JSONObject();
            if ("track".equals(type)) {
                merge(superProperties, all);
            }
            merge(properties, all);
            JSONObject event = new JSONObject();
            event.put("type", type);
            if (eventName != null) {
                event.put("event", eventName);
            }
            event.put("time", System.currentTimeMillis());
            event.put("distinct_id", distinctId == null ? "" : distinctId);
            event.put("properties", all);
            events.add(event);
            Log.i(TAG, event.toString());
        } catch (JSONException ignored) {
        }
    }

    private static void merge(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
