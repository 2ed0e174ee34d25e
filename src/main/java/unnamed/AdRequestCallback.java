package unnamed;

import org.json.JSONObject;

/** The event side of the upload client (BaseNativeAd): events are kept and sent on flush(). */
public interface AdRequestCallback {
    void flush();

    void reportEvent(String eventName, JSONObject data);
}
