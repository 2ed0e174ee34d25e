/*
 * Builds analytics events as JSONObject payloads and sends them through the SensorsDataAPI shared
 * instance. The static currentPage field is shared state: setCurrentPage and resetCurrentPage
 * change it, and buildEvent copies its value into each new payload. reportAdEvent and
 * reportPageEvent both start from buildEvent, add their own fields, and then pass the object to
 * sendEvent. In debug mode, sendEvent also formats the payload with JsonUtils.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventReporter3 {
    /**
     * Static and shared by every caller, so an event carries whatever page was set most recently
     * when it is built, not when it is sent.
     */
    private static String currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void setCurrentPage(String page) {
        // debug text is built but never printed
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}
                , new byte[]{}) + page;

        // Only this assignment changes later events; the decoded strings above it do not affect
        // state.
        currentPage = page;
    }

    public static void resetCurrentPage() {
        currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Every put is inside one try, so if an earlier put throws, the keys after it are skipped and
     * the partly filled object is still returned.
     */
    private static JSONObject buildEvent(int seq, String slot, String subPage) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slot);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seq);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentPage);
            // A null subPage and an empty one both take the else branch, so this key is written in
            // every case, with a decoded default when no sub page is given.
            if (subPage != null && !subPage.isEmpty()) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subPage);
            } else {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static void reportAdEvent(String position, String event, String subPage) {
        // Passes sequence 1 here, where reportPageEvent passes 2, which sets apart the two kinds
        // of payload.
        JSONObject data = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), subPage);
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the puts above threw, so a payload missing position or event can still be
        // tracked.
        sendEvent(data);
    }

    public static void reportPageEvent(String page, String subPage) {
        JSONObject data = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), subPage);
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(data);
    }

    private static void sendEvent(JSONObject data) {
        // Tracks the whole object under one decoded event name.
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        // The debug check runs only after track, so debug mode does not change what is sent.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + JsonUtils.formatJson(data.toString());

        }
    }
}
