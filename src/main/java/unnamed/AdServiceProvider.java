package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The host app's hook for the ad SDK's events (AdConfig2's provider class). */
public interface AdServiceProvider {
    void onEvent(Context context, String eventName, JSONObject params);
}
