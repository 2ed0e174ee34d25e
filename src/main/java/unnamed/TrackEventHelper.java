/*
 * Sends one analytics event through the Sensors Data SDK recording which position was reported.
 * reportPosition maps type 0, 1 or 2 to a label, puts that label under a single key in a new JSON
 * object, and passes it to trackEvent, which tracks it under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEventHelper {

    private static void trackEvent(final JSONObject results){
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), results);
        if (DebugConfig.isDebug()){
            StringDecoder.decode(new byte[]{},new byte[]{});
            String message = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(results.toString());
        }
    }

    public static void reportPosition(int type){
        String prefixPosition;
        switch (type){
            case 0:
                prefixPosition = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 1:
                prefixPosition = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 2:
                prefixPosition = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            default:
                prefixPosition = "";
                break;
        }

        // Types outside 0–2 leave the label empty, so no event is sent; a JSONException from put
        // is swallowed and the event is dropped.
        if(!TextUtils.isEmpty(prefixPosition)){
            try {
                JSONObject results = new JSONObject();
                results.put(StringDecoder.decode(new byte[]{},new byte[]{}),prefixPosition);
                trackEvent(results);
            }catch (JSONException e){

            }
        }
    }
}
