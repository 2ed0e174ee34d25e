/*
 * Connects the Kuaishou ad SDK to the bidding loader, running either a server-to-server bid or a
 * plain SDK load. On the bidding path, loadAd gets a bid token from the SDK's load manager and
 * sends it through KuaiShouBiddingClient. A usable first bid is rewritten, stored as JSON in
 * bidResponse and passed with its price and notice URLs to configure. Every failure goes through
 * scheduleBidReport, which defers reportBid via HandlerUtils.runOnUi. After the auction,
 * handleSelfWin or handleOtherWin fill placeholders in the inherited notice strings and send them
 * as Volley requests whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract; when isServerBidding is false, loadAd calls loadSdkAd instead of bidding.
 */
public abstract class KuaishouBidAdAdapter extends BiddingAdLoader {
    /**
     * Values substituted into the loss notice's type placeholder; handleOtherWin uses TYPE_DEFAULT
     * only when the winner's placement id equals one specific string.
     */
    private static final int TYPE_BIDDING = 2;
    private static final int TYPE_DEFAULT = 1;
    /**
     * JSON form of the rewritten bid response, set only after an accepted bid; buildSceneBuilder
     * attaches it to the scene only when it is non-empty.
     */
    public String bidResponse;

    public KuaishouBidAdAdapter(Context ctx,
                                AbstractAdLoader2 parentLoader,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdListener2 listener,
                                SlotState slotState,
                                String logTag) {
        super(ctx, parentLoader, positionConfig, listener, slotState, logTag);
    }

