/*
 * Builds ad bidding requests as protobuf messages, sends them over POST, and hands the results to
 * a ResultCallback2. Both request methods put the session token and one ad slot string into a
 * request, set the listeners, build a ProtoRequestCreator and call send. requestCustomBid sends a
 * raw custom BidResponse request to a fixed URL and maps the reply onto the shared
 * CSJS2SBiddingBean.Resp. requestBid signs its URL with the SDK version and passes the Resp it
 * gets back unchanged. The client is shared through InstanceHolder.INSTANCE and uses the
 * application context passed to the base class.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 提供与服务端交互的能力
 */
public final class BiddingClient extends BaseNetworkClient {

    /**
     * The JVM initializes the holder class only on its first use, so INSTANCE is created when
     * first read, not when BiddingClient loads.
     */
    public static class InstanceHolder {
        public static final BiddingClient INSTANCE = new BiddingClient();
    }

    public BiddingClient() {
        // The application context lets the shared instance outlive any single activity.
        super(AppBootstrap.getApplication());
    }

    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1713165075439L) {
            System.out.println(j2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * 请求自定义adx竞价信息
     *
     * @param sdkToken sdkToken
     * @param adLot 广告位信息
     * @param ip IP
     * @param resultCallback 结果回调
     */
    public final void requestCustomBid(String sdkToken, String adLot, String adType,String ip,
                          ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestCreator request = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(
                mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRaw()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(SafeStrings.safeString(EventReporter5.getSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .setIp(SafeStrings.safeString(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[] {}, new byte[] {})+AppBootstrap.getUserIdFromConfig()
                                        +StringDecoder.decode(new byte[] {}, new byte[] {})+adLot+
                                        StringDecoder.decode(new byte[] {}, new byte[] {})+adType)
                                .build())
                        .setSdkToken(SafeStrings.safeString(sdkToken))
                        .build())
                .setUrl(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setMethod(Request.Method.POST)
                .setErrorListener((VolleyError volleyError) -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Any network or parse failure reaches the caller only as the error's message
                    // text.
                    resultCallback.onError(volleyError.getMessage());
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 > 1713165075439L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                })
                .setSuccessListener(r -> { CSJS2SBiddingCustomBean.BidResponse resp = r;
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The response is turned into JSON on every success, with no check of whether
                    // logging is enabled.
                    LogUtil.info(StringDecoder.decode(new byte[] {}, new byte[] {}),  (StringDecoder.decode(new byte[] {}, new byte[] {}) + new JsonFormat().printToString(resp)));
                    // Status code, reason and description are always copied, even when the
                    // response has no ads.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(resp.getStatusCode())
                            .setReason(resp.getReason())
                            .setDesc(resp.getDesc());
                    if (resp.getAdsCount() > 0) {
                        // Only the first ad is read, and its price is divided by 100.0, so a raw
                        // price of 1250 becomes 12.5.
                        builder.setPrice(resp.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = resp.getAds(0).getCreative();
                        // Markup and notice URLs are copied only when the creative has at least
                        // one win or loss URL, so otherwise the Resp carries a price but no adm.
                        if (creative.getWinNoticeUrlCount()>0||creative.getLossNoticeUrlCount()>0) {
                            builder.setAdm(creative.getAdm());

                            for (String notice : creative.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(notice);
                            }

                            for (String notice : creative.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(notice);
                            }
                        }
                    }

                    // The caller gets the mapped Resp, never the raw custom response.
                    resultCallback.onSuccess(builder.build());

                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis5 > 1713165075439L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                })
                .build();
        // Results reach resultCallback only through the two listeners set above.
        request.send();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1713165075440L) {
            System.out.println(j2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * 请求竞价信息
     *
     * @param sdkToken sdkToken
     * @param adLot 广告位信息
     * @param resultCallback 结果回调
     */
    public final void requestBid(String sdkToken, String adLot, String adType,
                                ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // This request has no setRaw, and the reply is parsed straight into
        // CSJS2SBiddingBean.Resp.
        ProtoRequestCreator request = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(
                mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(SafeStrings.safeString(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[] {}, new byte[] {})+AppBootstrap.getUserIdFromConfig()
                                +StringDecoder.decode(new byte[] {}, new byte[] {})+adLot+
                                StringDecoder.decode(new byte[] {}, new byte[] {})+adType)
                        .build())
                .setUrl(SdkInfo.makeSign(SdkInfo.getVersion(),
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {})))
                .setMethod(Request.Method.POST)
            .setErrorListener((VolleyError volleyError) -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    resultCallback.onError(volleyError.getMessage());
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (currentTimeMillis2 > 1713165075439L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
            }).setSuccessListener(r -> { CSJS2SBiddingBean.Resp resp = r;
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // Here the JSON rendering runs only when logging is enabled.
                    if (LogUtil.isEnabled()) {
                        LogUtil.info(StringDecoder.decode(new byte[] {}, new byte[] {}),  (StringDecoder.decode(new byte[] {}, new byte[] {}) + new JsonFormat().printToString(resp)));
                    }
                    // The parsed response is passed on without any changes.
                    resultCallback.onSuccess(resp);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (currentTimeMillis2 > 1713165075439L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
            }).build();
        request.send();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1713165075439L) {
            System.out.println(j2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
