/*
 * Adapter base for one bidding ad source that chooses between a server-side bid through
 * BiddingClient and a plain SDK load, then feeds the outcome back into the shared loader flow. A
 * bid response on the UI thread either passes markup, price and serialized win and loss URL lists
 * to configure via notifyBidWin, or goes through reportResult to loadAfterInit, which fails the
 * load and then runs handleOtherWin. The win and loss notice methods read JSON arrays of URLs from
 * extraInfo and extraTag and send each as a Volley request whose reply is only logged. buildAdSlot
 * turns bidAdm, renderControl and the slot container into the TTAdSdk AdSlot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the position id and the SDK load; shared state between the bid callback and
 * later steps lives in bidAdm and in the inherited extraInfo, extraTag, resultPrice and priceCents
 * fields.
 */
public abstract class BiddingAdapter extends BiddingAdLoader {
    /**
     * Ad markup from the most recent bid response, assigned before the status is checked, so even
     * a rejected response overwrites it. buildAdSlot sends it with withBid only when non-empty,
     * and reportAndFinish calls replace on it when loading is not allowed, so it must be non-null
     * by then.
     */
    public String bidAdm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it.
     */
    public boolean renderControl;

    /**
     * An empty or null result makes loadAd report code 504 and return without any network request.
     */
    public abstract String getPosId();

    public BiddingAdapter(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem adPositionItem, AdListener2 adListener, SlotState slotState, String posId) {
        super(context, adLoader, adPositionItem, adListener, slotState, posId);
    }

