package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** The SDK's statistics events: named JSON events and error reports, sent through AppBootstrap.recordEvent. */
public class EventReporter5 {
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** This run's id, sent as the request id of bid requests. */
    public static String getSessionId() {
        return sessionId;
    }

    public static void sendJson(String eventName, JSONObject params) {
        AppBootstrap.recordEvent(eventName, params);
    }

    public static void reportError(int code, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", code);
            params.put("message", message);
        } catch (JSONException ignored) {
            // keys are plain strings: put() cannot fail
        }
        sendJson(defaultTag, params);
    }

    public static void reportBean(ErrorReport report) {
        JSONObject params = new JSONObject();
        try {
            params.put("key", report.key);
            params.put("content", report.content);
            params.put("message", report.message);
            params.put("detail", report.detail);
        } catch (JSONException ignored) {
            // keys are plain strings: put() cannot fail
        }
        sendJson(defaultTag, params);
    }
}
