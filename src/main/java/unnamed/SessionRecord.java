/*
 * A Runnable that, when run, packs one session's duration in milliseconds and the day's count into
 * a JSON object, then sends it as event "activity_session" through EventReporter5.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ActivitySessionTracker 结束一段使用时在后台上报：本次使用时长（毫秒）和当天的使用次数。
 */
public class SessionRecord implements Runnable {
    static final String EVENT = "activity_session";
    private final long sessionMillis;
    private final int dailyCount;

    public SessionRecord(long sessionMillis, int dailyCount) {
        this.sessionMillis = sessionMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        try {
            params.put("duration", sessionMillis);
            params.put("count", dailyCount);
        } catch (JSONException ignored) {
        }
        EventReporter5.sendJson(EVENT, params);
    }
}
