package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's statistics events: ad records (BookRecord and the other record beans, sent as their JSON), load and
 * show results, slow calls and errors. Each goes out as one event through AppBootstrap.recordEvent.
 */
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

    public static void reportWithCode(Object record, int code) {
        send("reportWithCode", record, "code", code);
    }

    public static void logEvent(Object record, int code, String message) {
        send("logEvent", record, "code", code, "message", message);
    }

    public static void logSlowCall(Object record) {
        send("logSlowCall", record);
    }

    public static void reportDetail2(Object record) {
        send("reportDetail", record);
    }

    public static void reportEvent(Object record, boolean win, double price) {
        send("reportEvent", record, "win", win, "price", price);
    }

    public static void sendEvent(Object record, String slotName, Object results, String positionId) {
        send("sendEvent", record, "slot", slotName, "results", JSON.toJSONString(results), "positionId", positionId);
    }

    public static void sendFullReport(Object event) {
        send("sendFullReport", event);
    }

    public static void reportResult(Object requestInfo) {
        send("reportResult", requestInfo);
    }

    public static void reportNetworkStats(Object requestInfo) {
        send("reportNetworkStats", requestInfo);
    }

    public static void reportData(Object requestInfo) {
        send("reportData", requestInfo);
    }

    public static void sendResponse(Object sourceInfo, Object requestInfo, int code, String message) {
        send("sendResponse", sourceInfo, "request", JSON.toJSONString(requestInfo), "code", code, "message", message);
    }

    public static void reportError(int code, String message) {
        send("reportError", null, "code", code, "message", message);
    }

    public static void reportBean(ErrorReport report) {
        send("reportBean", report);
    }

    /** One event: its type, the record as JSON, then the named fields. */
    private static void send(String type, Object record, Object... fields) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            if (record != null) {
                params.put("record", recordJson(record));
            }
            for (int i = 0; i + 1 < fields.length; i += 2) {
                params.put((String) fields[i], fields[i + 1]);
            }
        } catch (JSONException ignored) {
            // the keys are plain strings and the values JSON types: put() cannot fail
        }
        sendJson(defaultTag, params);
    }

    private static Object recordJson(Object record) {
        try {
            return new JSONObject(JSON.toJSONString(record));
        } catch (RuntimeException | JSONException e) {
            return String.valueOf(record);
        }
    }
}
