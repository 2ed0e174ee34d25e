/*
 * Builds a real-time bid request for one ad slot from app, screen, network and device identifiers,
 * and sends it to a remote bidding endpoint. Responses come back through a ResultCallback2 as
 * GDTS2SBiddingBean.Resp. requestBid is the public entry point: it reads AdPositionManager and
 * picks one of two wire formats. One sends a protobuf Req through ProtoRequestCreator; the other
 * serialises a BidRequest POJO to JSON, posts it over Volley and rebuilds a Resp from the JSON
 * reply by hand. Callers reach the client through the holder-based singleton returned by
 * getInstance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

/**
 * 优量汇竞价客户端类，继承于BaseNetworkClient
 */
public final class GdtBidClient extends BaseNetworkClient {

    /**
     * 构造函数，调用父类的构造函数
     */
    private GdtBidClient() {
        // The application context is fetched at construction time, so AppBootstrap must already
        // hold the application when getInstance is first called.
        super(AppBootstrap.getApplication());
    }

    /**
     * 获取基础URL地址
     *
     * @return 始终为null
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Neither request path uses a base URL; both pass a full URL to their request builders, so
        // null is returned here.
        return null;
    }

    /**
     * 请求RTB竞价（使用Proto协议）
     *
     * @param appId    应用ID
     * @param tagId    广告位ID
     * @param buyerId  优量汇账号
     * @param callback 回调接口
     */
    private void requestBidProto(String appId, String tagId, String buyerId, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Maps the detected network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6.
        // Any other type, such as no network or one not listed, stays 0, and the value 3 is never
        // produced.
        int connectionType = 0;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // Every string taken from a caller or the system is passed through SafeStrings.safeString
        // before it reaches a protobuf setter. This matters because generated protobuf setters
        // reject null with an exception.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(SafeStrings.safeString(buyerId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(SafeStrings.safeString(appId))
                .setBundle(SafeStrings.safeString(AppUtils.getAppPackageName()))
                .setName(SafeStrings.safeString(AppUtils.getAppName()))
                .build();
        // The single impression carries the slot id and a video size taken from the app-visible
        // screen area, not the physical screen.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(SafeStrings.safeString(tagId)).setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // The device message combines build properties, screen size, the connection code computed
        // above and three identifiers. The identifiers come from DeviceInfo, the store held by
        // AppBootstrap and SdkInfo. Unlike the JSON path, this message carries no IP address and
        // no hashed id.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(
                SafeStrings.safeString(DeviceInfo.getOaid())).setH(ScreenUtils.getScreenHeight()).setW(
                        ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(SafeStrings.safeString(
                                DeviceInfo.getImei(AppBootstrap.getApplication()))).setMake(
                                        SafeStrings.safeString(android.os.Build.MANUFACTURER)).setModel(
                                                SafeStrings.safeString(android.os.Build.MODEL)).setOsv(
                                                        SafeStrings.safeString(android.os.Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).
                                build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(SafeStrings.safeString(
                                        AppBootstrap.getStore().getOaid())).setAndroidId(SafeStrings.safeString(
                                                SdkInfo.getDeviceId(AppBootstrap.getApplication()))).build()).build();

        // The request URL is produced by SdkInfo.makeSign from the SDK version plus two decoded
        // strings. The request is sent asynchronously, and this method returns before either
        // listener runs.
        ProtoRequestCreator.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(
                GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()).setUrl(
                        SdkInfo.makeSign(SdkInfo.getVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setSuccessListener(response -> {
                            long callbackStart = System.currentTimeMillis();
                            // The response is converted to text with JsonFormat only when logging
                            // is on, so the printing cost is avoided otherwise.
                            if (LogUtil.isEnabled()) {
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                            }
                            // The parsed protobuf response is handed to the caller unchanged; no
                            // fields are checked here.
                            callback.onSuccess(response);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1713165075348L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }).setErrorListener(error -> {
                            long callbackStart = System.currentTimeMillis();
                            // Only the error's message is forwarded, so the caller cannot see the
                            // error's type or any response data.
                            callback.onError(error.getMessage());
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1713165075348L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    

    /**
     * 获取GdtBidClient的单例对象
     *
     * @return GdtBidClient的单例对象
     */
    public static GdtBidClient getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, whose static field is created the first time the holder class
        // is initialised.
        GdtBidClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 静态内部类，用于实现GdtBidClient的单例模式
     */
    public static class InstanceHolder {
        /**
         * The JVM initialises this class at most once, so exactly one GdtBidClient is created, on
         * the first call that touches InstanceHolder.
         */
        private static final GdtBidClient instance = new GdtBidClient();

        private InstanceHolder() {
        }

        public static GdtBidClient getInstance() {
            long startTime = System.currentTimeMillis();
            // Returns the same instance on every call.
            GdtBidClient result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 请求RTB竞价
     *
     * @param appId    应用ID
     * @param tagId    广告位ID
     * @param buyerId  优量汇账号
     * @param ip       IP地址
     * @param callback 回调接口
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // When the position manager reports the SDK flag as set, the JSON path is used and the
        // caller's ip reaches the request. Otherwise the protobuf path runs and ip is dropped.
        if (AdPositionManager.getInstance().isSdkEnabled()) {
            requestBidJson(appId, tagId, buyerId, ip, callback);
        } else {
            requestBidProto(appId, tagId, buyerId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求RTB竞价（使用JSON协议）
     *
     * @param appId    应用ID
     * @param tagId    广告位ID
     * @param buyerId  优量汇账号
     * @param ip       IP地址
     * @param callback 回调接口
     */
    private void requestBidJson(String appId, String tagId, String buyerId, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // 构建JSON请求体
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id (below) both take the same session id. The two are
        // therefore identical within one request.
        bidRequest.requestId = EventReporter5.getSessionId();
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impId = EventReporter5.getSessionId();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        // In this path, values such as tagId, appId, buyerId and the device fields are stored as
        // given, without SafeStrings. Null values may therefore reach the serialiser.
        imp.tagId = tagId;
        List<BidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        bidRequest.imp = imps;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        // The user-agent field is filled from DeviceInfo.getOaid(), the same source the protobuf
        // path uses for its ua.
        device.userAgent = DeviceInfo.getOaid();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Uses the same network-to-code mapping as requestBidProto: ethernet 1, Wi-Fi 2, 2G 4, 3G
        // 5, 4G 6, everything else 0.
        int connectionType = 0;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        device.connectionType = connectionType;
        device.advertisingId = DeviceInfo.getImei(AppBootstrap.getApplication());
        // The hashed id is derived from the advertising id assigned just above, so these two lines
        // must stay in this order.
        device.didMd5 = HashUtils.hashString(device.advertisingId);
        // Only this path sends the IP address passed into requestBid.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = android.os.Build.MANUFACTURER;
        device.model = android.os.Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = android.os.Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppBootstrap.getStore().getOaid();
        deviceExt.androidId = SdkInfo.getDeviceId(AppBootstrap.getApplication());
        device.extension = deviceExt;
        bidRequest.device = device;
        BidRequest.ExtInfo extInfo = new BidRequest.ExtInfo();
        extInfo.buyerId = buyerId;
        bidRequest.extInfo = extInfo;
        // 发起网络请求
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the POJO into a string, which org.json then re-parses because
            // JsonObjectRequest expects an org.json JSONObject. A JSONException thrown here is
            // handled by the outer catch.
            JSONObject httpParams = new JSONObject(JSON.toJSONString(bidRequest));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + httpParams.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method code 1 is Volley's POST. The request goes onto the background queue from
            // VolleyManager, and both listeners run later, after this method has returned.
            VolleyManager.getBackgroundQueue(AppBootstrap.getApplication()).add(new JsonObjectRequest(1, url, httpParams, response -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // The top-level response fields default to an empty string when a key is
                    // missing, so the builder never receives null for them.
                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(
                            response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(
                                    response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty seat-bid array leaves the Resp with no seat bids, and
                    // that Resp is still reported as a success.
                    JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatBidArray != null && seatBidArray.length() > 0) {
                        for (int seatIndex = 0; seatIndex < seatBidArray.length(); seatIndex++) {
                            JSONObject seatJsonObject = seatBidArray.optJSONObject(seatIndex);
                            if (seatJsonObject != null) {
                                // Array entries that are not objects are skipped. A seat whose bid
                                // array is missing or empty is still added, with no bids.
                                GDTS2SBiddingBean.SeatBid.Builder builder2 = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(
                                        seatJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bidArray = seatJsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int bidIndex = 0; bidIndex < bidArray.length(); bidIndex++) {
                                        JSONObject bidObject = bidArray.optJSONObject(bidIndex);
                                        if (bidObject != null) {
                                            // Each bid's price is read as a string and parsed with
                                            // Double.parseDouble. A non-numeric value throws
                                            // NumberFormatException, which the inner catch reports
                                            // through onError. Missing height and width default to
                                            // the request's device height and width rather than to
                                            // 0.
                                            builder2.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(
                                                    Double.parseDouble(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))).setLurl(
                                                            bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setId(
                                                                    bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(
                                                                            bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCrid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBundle(
                                                                                    bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setH(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height)).setW(
                                                                                            bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width)).build());
                                        }
                                    }
                                }
                                // Each seat is added after all of its bids have been collected, so
                                // the order of seats and bids follows the JSON arrays.
                                builder.addSeatbid(builder2.build());
                            }
                        }
                    }
                    // onSuccess runs only when the whole response has been rebuilt without an
                    // exception; any parse failure leads to onError instead.
                    callback.onSuccess(builder.build());
                } catch (Exception e) {
                    // The exception's message may be null, and the caller receives that message
                    // exactly as it is.
                    callback.onError(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713165075348L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackStart = System.currentTimeMillis();
                // A decoded default message is used when Volley passes a null error; otherwise the
                // error's own message replaces it.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is logged together with the URL before the caller is notified, so
                // the log entries come before any work the callback does.
                callback.onError(message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713165075348L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // This catch covers JSON conversion and queueing failures before any request is sent.
            // In that case onError runs on the calling thread before requestBid returns.
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