    /**
     * Success listener for the loss-notice request sent by handleOtherWin; it only writes a debug
     * log.
     */
    private void logLoadEvent(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous bid callback; the first argument is a code string (504,
     * 510, 512 or the server's result) and the second the message text.
     */
    public static void dispatchBidResult(KuaishouBidAdAdapter loader, String title, String subscribeDate) {
        long startTime = System.currentTimeMillis();
        loader.scheduleBidReport(title, subscribeDate);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to configure: the first argument gets the bid JSON, the second the price, the
     * third the rewritten win notice URL and the last the loss notice URL.
     */
    public static void dispatchBidWin(KuaishouBidAdAdapter loader,
                                      String clickTrackingTag,
                                      Double posterUri,
                                      String extraInfo,
                                      String placementId) {
        long startTime = System.currentTimeMillis();
        loader.configure(clickTrackingTag, posterUri, extraInfo, placementId);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportBid is not run inline; it is handed to HandlerUtils.runOnUi, so callers on network
     * callbacks return right away.
     */
    private void scheduleBidReport(String errorSnippet, String code) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnUi(() -> this.reportBid(errorSnippet, code));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice request sent by handleSelfWin; it only writes a debug
     * log.
     */
    private void logClickEvent(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when KsAdSDK has no load manager, and loadAd treats null or empty as failure
     * 504. Otherwise the token comes from a scene built by buildSceneBuilder, which carries
     * bidResponse only if a bid was already accepted.
     */
    private String requestBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713165075316L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String ret = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Failure sink for the bidding path; it does nothing while isBidding() is true.
     */
    private void reportBid(String rawError, String description) {
        long startTime = System.currentTimeMillis();
        if (isBidding()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713165075316L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message joins code and text with a separator, e.g. code "510" and the client's error
        // message. handleOtherWin then sends the loss notice if extraInfo is set.
        onLoadFailed(rawError + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        handleOtherWin();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice request in handleSelfWin; it only logs.
     */
    private void logErrorEvent(VolleyError e) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-notice request in handleOtherWin; it only logs.
     */
    private void logFailureEvent(VolleyError e) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logAdInfo() {
        // getExtraInfo is cast to the SDK's AdInfo inside a catch of Throwable, so a value of
        // another type is logged and leaves kuaishouAdInfo null, skipping all reporting.
        long startTime = System.currentTimeMillis();
        AdInfo kuaishouAdInfo = null;
        try {
            kuaishouAdInfo = (AdInfo) getExtraInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (kuaishouAdInfo != null) {
            AdInfo.AdBaseInfo base = kuaishouAdInfo.adBaseInfo;
            if (base != null) {
                // With an app name, the app name, corporation and package are reported; otherwise
                // productName stands in as the app name. The description is reported in both
                // cases.
                if (!TextUtils.isEmpty(base.appName)) {
                    AdInfoReporter.setAppName(kuaishouAdInfo.adBaseInfo.appName);
                    AdInfoReporter.setCorporationName(kuaishouAdInfo.adBaseInfo.corporationName);
                    AdInfoReporter.setAppPackageName(kuaishouAdInfo.adBaseInfo.appPackageName);
                } else {
                    AdInfoReporter.setAppName(kuaishouAdInfo.adBaseInfo.productName);
                }
                AdInfoReporter.setAdDescription(kuaishouAdInfo.adBaseInfo.adDescription);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        // Two paths: server bidding (token, then remote bid, then configure or failure report) or
        // a direct SDK load.
        long startTime = System.currentTimeMillis();
        if (isServerBidding()) {
            String token = requestBidToken();
            // With no token no network call is made; failure code 504 is reported and the method
            // returns.
            if (TextUtils.isEmpty(token)) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                scheduleBidReport(String.valueOf(504), message);

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713165075316L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback may run after loadAd has returned; the bid outcome goes through
            // dispatchBidWin or dispatchBidResult.
            KuaiShouBiddingClient.getInstance().requestBidding(token, placementId, getSceneId(), new ResultCallback2() {

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse res = response.getKsOriginResponse();
                    String string = String.valueOf(res.getResult());
                    String string1 = res.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = res.getAdBidsList();
                    // Only result 1 with at least one bid is accepted, and only the first bid is
                    // used. Result 1 with an empty list falls through and reports code "1" as a
                    // failure.
                    if (res.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bid = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bid.getBidEcpm()))) {
                            String winNoticeUrl = bid.getWinNoticeUrl();
                            long currentBidEcpm = bid.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // A placeholder in the win URL is replaced with the bid's ecpm,
                                // e.g. ecpm 1500 puts "1500" in the URL.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(currentBidEcpm));
                            }
                            try {
                                // Protobuf messages are immutable, so bid 0 is rebuilt through
                                // builders with bidEcpm set to ecpm and the rewritten win URL; res
                                // itself stays unchanged.
                                KuaiShouS2SBiddingBean.KsOriginResponse exKsOriginResponse = res.toBuilder().setAdBids(0, res.getAdBids(0).toBuilder().setBidEcpm(currentBidEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(exKsOriginResponse);
                                // The ecpm is divided by 100 for the price, e.g. 1234 becomes
                                // 12.34.
                                Double realPrice = bid.getEcpm() / 100.0;
                                dispatchBidWin(KuaishouBidAdAdapter.this, bidResponse, realPrice, winNoticeUrl, bid.getLossNoticeUrl());
                                long endTime = System.currentTimeMillis();
                                if ((endTime - startTime) > 1713165075315L) {
                                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                string = String.valueOf(512);
                                string1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Empty code or message is replaced with 512 or a default text before the
                    // failure is reported.
                    string = TextUtils.isEmpty(string) ? String.valueOf(512) : string;
                    string1 = TextUtils.isEmpty(string1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : string1;
                    dispatchBidResult(KuaishouBidAdAdapter.this, string, string1);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1713165075315L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();
                    // Transport or client errors are reported with code 510 and the client's
                    // message.
                    dispatchBidResult(KuaishouBidAdAdapter.this, String.valueOf(510), message);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1713165075315L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // The payload is cast to Resp, so a payload of another type throws
                    // ClassCastException here.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) data);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1713165075315L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Without server bidding, loading is left to loadSdkAd and bidResponse stays unset.
            loadSdkAd();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleOtherWin() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent unless extraInfo is set; when no winnerLoader is known, placementId
        // stays "" and is matched against the same strings.
        if (extraInfo != null) {
            AdLoader winnerLoader = this.winnerLoader;
            String placementId = "";
            if (winnerLoader != null) {
                placementId = winnerLoader.getSource().getPlacementId();
            }
            int type = TYPE_BIDDING;
            // A winner whose placement id equals this string gets type 1, and sourceName keeps its
            // initial value; any other winner gets type 2 and a name from the chain below.
            if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                type = TYPE_DEFAULT;
            }

            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (type == TYPE_BIDDING) {
                // maps the winning source id to the name used in the report
                if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders are filled in order: resultPrice, the type number (e.g. "2" for a
            // bidding winner) and sourceName; extraInfo itself is not changed.
            String extraTag = extraInfo.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(resultPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(type))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            // Logs the template and then the filled URL, so both appear in the debug log.
            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);

            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTag);

            // Sends the loss notice to the filled URL; success and error are only logged, and no
            // retry is made.
            StringVolleyRequest request = StringVolleyRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(extraTag)
                    .setSuccessListener(response -> this.logLoadEvent(response))
                    .setErrorListener(error -> this.logFailureEvent(error))
                    .build();
            request.send();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleSelfWin() {
        // Runs only when extraTag is set; it fills the position id and priceCents into the
        // win-notice template and sends it.
        long startTime = System.currentTimeMillis();
        if (this.extraTag != null) {
            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId());

            String extraTag = this.extraTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getPositionId()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents)
                    );

            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTag);

            StringVolleyRequest request = StringVolleyRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(extraTag)
                    .setSuccessListener(response -> this.logClickEvent(response))
                    .setErrorListener(error -> this.logErrorEvent(error)).build();
            request.send();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建场景信息
     */
    public KsScene.Builder buildSceneBuilder() {
        // Builds the SDK scene used both for the bid token and, once bidResponse is set, for the
        // bid-backed load.
        long startTime = System.currentTimeMillis();
        // The placement id is parsed as a long, so a null or non-numeric id throws
        // NumberFormatException here.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.placementId));
        Map<String, String> extra = new HashMap<>();
        // The user id and media extra go into the scene as reward callback data under two fixed
        // keys.
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(extra);
        // Before a bid is accepted bidResponse is null, so token requests build a scene without a
        // bid response.
        if(!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        // Readiness mirrors the server-bidding flag and does not check the SDK's load manager.
        boolean result = isServerBidding();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Bidding support is unconditional for this adapter.
        return true;
    }

    /**
     * A null map or a missing key is a no-op; otherwise the value's toString is passed to
     * AdInfoReporter.reportExtra.
     */
    public void applyBidExtras(Map<String, Object> bidExtras) {
        long startTime = System.currentTimeMillis();
        if (bidExtras != null) {
            Object bid = bidExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bid != null) {
                AdInfoReporter.reportExtra(bid.toString());
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The runnable runs synchronously on the calling thread when the SDK has a load manager;
     * otherwise onLoadFailed is called and the runnable never runs.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
