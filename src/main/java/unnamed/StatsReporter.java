/*
 * Sends statistics events along two paths. sendEvent wraps the caller's JSON under a single key
 * and posts it through an HTTP session from the base client, with one retry. sendRaw skips the
 * network session and hands a route and data to AnalyticsManager. getBaseUrl overrides the address
 * the base client uses.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter extends BaseNetworkClient {

    /**
     * Log tag for the JSON error path in sendEvent.
     */
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public StatsReporter(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long __time_start = System.currentTimeMillis();
        String ret= StringDecoder.decode(new byte[]{}, new byte[]{});
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165074837L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void sendEvent(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __time_start = System.currentTimeMillis();
        // The route is produced by the inherited encryptWithThirdKey from a fixed string, not
        // passed in by the caller.
        String route = encryptWithThirdKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject wrappedData = new JSONObject();
            wrappedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // The session is built and sent in one chain, so every call makes a new request with a
            // single retry.
            createHttpSession().setUrl(route)
                    .setParams(wrappedData)
                    .setResponseListener(listener)
                    .setErrorListener(errorListener)
                    .setRetries(1)
                    .build()
                    .sendRequest();
        } catch (JSONException e) {
            // When wrapping fails, the error is logged and no request is sent, so neither listener
            // is ever called.
            LogUtil.errorThrowable(tag, e);
            e.printStackTrace();
        }
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165074837L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendRaw(String route, JSONObject data) {
        long __time_start = System.currentTimeMillis();
        // Uses the inherited mContext; unlike sendEvent, this takes the caller's route as given.
        AnalyticsManager.getInstance(mContext).track(route, data);
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165074837L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
