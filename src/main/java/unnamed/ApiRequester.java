/*
 * Singleton API client that posts JSON requests built from device information, settings and
 * account data. Each request method builds its URL from a decoded path, the base URL and the debug
 * flag, then starts its body from a DeviceInfoHelper device-info object and passes it through
 * DeviceInfoHelper.wrapResult. Most methods wrap the result in an EncodedJsonRequest, add it to
 * RequestQueue2 and return a JsonResponse for it. postSetting instead posts through
 * HttpClientUtils. Responses arrive only through the listeners the caller passes in.
 */
package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester extends BaseClient {

    /**
     * Posts through HttpClientUtils.postEncrypted rather than RequestQueue2, and returns the
     * okhttp Call it gets back; postSetting, its only caller here, ignores that Call.
     */
    private Call buildCall(
            String url,
            JSONObject body,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        return HttpClientUtils.postEncrypted(url, body, successListener, errorListener);
    }

    /**
     * Private, so getInstance is the only way to obtain an instance; the base class always
     * receives the application from AppHelper.
     */
    private ApiRequester() {
        super(AppHelper.getApplication());
    }

    /**
     * Volatile so that a thread reading a non-null value in the unlocked check of getInstance sees
     * a fully constructed object.
     */
    private static volatile ApiRequester instance = null;

    /**
     * The outer check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }
    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds the caller's sign value to the device-info body under one key. JSON or helper failures
     * are thrown to the caller, not caught, so nothing is queued in that case.
     */
    public JsonResponse postSigned(
            String sign,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getWrappedDeviceInfo(this.context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

        JSONObject rawBody = DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, rawBody, listener, errorListener);
        // Every request queued by this class sets this flag before it is added to RequestQueue2.
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        // The caller can keep the returned JsonResponse, but the server's reply still reaches it
        // only through the listener.
        return JsonResponse.of(request);
    }

    /**
     * Adds optional fields inside one try block. If any step throws, the fields after it are
     * skipped and the exception is only printed. The request is still sent with whatever was put
     * before the failure.
     */
    public JsonResponse postWithDeviceInfo(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getWrappedDeviceInfo(this.context);
        try {
            String deviceId = DeviceInfoUtils.getDeviceId(this.context);
            // The device id is added only when it is non-empty. It is encoded with ByteCodec using
            // mode 3, then Base64 with NO_WRAP, so the value contains no line breaks.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] encryptDeviceId = ByteCodec.encode(deviceId.getBytes(), 3);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(encryptDeviceId, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String accessToken = componentManager.getProvider().getAccountService().getToken();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
            AppSettings settings = AppSettings.getInstance();
            boolean isVip = settings.isVipUser();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
            // refresh runs after the VIP flag is read but before channel, last known device id and
            // device name are read. Moving it changes which of these values reflect the refreshed
            // state.
            componentManager.getProvider().getAppService().refresh();
            String channel = AppSettings.getInstance().getAppChannel();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            String deviceId1 = AppSettings.getInstance().getLastKnownDeviceId();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId1);
            String deviceName = AppSettings.getInstance().getDeviceName();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject rawBody = DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, rawBody, listener, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    /**
     * Uses wrapDeviceInfo with false instead of getWrappedDeviceInfo. It adds the unique id,
     * creating one if none exists yet, and the caller's code as a number.
     */
    public JsonResponse postWithCode(
            int code,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String uniqueId = AppHelper.getOrCreateUniqueId();
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.wrapDeviceInfo(this.context, false);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        JSONObject rawBody = DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, rawBody, listener, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    /**
     * Returns nothing. The URL comes from buildRawToken with an explicit debug-dependent channel,
     * and enabled is sent as 1 or 0 rather than as a boolean.
     */
    public void postSetting(
            boolean enabled,
            int eventCode,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getChannel(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getWrappedDeviceInfo(this.context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? 1 : 0);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
        JSONObject rawBody = DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug());
        this.buildCall(url, rawBody, listener, errorListener);
    }

    /**
     * Sends no body. The device id, or the helper's fallback when none is available, is placed
     * between two decoded pieces to form the request path.
     */
    public JsonResponse getBaseRequest(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String deviceId = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, null, listener, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    /**
     * Sends only the wrapped device info, with no extra fields.
     */
    public JsonResponse postDefault(Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildRawTokenWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.wrapDeviceInfo(this.context, false);
        JSONObject rawBody = DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, rawBody, listener, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }
}
