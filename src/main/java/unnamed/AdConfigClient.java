/*
 * Sends the SDK's configuration requests to the server as POST requests and passes the replies to
 * caller-supplied Volley listeners. Each request method picks one of two paths from AdSdk's
 * isAltEndpoint flag and turns that path into a full address through encryptWithSecondKey, which
 * signs it together with the SDK version and getBaseUrl. The methods differ in the body they send.
 * fetchConfig and requestBasic send an empty JSON object, requestWithCount adds the sync counter,
 * and postWithParams adds position, network, counter and cached strategy data. requestAdConfig
 * sends similar data as a protobuf message and converts the reply into a PositionConfigBean. No
 * method returns a result; outcomes arrive only through the listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 广告配置客户端，负责配置相关的网络请求。
 */
public class AdConfigClient extends BaseNetworkClient {

    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is handed only to BaseNetworkClient; the requests below are built with
     * AdSdk.getContext() instead.
     */
    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * 发送空请求体的配置请求。
     */
    public void fetchConfig(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        // isAltEndpoint is read on every call, so switching the flag changes the path of the next
        // request; the empty prefix leaves the chosen path unchanged.
        String url = this.encryptWithSecondKey(("").concat(AdSdk.getInstance().isAltEndpoint() ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        JSONObject jsonObject = new JSONObject();
        // Method 1 is Volley's POST. With DefaultRetryPolicy(15000, 3, 1f), each retry adds
        // timeout times multiplier to the timeout, so the attempts get 15000, 30000, 60000 and
        // 120000 ms before the error listener is called.
        JsonApiRequest build = JsonApiRequest.create(
                        AdSdk.getContext())
                .setUrl(url)
                .setBody(jsonObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f))
                .build();
        build.send();
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        // Every signed address in this class starts from this value through encryptWithSecondKey.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * 通过 SdkInfo.makeSign 生成请求地址。
     */
    @Override
    public String encryptWithSecondKey(String path) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        // All request methods route their path through here, so changing the base address or the
        // signing input order affects every request at once.
        String encrypted = SdkInfo.makeSign(SdkInfo.getVersion(), this.getBaseUrl(), path);
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    /**
     * 带参数的 POST 请求。
     */
    public void postWithParams(final String positionId, final String str2, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        // The builder starts empty, so localObject ends up holding exactly one of the two decoded
        // paths.
        StringBuilder ads = new StringBuilder("").append("");
        Object localObject = AdSdk.getInstance().isAltEndpoint() ? ads.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString() : ads.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        String url = encryptWithSecondKey((String) localObject);
        // Any exception while filling the body or building the request is turned into a
        // VolleyError for errorListener, and nothing is sent in that case. The caller therefore
        // sees a single failure channel.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeName.getNetworkName(AdSdk.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCount());
            // The strategy id is sent only when PositionConfigCache has a record for this
            // position. Otherwise the field is omitted and only a debug log is written.
            if (PositionConfigCache.isRecorded(positionId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionConfigCache.getStgId(positionId));
            } else {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdPlatformRegistry.TargetInfo loadTargetInfo = AdPlatformRegistry.loadTargetInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when target info exists and its targetCode is at least 220.
            // For example, 219 leaves the field out and 220 sends true.
            if (loadTargetInfo != null && loadTargetInfo.targetCode >= 220) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            // localObject is reused here to hold the built request instead of the path.
            localObject = JsonApiRequest.create(AdSdk.getContext()).setUrl(url).setBody(jsonObject).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build();
            ((JsonApiRequest) localObject).send();
        } catch (Exception exp) {
            errorListener.onErrorResponse(new VolleyError(exp));
        }

        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取基础配置。
     */
    public void requestBasic(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        // The address is built the same way as in fetchConfig, and the body is again an empty JSON
        // object.
        String url = this.encryptWithSecondKey(("").concat(AdSdk.getInstance().isAltEndpoint() ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        JSONObject jsonObject = new JSONObject();
        JsonApiRequest request = JsonApiRequest.create(AdSdk.getContext()).setUrl(url).setBody(jsonObject).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build();
        request.send();
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取带计数的配置。
     */
    public void requestWithCount(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        String url = this.encryptWithSecondKey(("").concat(AdSdk.getInstance().isAltEndpoint() ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put can throw a JSONException, which reaches errorListener as a VolleyError
        // instead of propagating to the caller.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCount());
            JsonApiRequest request = JsonApiRequest.create(AdSdk.getContext()).setUrl(url).setBody(jsonObject).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build();
            request.send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074834L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 获取广告配置，使用 Protobuf。
     */
    public void requestAdConfig(final Metrics adPosition, final Response.Listener<PositionConfigBean> listener, final Response.ErrorListener errorListener) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder("").append("");
        Object object;
        if (AdSdk.getInstance().isAltEndpoint()) {
            // setLength(0) in either branch guarantees the builder holds only the chosen path
            // before it is signed.
            builder.setLength(0);
            object = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        } else {
            builder.setLength(0);
            object = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }

        String url = this.encryptWithSecondKey((String) object);
        // Position comes from getDescription and session id from getTitle, each passed through
        // SafeStrings.safeString. The long counter is cast to int, so a count of 2147483648 would
        // be sent as -2147483648.
        AdConfigProto.AdConfigRequest.Builder adConfigRequestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(SafeStrings.safeString(adPosition.getDescription()))
                .setSessionId(SafeStrings.safeString(adPosition.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(SafeStrings.safeString(NetworkTypeName.getNetworkName(AdSdk.getContext())))
                .setOperationCount((int) SyncStateManager.getInstance().getCount())
                .setRealTimeBidType(adPosition.getKind());

        // The previous strategy id is set only when the cache has recorded this position;
        // otherwise the field stays at its protobuf default.
        if (PositionConfigCache.isRecorded(adPosition.getDescription())) {
            adConfigRequestBuilder.setPreStgId(SafeStrings.safeString(PositionConfigCache.getStgId(adPosition.getDescription())));
        } else {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition.getDescription(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdPlatformRegistry.TargetInfo loadTargetInfo = AdPlatformRegistry.loadTargetInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadTargetInfo != null && loadTargetInfo.targetCode >= 220) {
            adConfigRequestBuilder.setBidSupport(true);
        }

        // Only a positive rank is sent; 0 or a negative rank leaves stgType unset.
        if (adPosition.getRank() > 0) {
            adConfigRequestBuilder.setStgType(adPosition.getRank());
        }

        // A null score or a null page map is skipped, so the protobuf builder never receives null
        // for these fields.
        if (adPosition.getScore() != null) {
            adConfigRequestBuilder.setCachePrice(adPosition.getScore());
        }

        if (adPosition.getPages() != null) {
            adConfigRequestBuilder.putAllMaxBidEcpmMap(adPosition.getPages());
        }

        // 仅对允许的广告位使用自定义超时，否则为 null
        LoggingRetryPolicy retryPolicy = null;
        // The timeout value is taken from the stored AdConfig3 record's maxRetry when one exists,
        // and 5000 otherwise. It is passed with 0 retries and a multiplier of 1f. For positions
        // that are not allowed, null is handed to setRetryPolicy.
        if (AdPolicyManager.getInstance().isAdAllowed(adPosition.getDescription())) {
            AdConfig3 adShowRecord = PositionConfigCache.loadAdShowRecord();
            int maxRetry = adShowRecord != null ? adShowRecord.maxRetry : 5000;
            retryPolicy = new LoggingRetryPolicy(maxRetry, 0, 1f);
        }

        // The reply is parsed against AdConfigResp's default instance. The success callback
        // converts it with AdConfigConverter.buildPositionConfig before the caller's listener sees
        // it.
        ProtoRequestCreator protoRequestCreator = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(AdSdk.getContext(),
                AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(adConfigRequestBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(adConfigResp -> {
                    AtomicLong responseStart = new AtomicLong();
                    responseStart.set(System.currentTimeMillis());
                    // When no listener was supplied, a successful reply is parsed but then
                    // dropped.
                    if (listener != null) {
                        listener.onResponse(AdConfigConverter.buildPositionConfig(adConfigResp));
                    }
                    long temp = System.currentTimeMillis() - responseStart.get();
                    if (temp > 1713165074835L) {
                        System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .setErrorListener(errorListener)
                .build();
        protoRequestCreator.send();

        long elapsed = System.currentTimeMillis() - atomicLong.get();
        if (elapsed > 1713165074835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
