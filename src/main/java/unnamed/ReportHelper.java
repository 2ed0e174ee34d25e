/*
 * Static helpers that each wrap one value in a single-field JSON object under a decoded key and
 * pass it to AnalyticsHelper.uploadProfile with false. Caught errors are dropped, so callers never
 * learn whether a report was built or sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {

    /**
     * This catches only JSONException, so a runtime exception from uploadProfile reaches the
     * caller. reportEvent behaves the same way.
     */
    public static void reportFlag(boolean isTrue) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrue);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (JSONException e) {
        }
    }

    public static void reportString(String key) {
        try {
            JSONObject json = new JSONObject();
            // A null key removes the field, so an empty object is still uploaded. reportNonEmpty
            // returns early in that case instead.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportNonEmpty(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportNetworkType() {
        try {
            // Three-way choice of value. It takes the first when ChannelChecker accepts the
            // application, and otherwise the second or third depending on shouldShowAd.
            String networkStatus = ChannelChecker.checkEnvironment(AppHelper.getApplication()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (AppSettings.getInstance().shouldShowAd() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkStatus);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportEvent(String key) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (JSONException e) {
        }
    }
}
