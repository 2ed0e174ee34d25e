/*
 * A lazily created singleton client that sends JSON requests whose results come back
 * asynchronously through the Volley listener and error listener passed to each method. Every
 * request method follows the same sequence: build an endpoint string, start a payload from the
 * device info wrapped from the inherited context, add method-specific fields, wrap the payload
 * using the debug flag, set the alternate-URL flag, add the request to RequestQueue2, and return a
 * JsonResponse built from it. Five methods build the endpoint from a decoded channel plus
 * getApiPath. The other three use DeviceInfoHelper.getChannel with a decoded path and getBaseUrl.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class AccountApiClient extends BaseClient{
    public AccountApiClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Shared instance handed out by getInstance. The constructor is public, so callers can still
     * create separate instances.
     */
    private static AccountApiClient instance;

    /**
     * Synchronized so that concurrent first calls see the null check together and create only one
     * instance.
     */
    public static synchronized AccountApiClient getInstance() {
        if (instance == null) {
            instance = new AccountApiClient();
        }
        return instance;
    }

    /**
     * Supplies the path part of the endpoint for the five methods that call
     * buildRawTokenWithChannel.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Exceptions from building the endpoint or payload propagate to the caller before anything is
     * queued. Once the method returns, the request is already in the queue, and the JsonResponse
     * wraps that pending request.
     */
    public JsonResponse fetchUserInfo(Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpoint = DeviceInfoHelper.buildRawTokenWithChannel(channel, getApiPath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        // Set before the request is added to the queue, so the queued request already carries the
        // flag.
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse submitOrder(AdResult result, Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpoint = DeviceInfoHelper.buildRawTokenWithChannel(channel, getApiPath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Copies all seven AdResult fields into the payload. Under org.json, putting a null value
        // removes the key instead of storing a null.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.firstInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.secondInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.thirdInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fourthInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fifthInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.sixthInfo);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.seventhInfo);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse bindAlipayAccount(AlipayAuthBean bean, Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpoint = DeviceInfoHelper.buildRawTokenWithChannel(channel, getApiPath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Both Alipay identifiers go into the same device-info payload. A null id leaves its key
        // absent rather than null.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse updateOrderStatus(AdResult result, Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpoint = DeviceInfoHelper.buildRawTokenWithChannel(channel, getApiPath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Only fourthInfo is sent here, whereas submitOrder sends all seven AdResult fields.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fourthInfo);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse fetchConfig(Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpoint = DeviceInfoHelper.buildRawTokenWithChannel(channel, getApiPath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse queryBalance(Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        // Unlike the getApiPath methods, this endpoint combines the channel from getChannel with a
        // decoded path and getBaseUrl.
        String endpoint = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getChannel(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse uploadDeviceInfo(Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        // Kept in a local because the response listener below copies this same channel token into
        // the response.
        String token = DeviceInfoHelper.getChannel(DebugConfig.isDebug());
        String endpoint = DeviceInfoHelper.buildRawToken(token, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        int interval = AppSettings.getInstance().getSyncInterval();
        // The interval is added only when it is positive. Zero or negative values leave the key
        // out, so the server sees no interval at all.
        if (interval > 0) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interval);
        }
        // A null or empty device id from the account provider is skipped by TextUtils.isEmpty
        // instead of being sent.
        String deviceId = ComponentManager.Companion.getInstance().getAccountProvider().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        // Unlike the two optional fields above, the VIP flag is always included.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isVipUser());
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), response -> {
            // Adds the channel token to the response before passing it on
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            } catch (JSONException ignored) {}
            // The callback still runs if the put failed, because the JSONException is swallowed.
            // In that case it receives the response without the token.
            callback.onResponse(response);
        }, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    public JsonResponse setUserStatus(int status, Listener<JSONObject> callback, ErrorListener errorListener) throws Exception {
        String endpoint = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getChannel(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The status value is sent as given, with no range check.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        EncodedJsonRequest request = new EncodedJsonRequest(endpoint, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), callback, errorListener);
        request.setUseAlternateUrl(true);
        RequestQueue2.add(request);
        return JsonResponse.of(request);
    }

    @Override
    public String getServiceName() {
        // Overrides the BaseClient service name with a decoded constant.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
