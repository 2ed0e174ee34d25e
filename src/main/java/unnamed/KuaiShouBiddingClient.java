/*
 * Requests a server-to-server bid for one ad position and delivers the outcome as a
 * KuaiShouS2SBiddingBean.Resp through a ResultCallback2. requestBidding is the public entry point.
 * It uses the JSON protocol when AdPositionManager reports the SDK as enabled, and the protobuf
 * protocol otherwise. Both paths send one asynchronous POST and report back only through the
 * callback's onSuccess or onError. The JSON path rebuilds the protobuf response from the raw JSON
 * reply, so callers see one result type whichever protocol ran. One shared instance is reached
 * through getInstance.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

/**
 * Extends BaseNetworkClient and overrides getBaseUrl and getSecretKey for that base class; the
 * bidding requests themselves build their own URLs.
 */
public class KuaiShouBiddingClient extends BaseNetworkClient {

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        try {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // The finally block runs whether the body returns or throws. It only measures the call
            // and prints when the fixed threshold is exceeded, and never changes the returned
            // value or a thrown exception; the same wrapper recurs in every method and callback
            // below.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * protobuf协议
     */
    private void requestBiddingProtobuf(String sdkToken,
                                        String adPositionId,
                                        ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        try {
            // The request carries exactly one AdImpInfo. adPositionId must be decimal long text,
            // for example "12345" becomes 12345L. Null or non-numeric text throws
            // NumberFormatException here, before anything is sent. Because this method has only
            // try/finally, that exception reaches the caller of requestBidding rather than the
            // callback.
            KuaiShouS2SBiddingBean.Req requestPb = KuaiShouS2SBiddingBean.Req
                    .newBuilder()
                    .setSdkToken(SafeStrings.safeString(sdkToken))
                    .addAdImpInfo(
                            KuaiShouS2SBiddingBean.AdImpInfo
                                    .newBuilder()
                                    .setPosId(Long.parseLong(adPositionId))
                                    .build())
                    .build();

            // The response bytes are parsed against Resp's default instance. The URL is signed
            // from the SDK version, the same value getSecretKey returns, plus two decoded
            // constants.
            ApiRequest protoRequest = ProtoRequestCreator
                    .newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                    .setRequestMessage(requestPb)
                    .setUrl(SdkInfo.makeSign(
                            SdkInfo.getVersion(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                    ))
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(resp -> {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                        // The response is converted to JSON text only when logging is enabled, so
                        // the conversion cost is skipped otherwise; the callback runs in both
                        // cases.
                        if (LogUtil.isEnabled()) {
                            LogUtil.info(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + new JsonFormat().printToString(resp)
                            );
                        }
                        callback.onSuccess(resp);
                        } finally {
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1713165075325L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                        // The Volley error's message is passed through as is and may be null.
                        callback.onError(error.getMessage());
                        } finally {
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1713165075325L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .build();
            // send only dispatches the request, so this method returns before either listener
            // runs.
            protoRequest.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * JSON协议
     */
    private final void requestBiddingJson(String sdkToken,
                                          String adPositionId,
                                          String abTestSwitchKey,
                                          String abTestSwitchValue,
                                          ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        try {
        // This value is used both as the URL of the POST and as a marker in the request and
        // response logs.
        String requestTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The body holds the A/B test key and value, the SDK token, and an array with one
            // impression entry. With org.json, putting a null value removes the key, so a null
            // token or test key is simply left out.
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abTestSwitchKey);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abTestSwitchValue);
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkToken);
            JSONArray adImpInfoArray = new JSONArray();
            JSONObject adImpInfo = new JSONObject();
            // The position id goes in as the given string, not parsed to a long as the protobuf
            // path does, so non-numeric ids do not fail on this path.
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionId);
            adImpInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
            // Setting index 0 of the empty array leaves it with exactly one element.
            adImpInfoArray.put(0, adImpInfo);
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adImpInfoArray);

            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // This block catches any exception from building the body or creating the request, and
            // the catch below reports it synchronously through onError.
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    requestTag,
                    requestBody,
                    response -> {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing fields fall back to defaults: result -1, errorMsg "" and
                            // llsid -1.
                            long result = response.optLong(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse
                                    .newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), ""));
                            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // optJSONObject returns null for entries that are not objects, so
                            // those entries are skipped. For example, an array of object, string,
                            // object yields two AdBids. Missing bid fields default to creativeId
                            // -1, ecpm and bidEcpm 0, and empty notice URLs.
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject adBid = adBidsArray.optJSONObject(i);
                                    if (adBid == null) {
                                        continue;
                                    }
                                    originResponseBuilder.addAdBids(
                                            KuaiShouS2SBiddingBean.AdBids
                                                    .newBuilder()
                                                    .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}), -1))
                                                    .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}), 0))
                                                    .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}), 0))
                                                    .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}),
                                                            ""))
                                                    .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}),
                                                            ""))
                                                    .build()
                                    );
                                }
                            }
                            // requestId is llsid as decimal text. For example, llsid 987 gives
                            // "987", and a reply without llsid gives "-1".
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp
                                    .newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(originResponseBuilder.build())
                                    .build();
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                        } finally {
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1713165075325L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    error -> {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                        // The message starts as a decoded default and is replaced by the error's
                        // own message when an error object is present; that message may itself be
                        // null.
                        String errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        LogUtil.verbose(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
                        LogUtil.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errorMsg);
                        LogUtil.verbose(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(errorMsg);
                        } finally {
                            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                            if (callbackElapsed > 1713165075325L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
            // The request goes to the background queue obtained for the application, and the
            // listeners above run when Volley delivers the reply.
            VolleyManager
                    .getBackgroundQueue(AppBootstrap.getApplication())
                    .add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final void requestBidding(String sdkToken,
                                     String adPositionId,
                                     String abTestSwitchValue,
                                     ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        try {
        // The protocol is chosen on every call. On the JSON path, the A/B group from
        // AdPositionManager becomes the test switch key, and the caller's value becomes its switch
        // value.
        if (AdPositionManager.getInstance().isSdkEnabled()) {
            requestBiddingJson(
                    sdkToken,
                    adPositionId,
                    AdPositionManager.getInstance().getAbTestGroup(),
                    abTestSwitchValue,
                    callback);
        } else {
            requestBiddingProtobuf(sdkToken, adPositionId, callback);
        }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        try {
        // This returns the SDK version, the same value passed first to SdkInfo.makeSign when the
        // protobuf request URL is signed.
        return SdkInfo.getVersion();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ========== Singleton Holder ==========

    public KuaiShouBiddingClient() {
        // The base client is given the application from AppBootstrap, so that application must be
        // available when the first instance is created.
        super(AppBootstrap.getApplication());
    }

    public static class InstanceHolder {
        /**
         * INSTANCE is created when InstanceHolder is first initialized, on the first getInstance
         * call. JVM class initialization guarantees that this happens once, even when threads
         * race.
         */
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        private InstanceHolder() {}

        public static KuaiShouBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            try {
            return INSTANCE;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Delegates to the holder, so the client is built lazily on first use rather than when this
     * class loads.
     */
    public static KuaiShouBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        try {
        return InstanceHolder.getInstance();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