    /**
     * Returns true on both paths.
     */
    @Override // unnamed.BiddingAdLoader
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return true;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        return true;
    }

    /**
     * Returns true on both paths.
     */
    @Override // unnamed.BiddingAdLoader
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return true;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        return true;
    }

    /**
     * Returns null on both paths, so logAdInfo's setAdClassName branch only runs when a subclass
     * returns a real object.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return null;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        return null;
    }

    /** This network's app id, from the per-platform ids the server sent (AdSourceManager2). */
    private String getAppId() {
        // The config is keyed by the source's placement id; a missing config yields a null app id,
        // which is still passed to the bid client.
        AdSourceIDConfig config = AdSourceManager2.getInstance().getConfig(getSource().getPlacementId());
        return config != null ? config.appId : null;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Server bidding sends a bid request and waits for the callback; otherwise the subclass's
        // loadSdkAd does the whole load.
        if (isServerBidding()) {
            // Without a position id no bid can be built, so the failure goes through reportResult
            // and loadAfterInit like any other bid failure.
            if (TextUtils.isEmpty(getPosId())) {
                reportResult(String.valueOf(504), StringDecoder.decode(new byte[0], new byte[0]));
                long time = System.currentTimeMillis() - startTime;
                if (time <= 1713165075427L) {
                    return;
                }
                System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            } else {
                // One shared BiddingClient from its holder serves every adapter.
                BiddingClient client = BiddingClient.InstanceHolder.INSTANCE;
                String posId = getPosId();
                String appId = getAppId();
                String codeId = this.placementId;
                // The source IP is only sent by requestCustomBid; requestBid takes no such
                // argument.
                String bidExtra = getSourceInfo().getIp();
                // Callbacks may arrive off the UI thread; onError and handleBidResponse both reach
                // loadAfterInit through the UI thread, either via reportResult or via runOnUi.
                ResultCallback2 callback = new ResultCallback2() {
                    @Override // unnamed.ResultCallback2
                    public void onError(String str) {
                        long startTime = System.currentTimeMillis();
                        // An empty error text is replaced before reporting so the failure message
                        // is never blank.
                        if (TextUtils.isEmpty(str)) {
                            str = StringDecoder.decode(new byte[0], new byte[0]);
                        }
                        // Every transport error is reported under code 510, whatever caused it.
                        BiddingAdapter.this.reportResult(String.valueOf(510), str);
                        long time = System.currentTimeMillis() - startTime;
                        if (time <= 1713165075401L) {
                            return;
                        }
                        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                    }

                    public void onBidResponse(CSJS2SBiddingBean.Resp resp) {
                        long startTime1 = System.currentTimeMillis();
                        // The response is handled on the UI thread, so bidAdm and the configure
                        // call are touched from the same thread as the rest of the load flow.
                        HandlerUtils.runOnUi(() -> handleBidResponse(resp));
                        long time = System.currentTimeMillis() - startTime1;
                        if (time <= 1713165075401L) {
                            return;
                        }
                        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                    }

                    private void handleBidResponse(CSJS2SBiddingBean.Resp resp) {
                        long startTime = System.currentTimeMillis();
                        String statusCode = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(statusCode)) {
                            statusCode = String.valueOf(512);
                        }
                        // Stored before the status test, so a failed response can leave bidAdm
                        // empty and stop buildAdSlot from adding a bid.
                        BiddingAdapter.this.bidAdm = resp.getAdm();
                        // A win needs both the expected status text and non-empty markup; a
                        // matching status with empty markup is reported as a failure using the
                        // response's own status code.
                        if (StringDecoder.decode(new byte[0], new byte[0]).equals(statusCode) && !TextUtils.isEmpty(BiddingAdapter.this.bidAdm)) {
                            try {
                                // The price goes through its text form and parseDouble; any
                                // exception in this block, parsing or configure, turns the result
                                // into code 512 and falls through to the failure report.
                                Double price = Double.valueOf(Double.parseDouble(String.valueOf(resp.getPrice())));
                                ProtocolStringList winUrls = resp.getWinNoticeUrlList();
                                ProtocolStringList lossUrls = resp.getLossNoticeUrlList();
                                // Both URL lists are stored as JSON array strings so
                                // requestWinUrls, handleSelfWin and handleOtherWin can read them
                                // back with JSON.parseArray.
                                BiddingAdapter.notifyBidWin(BiddingAdapter.this, BiddingAdapter.this.bidAdm, price, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                                long time = System.currentTimeMillis() - startTime;
                                if (time > 1713165075401L) {
                                    System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                // Returning here skips reportResult, so a successful bid never
                                // triggers loadAfterInit or the loss-style notices.
                                return;
                            } catch (Exception e) {
                                statusCode = String.valueOf(512);
                            }
                        }
                        String desc = resp.getDesc();
                        // The response description is used as the message when present; otherwise
                        // a default text is used.
                        BiddingAdapter.this.reportResult(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[0], new byte[0]) : desc);
                        long time = System.currentTimeMillis() - startTime;
                        if (time <= 1713165075401L) {
                            return;
                        }
                        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                    }

                    @Override // unnamed.ResultCallback2
                    public void onSuccess(Object resp) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the client only delivers Resp objects; any other type
                        // throws ClassCastException here.
                        onBidResponse((CSJS2SBiddingBean.Resp) resp);
                        long time = System.currentTimeMillis() - startTime;
                        if (time <= 1713165075401L) {
                            return;
                        }
                        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                };
                // With the SDK flag on, the custom bid request also carries the IP gathered above.
                if (AdPositionManager.getInstance().isSdkEnabled()) {
                    client.requestCustomBid(posId, appId, codeId, bidExtra, callback);
                } else {
                    client.requestBid(posId, appId, codeId, callback);
                }
            }
        } else {
            loadSdkAd();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Parses extraInfo as a JSON array of strings; a null list sends nothing. Each URL has one
     * token replaced, is logged and is sent as a Volley request; the response and any error only
     * reach the log helpers, nothing is retried.
     */
    public void requestWinUrls() {
        long startTime = System.currentTimeMillis();
        List<String> winUrls = JSON.parseArray(this.extraInfo, String.class);
        if (winUrls != null) {
            for (String url : winUrls) {
                String replaceUrl = url.replace(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + replaceUrl);
                StringVolleyRequest.createBuilder(AppBootstrap.getApplication()).setUrl(replaceUrl).setSuccessListener(res -> {
                    fetchTrackUrl(res);
                })
                .setErrorListener(error -> {
                    onLoadError(error);
                })
                .build().send();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Runs only for server bidding with extraTag set, and sends every URL in that list unchanged,
     * with no price or bidder substitution.
     */
    @Override // unnamed.BiddingAdLoader
    public void handleSelfWin() {
        long startTime = System.currentTimeMillis();
        if (this.extraTag != null && isServerBidding()) {
            List<String> loss_urls = JSON.parseArray(this.extraTag, String.class);
            if (loss_urls != null) {
                for (String url : loss_urls) {
                    StringVolleyRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url).setSuccessListener(res -> {
                        sendTrackUrl(res);
                    })
                    .setErrorListener(error -> {
                        onTrackError(error);
                    })
                    .build().send();
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Sends each URL from extraInfo after filling in the clearing price and a key for the winning
     * platform. It runs only for server bidding and is also reached from loadAfterInit after this
     * adapter's own bid fails.
     */
    @Override // unnamed.BiddingAdLoader
    public void handleOtherWin() {
        long startTime = System.currentTimeMillis();
        String bidderKey;
        if (this.extraInfo != null && isServerBidding()) {
            // With no recorded winner the bidder key stays empty, but the URLs are still sent with
            // the price filled in.
            AdLoader foreWinner = this.winnerLoader;
            if (foreWinner != null) {
                String platformType = foreWinner.getSourceInfo().getAdPlatform();
                // switch over the winner's platform type, keyed by the hash codes of the decoded names
                int match = -1;
                // Matching on hashCode first and then on equals keeps a string that only shares a
                // hash with a known platform name from being taken as that platform.
                switch (platformType.hashCode()) {
                    case -1818601297:
                        if (platformType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            match = 0;
                        }
                        break;
                    case -660666483:
                        if (platformType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            match = 1;
                        }
                        break;
                    case 70423:
                        if (platformType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            match = 2;
                        }
                        break;
                    case 93498907:
                        if (platformType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            match = 3;
                        }
                        break;
                    case 1202078029:
                        if (platformType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            match = 4;
                        }
                        break;
                    default:
                        break;
                }
                if (match == 0) {
                    bidderKey = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (match == 1) {
                    bidderKey = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (match == 2) {
                    bidderKey = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (match == 3) {
                    bidderKey = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (match == 4) {
                    bidderKey = StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    // An unknown platform gives an empty key, so its token is removed from the URL
                    // instead of being left in place.
                    bidderKey = "";
                }
            } else {
                bidderKey = "";
            }
            List<String> win_urls = JSON.parseArray(this.extraInfo, String.class);
            if (win_urls != null) {
                for (String url : win_urls) {
                    // Three replacements run in order: one fixed token, then the token for
                    // String.valueOf(resultPrice), then the bidder key. A later token that also
                    // appears in an earlier replacement's output would be replaced as well.
                    String replaceUrl = url.replace(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])).replace(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(this.resultPrice)).replace(StringDecoder.decode(new byte[0], new byte[0]), bidderKey);
                    LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + String.valueOf(this.resultPrice) + StringDecoder.decode(new byte[0], new byte[0]) + bidderKey);
                    StringVolleyRequest.createBuilder(AppBootstrap.getApplication()).setUrl(replaceUrl).setSuccessListener(res -> {
                        logStartUrl(res);
                    })
                    .setErrorListener(error -> {
                        onSecondaryError(error);
                    })
                    .build().send();
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns at once; the actual failure handling is posted to the UI thread, so a caller on any
     * thread can use it. Both arguments are captured as final for the Runnable.
     */
    public final void reportResult(final String result, final String message) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnUi(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                BiddingAdapter.this.loadAfterInit(result, message);
            }
        });
        long startTime2 = System.currentTimeMillis();
        long time = startTime2 - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Reads a nested JSON string from the bid info, adds two values from the outer object, and
     * hands five fields to AdInfoReporter.
     */
    @Override // unnamed.BiddingAdLoader
    public void logAdInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject reportData = null;
        try {
            // A getExtraInfo that is not a JSONObject throws ClassCastException here, and the
            // Throwable handler catches it along with JSON parse errors.
            JSONObject bidInfo = (JSONObject) getExtraInfo();
            if (bidInfo != null && bidInfo.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                // the report fields are a JSON string nested in the bid info, completed with two outer values
                reportData = new JSONObject(bidInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])));
                reportData.put(StringDecoder.decode(new byte[0], new byte[0]), bidInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                reportData.put(StringDecoder.decode(new byte[0], new byte[0]), bidInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
            }
        } catch (Throwable th) {
            LogUtil.error(null, StringDecoder.decode(new byte[0], new byte[0]));
            // getAdObject is called twice; with the implementation here it returns null and the
            // class name is never set.
            if (getAdObject() != null) {
                AdInfoReporter.setAdClassName(getAdObject().getClass().getName());
            }
        } finally {
            // reportData is non-null once the nested parse succeeds, so its fields are still
            // reported even if one of the two put calls above threw.
            if (reportData != null) {
                AdInfoReporter.setBidValue(reportData.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                AdInfoReporter.setBidDetail(reportData.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                AdInfoReporter.setBidLabel(reportData.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                AdInfoReporter.setBidExtra(reportData.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                AdInfoReporter.setBidNote(reportData.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165075427L) {
                System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Called on the UI thread by reportResult. Once the load is marked finished, a late failure is
     * dropped, so onLoadFailed and the notices fire at most once per finished load.
     */
    private void loadAfterInit(String result, String message) {
        long startTime = System.currentTimeMillis();
        if (loadFinished) {
            long time = System.currentTimeMillis() - startTime;
            if (time <= 1713165075427L) {
                return;
            }
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        // The code and message are joined into one failure text before handleOtherWin sends the
        // notices.
        onLoadFailed(result + StringDecoder.decode(new byte[0], new byte[0]) + message);
        handleOtherWin();
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 <= 1713165075427L) {
            return;
        }
        System.out.println(time2 + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Success handler for requestWinUrls: only logs; the response body is not read.
     */
    private void fetchTrackUrl(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Success handler for handleOtherWin's requests: only logs.
     */
    private void logStartUrl(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Error handler for requestWinUrls: logs a fixed text; the VolleyError itself is not
     * inspected.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Error handler for handleSelfWin's requests: logs under the plain log tag only.
     */
    private void onTrackError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Error handler for handleOtherWin's requests: logs and nothing more.
     */
    private void onSecondaryError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Success handler for handleSelfWin's requests: logs under the plain log tag only.
     */
    private void sendTrackUrl(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        long time = System.currentTimeMillis() - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Turns priceCents into a price by dividing by 1000 and then by 100; for example 250000 gives
     * 2.5. When the position manager does not allow loading, that price is written into bidAdm in
     * place of a token before the parent finishes. In both cases super.reportAndFinish runs
     * afterwards.
     */
    @Override // unnamed.BiddingAdLoader
    public void reportAndFinish() {
        long startTime = System.currentTimeMillis();
        double finalPrice = this.priceCents / 1000.0d / 100.0d;
        if (!AdPositionManager.getInstance().isLoadAllowed()) {
            this.bidAdm = this.bidAdm.replace(StringDecoder.decode(new byte[0], new byte[0]), finalPrice + "");
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.placementId + StringDecoder.decode(new byte[0], new byte[0]) + getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + finalPrice + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.placementId + StringDecoder.decode(new byte[0], new byte[0]) + getSourceName() + StringDecoder.decode(new byte[0], new byte[0]));
        }
        super.reportAndFinish();
        long endTime = System.currentTimeMillis();
        long endTime2 = endTime - startTime;
        if (endTime2 <= 1713165075427L) {
            return;
        }
        System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Builds a request for one ad with deep links enabled and orientation 1. Image size defaults
     * to the app screen in pixels and express size to the same area in dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int realScreenWidth = ScreenUtils.getAppScreenWidth();
        int realScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(realScreenWidth, realScreenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(realScreenWidth), SizeUtils.px2dp(realScreenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Prime rit and load sequence are added before the bid markup; the builder is shared, so
        // applyPrimeRit changes this slot directly.
        applyPrimeRit(builder);
        if (this.renderControl) {
            builder.supportRenderControl();
        }
        // Without markup the slot is built as a normal, non-bidding request.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // Splash slots use the container's measured size when it is positive. For example, 1080 by
        // 1920 px at density 3 gives express 360 by 640 dp.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            SlotState slotState = this.slotState;
            if (slotState != null) {
                ViewGroup container = slotState.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // A container that has not been laid out yet reports 0, so the screen size is
                    // set again instead of an empty area.
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        builder.setImageAcceptedSize(realScreenWidth, realScreenHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(realScreenWidth), SizeUtils.px2dp(realScreenHeight));
                    }
                }
            }
        }
        AdSlot build = builder.build();
        long endTime = System.currentTimeMillis();
        long endTime2 = endTime - startTime;
        if (endTime2 <= 1713165075427L) {
            return build;
        }
        System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        return build;
    }

    /**
     * Reads two limit values, logs both, and passes each to AdInfoReporter only if it is a String;
     * a null map does nothing.
     */
    public void applyExtras(Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        if (extra != null) {
            Object currentDayLimit = extra.get(StringDecoder.decode(new byte[0], new byte[0]));
            Object currentTotalLimit = extra.get(StringDecoder.decode(new byte[0], new byte[0]));
            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + currentDayLimit);
            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + currentTotalLimit);
            // The character test equals '8' exactly when the value is a String, so this is an
            // instanceof check and the cast below cannot fail.
            if ((currentDayLimit instanceof String ? '8' : (char) 29) == '8') {
                AdInfoReporter.setDayLimit((String) currentDayLimit);
            }
            // Gives '3' exactly when the value is a String, so this is also an instanceof check
            // guarding the cast.
            if ((!(currentTotalLimit instanceof String) ? '6' : '3') == '3') {
                AdInfoReporter.setTotalLimit((String) currentTotalLimit);
            }
        }
        long endTime = System.currentTimeMillis();
        long endTime2 = endTime - startTime;
        if (endTime2 <= 1713165075427L) {
            return;
        }
        System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * When the source has a cp ad position id, that id becomes the slot's prime rit and the
     * adapter's sequence number becomes its load sequence; otherwise the builder is left unchanged
     * and only a log line is written.
     */
    public void applyPrimeRit(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(getSourceInfo().getCpAdPosId())) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.placementId + StringDecoder.decode(new byte[0], new byte[0]) + getSourceInfo().getCpAdPosId() + StringDecoder.decode(new byte[0], new byte[0]) + getSequenceNumber());
            builder.setPrimeRit(getSourceInfo().getCpAdPosId()).setAdloadSeq(getSequenceNumber());
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.placementId + StringDecoder.decode(new byte[0], new byte[0]));
        }
        long endTime = System.currentTimeMillis();
        long endTime2 = endTime - startTime;
        if (endTime2 <= 1713165075427L) {
            return;
        }
        System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Asks the TTAdSdk ad manager for a new TTAdNative bound to this adapter's context on every
     * call; nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative instance = TTAdSdk.getAdManager().createAdNative(this.context);
        long endTime = System.currentTimeMillis();
        long endTime2 = endTime - startTime;
        if (endTime2 <= 1713165075427L) {
            return instance;
        }
        System.out.println(endTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        return instance;
    }

    /**
     * Static entry used by the bid callback; it forwards the markup, parsed price and JSON URL
     * strings to the loader's configure.
     */
    public static void notifyBidWin(BiddingAdapter adLoad, String adm, Double price, String winUrls, String lossUrls) {
        long startTime = System.currentTimeMillis();
        adLoad.configure(adm, price, winUrls, lossUrls);
        long startTime2 = System.currentTimeMillis();
        long time = startTime2 - startTime;
        if (time <= 1713165075427L) {
            return;
        }
        System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
