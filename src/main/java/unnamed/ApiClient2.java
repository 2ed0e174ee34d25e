/*
 * Holds one lazily created client bound to the application and uses it to send a JSON POST
 * carrying ad details. postJsonRequest builds the target URL from the base URL and the debug flag,
 * adds the three ad values to the wrapped device-info object, and wraps that payload again for
 * sending. It then queues an encoded request marked to use the alternate URL and returns a
 * JsonResponse around it, while the outcome arrives later through the given listeners.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public class ApiClient2 extends BaseClient {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built client.
     */
    private static volatile ApiClient2 instance = null;

    private ApiClient2() {
        super(AppHelper.getApplication());
    }

    public static ApiClient2 getInstance() {
        // The outer check skips locking once the client exists; the inner check stops two threads
        // that both passed the outer check from each building a client.
        if (null == instance) {
            synchronized (ApiClient2.class) {
                if (null == instance) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public JsonResponse postJsonRequest(
            String adInfo,
            String adClick,
            int adType,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) throws Exception {
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{},new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), adInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), adClick);
        // adType goes in as an int, so it is serialized as a JSON number; a JSONException from any
        // put escapes through the throws clause before anything is queued.
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), adType);
        final EncodedJsonRequest request = new EncodedJsonRequest(
                url,
                DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        // ... and add it to the request queue
        RequestQueue2.add(request);
        // Returns as soon as the request is queued, before any network reply; results reach the
        // caller only through listener or errorListener.
        return JsonResponse.of(request);
    }
}
