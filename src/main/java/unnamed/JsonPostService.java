/*
 * Lazily created singleton client that posts one match record together with device info. send
 * builds a token from a fixed channel string, the base URL and the debug flag. It then adds three
 * MatchInfo fields to the wrapped device-info JSON, queues an EncodedJsonRequest marked to use the
 * alternate URL, and returns a JsonResponse built from that request. The outcome reaches the
 * caller through the two listeners.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public class JsonPostService extends BaseClient {
    /**
     * volatile with the double check in getInstance, so at most one instance is built even under
     * concurrent first calls.
     */
    private static volatile JsonPostService instance = null;

    public JsonPostService() {
        super(AppHelper.getApplication());
    }

    public static JsonPostService getInstance() {
        if (null == instance) {
            synchronized(JsonPostService.class) {
                if (null == instance) {
                    instance = new JsonPostService();
                }
            }
        }
        return instance;
    }

    public JsonResponse send(MatchInfo matchInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String rawToken = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(),
                DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getWrappedDeviceInfo(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.match);
        // The body is wrapped again with the debug flag before encoding; a failing put above
        // propagates as the declared Exception and nothing is queued.
        EncodedJsonRequest request = new EncodedJsonRequest(rawToken, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
