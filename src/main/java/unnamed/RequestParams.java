package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters, nested as the request layer sends them (DeviceInfoHelper.wrapParams); toString() is the JSON. */
public class RequestParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, int value) {
        params.put(key, value);
    }

    public void putParams(String key, RequestParams value) {
        params.put(key, value);
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            try {
                json.put(entry.getKey(), value instanceof RequestParams ? ((RequestParams) value).toJson() : value);
            } catch (org.json.JSONException ignored) {
                // a null key is the only failure, and no caller passes one
            }
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return toJson().toString();
    }
}
