// Stand-in for the SensorsData Android SDK (not served by a registry): the hooks its build plugin
// calls after clicks and page loads. Clicks are tracked as "$AppClick" events when click
// auto-tracking (bit 2 of the auto-track type) is on; the page hooks have no page-side bridge here.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    private static final int APP_CLICK = 1 << 1;

    public static void trackViewOnClick(View view) {
        if (view != null) {
            trackClick(view.getClass().getName(), view.getId());
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        if (dialog != null) {
            trackClick(dialog.getClass().getName(), which);
        }
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }

    private static void trackClick(String elementType, int elementId) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if ((api.autoTrackEventType() & APP_CLICK) == 0) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_type", elementType);
            properties.put("$element_id", elementId);
            api.track("$AppClick", properties);
        } catch (JSONException ignored) {
        }
    }
}
