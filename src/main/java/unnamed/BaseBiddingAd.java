/*
 * Loads GDT ads for a bidding slot, either through a server-to-server bid request or through the
 * plain SDK load path. loadAd picks the path from the bidding status and from mode, where mode 1
 * means server bidding. In that path the bid reply comes back on the UI thread. A winning bid goes
 * through notifyBidResult, and a failure goes through runFinish, sendMessage and buildAndLoad. Win
 * and loss notices fill placeholders in the stored notice URLs and send them with Volley.
 * Subclasses supply onAdLoaded2 and reportBidResult, and most methods time themselves and print
 * only when elapsed time passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBiddingAd extends BiddingAdLoader {

    /**
     * Bid type read once in the constructor; the value 1 turns on the server-bidding branches in
     * loadAd, onBidPrice, handleSelfWin, buildAndLoad and isServerBidding, and any other value
     * uses the SDK or client-side paths.
     */
    public final int mode;
    /**
     * Placeholder replaced by the winner argument in buildAndLoad.
     */
    private static final String urlMacro =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder replaced by the reason code in buildAndLoad.
     */
    private static final String indexMacro =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder for the price, filled by handleSelfWin from priceCents and by buildAndLoad from
     * its price argument; a zero price becomes an empty string.
     */
    private static final String countMacro =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so this loader does not keep the Activity alive; getActivity refills it when it
     * is null or has been cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * The mode is fixed here, before any load, so a change to the manager's bid type later does
     * not affect this instance.
     */
    public BaseBiddingAd(Context context, AbstractAdLoader2 parent,
                         PositionConfigBean.PositionConfigItem positionConfig, AdListener2 callback,
                         SlotState parentWrapper, String positionId) {
        super(context, parent, positionConfig, callback, parentWrapper, positionId);
        mode = AdPositionManager.getInstance().getBidType();
        // Fills activityRef at construction; the return value is not needed here.
        getActivity();
    }

    /**
     * Static bridge used by the bid callback to call onLoadSuccess on the outer instance from
     * inside the posted lambda.
     */
    public static void runFinish(BaseBiddingAd baseBiddingAd) {
        long functionStartTime = System.currentTimeMillis();

        baseBiddingAd.onLoadSuccess();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the bid token, the price already converted to yuan, and the win and loss notice URLs
     * into configure, in that order.
     */
    public static void notifyBidResult(BaseBiddingAd baseBiddingAd, String posId, Double bidPrice, String extraTag, String extraInfo) {
        long functionStartTime = System.currentTimeMillis();

        baseBiddingAd.configure(posId, bidPrice, extraTag, extraInfo);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to onLoadFailed, used by the failure path of the bid callback after runFinish.
     */
    public static void sendMessage(BaseBiddingAd baseBiddingAd, String errorMessage) {
        long functionStartTime = System.currentTimeMillis();
        baseBiddingAd.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In bidding status with mode 1, the price stored from the server reply wins and both
     * arguments are ignored; a null stored price leaves ecpm unchanged.
     */
    public void onBidPrice(int bidPriceCents, String fallbackPriceStr) {
        long functionStartTime = System.currentTimeMillis();
        if (getStatus() == AdStatus.STATUS_BIDDING) {
            if (mode == 1) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else if (bidPriceCents != -1) {
                // Cents are turned into yuan, so 1234 becomes 12.34.
                setEcpm(bidPriceCents / 100.00d);
            }
        } else {
            // Outside bidding, the price string is parsed instead; a null or non-numeric string
            // throws, the exception is swallowed, and ecpm keeps its old value.
            try {
                setEcpm(Double.valueOf(fallbackPriceStr));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached Activity if it is still reachable. Otherwise it resolves one from the
     * context, falls back to the top Activity, and caches the result. It can return null when
     * neither lookup finds one.
     */
    public Activity getActivity() {
        long functionStartTime = System.currentTimeMillis();
        Activity finalActivity;
        if (activityRef != null && activityRef.get() != null) {
            finalActivity = activityRef.get();
            long elapsed = System.currentTimeMillis() - functionStartTime;
            if (elapsed > 1713165075351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalActivity;
        }

        Activity activityFromContext = ActivityUtils.getActivityByContext(context);
        if (activityFromContext == null) {
            activityFromContext = ActivityUtils.getTopActivity();
        }
        finalActivity = activityFromContext;
        // A null result is cached too, so its get() is null and the next call retries the lookup.
        activityRef = new WeakReference<>(finalActivity);
        Activity fromWeakRef = activityRef.get();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fromWeakRef;
    }

    /**
     * Reads the extra info as a JSONObject, builds a reduced copy with three top-level fields and
     * two fields from a nested JSON string, logs the copy in debug builds, and then writes five of
     * its fields into statistics.
     */
    @Override public void logAdInfo() {
        long functionStartTime = System.currentTimeMillis();
        JSONObject jsonObject = null;
        Throwable error = null;
        try {
            // A non-JSONObject extra info throws ClassCastException here, which is caught below,
            // and statistics are left untouched because jsonObject is still null.
            JSONObject jSONObject = (JSONObject) getExtraInfo();
            JSONObject jsonObject2 = null;
            if (jSONObject != null) {
                jsonObject2 = new JSONObject();
                // fields copied before a failure are still applied below
                jsonObject = jsonObject2;
                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));

                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));

                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));

                // The nested object is parsed from a string field with a decoded default;
                // malformed text throws JSONException and ends the copy early.
                JSONObject jSONObject2 = new JSONObject(
                        jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject2.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));

                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject2.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
            }
            // Only debug builds log the copy; a null copy is logged with a decoded placeholder
            // instead.
            if (AppBootstrap.isDebug()) {
                String tag = logTag;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(jsonObject != null ? jsonObject.toString() :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(tag, sb.toString());
            }
        } catch (Throwable th) {
            error = th;
        }
        // A failure is printed and logged and not rethrown. Only if logging itself throws are
        // statistics still filled from the partial copy before that second throwable propagates.
        if (error != null) {
            try {
                error.printStackTrace();
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                if (jsonObject != null) {
                    statistics.setCaption(jsonObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));

                    statistics.setQueryHintTitle(jsonObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));

                    statistics.setReferrer(jsonObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));

                    statistics.setNickname(jsonObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));

                    statistics.setTag(jsonObject.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), null));

                }
                long elapsed = System.currentTimeMillis() - functionStartTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        // optString with a null default sets null on statistics for any key the copy lacks.
        if (jsonObject != null) {
            statistics.setCaption(jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));

            statistics.setQueryHintTitle(jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));

            statistics.setReferrer(jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));

            statistics.setNickname(jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));

            statistics.setTag(jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), null));

        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A listener that implements AdErrorListener gets both code and message wrapped in a
     * NamedCode; other listeners get only the message, and a null listener gets nothing.
     */
    public void notifyLoadFailed(int code, String message) {
        long functionStartTime = System.currentTimeMillis();
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onAdError(new NamedCode(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through getActivity, so a check can also refresh the cached reference.
     */
    public boolean hasActivity() {
        long functionStartTime = System.currentTimeMillis();
        boolean present = getActivity() != null;
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    /**
     * Error listener for the win notice sent by handleSelfWin; it logs a fixed text, and the
     * VolleyError itself is not inspected.
     */
    private void reportError(VolleyError volleyError) {
        long functionStartTime = System.currentTimeMillis();

        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isServerBidding() {
        long functionStartTime = System.currentTimeMillis();
        // Only mode 1 counts as server bidding; reportBiddingFail and onBidWin use this to skip
        // their client-side steps.
        boolean serverBidding = mode == 1;
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverBidding;
    }

    /**
     * Success listener for the win notice; the response body is not logged.
     */
    private void reportSuccess(String response) {
        long functionStartTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call returns a new NativeAdViewWrapper around the given style.
     */
    @Override public AdStyle wrapCallback(AdStyle adStyle) {
        long functionStartTime = System.currentTimeMillis();
        NativeAdViewWrapper adViewWrapper = new NativeAdViewWrapper(adStyle);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewWrapper;
    }

    /**
     * Copies one String entry into statistics; a null map, a missing key or a non-String value
     * leaves the name as it was.
     */
    public void handleExtras(Map<String, Object> map) {
        long functionStartTime = System.currentTimeMillis();
        Object name;
        if (map != null) {
            name = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (name instanceof String) {
                statistics.setName((String) name);
            }
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long functionStartTime = System.currentTimeMillis();
        // Assumes the source is a GdtSdkInitializer and throws ClassCastException otherwise; the
        // result is the first argument of the server bid request in loadAd.
        String refreshAppId = ((GdtSdkInitializer) getSource()).refreshAppId();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshAppId;
    }

    @Override public AdSourceType getAdSourceType() {
        long functionStartTime = System.currentTimeMillis();
        // Source type is resolved by AdSourceMapper from this instance, not stored here.
        AdSourceType resolveSourceType = AdSourceMapper.resolveSourceType(this);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveSourceType;
    }

    /**
     * Builds a reward video ad with the SDK constructor that matches whether posId and a volume
     * choice are present, then attaches server-side verification data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId,
                                             RewardVideoADListener rewardVideoADListener,
                                             String posId) {
        long functionStartTime = System.currentTimeMillis();
        // null leaves the volume choice to the SDK
        Boolean volumeOn;
        // A muted value of 1 gives volume off, and any value other than 0 or 1 gives volume on.
        if (getSourceInfo().getMuted() == 0) {
            volumeOn = null;
        } else {
            volumeOn = getSourceInfo().getMuted() != 1;
        }
        RewardVideoAD rewardVideo;
        if (TextUtils.isEmpty(posId)) {
            if (volumeOn == null) {
                rewardVideo = new RewardVideoAD(context, placementId, rewardVideoADListener);
            } else {
                rewardVideo = new RewardVideoAD(context, placementId, rewardVideoADListener, volumeOn);
            }
        } else if (volumeOn != null) {
            rewardVideo = new RewardVideoAD(context, placementId, rewardVideoADListener, volumeOn, posId);
        } else {
            rewardVideo = new RewardVideoAD(context, placementId, rewardVideoADListener, true, posId);
        }
        // The SDK's server-side verification options carry the user id and the media extra string.
        rewardVideo.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder().setUserId(
                        getUserId()).setCustomData(getMediaExtra()).build());
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideo;
    }

    /**
     * After the base handling, and only for client-side bidding, this reports the loss to the
     * subclass. The unit id is picked by comparing the loser's placement id to a fixed decoded
     * string, and resultPrice is passed with it.
     */
    @Override public void reportBiddingFail(AdLoader adLoader) {
        long functionStartTime = System.currentTimeMillis();

        super.reportBiddingFail(adLoader);
        if (isBidding() && !isServerBidding()) {
            reportBidResult(adLoader.getSource().getPlacementId().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}), resultPrice);
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In bidding status with mode 1 this asks the bid server for a price. Every other case clears
     * the stored bid values and loads through the SDK.
     */
    @Override public void loadAd() {
        long functionStartTime = System.currentTimeMillis();
        if (getStatus() == AdStatus.STATUS_BIDDING) {
            if (mode == 1) {
                // server-to-server bidding needs a GDT buyer id
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // Without a buyer id no request is sent: the load is failed and then finished at
                // once, and the method returns.
                if (TextUtils.isEmpty(buyerId)) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadSuccess();
                    long elapsed = System.currentTimeMillis() - functionStartTime;
                    if (elapsed > 1713165075351L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Both callbacks post their work to the UI thread through HandlerUtils.runOnUi, so
                // loader state is only changed there.
                GdtBidClient.getInstance().requestBid(getRequestId(), placementId, buyerId, getSourceInfo().getIp(), new ResultCallback2() {

                    @Override public void onError(String message) {
                        long functionStartTime = System.currentTimeMillis();
                        // Transport errors are reported under code 510 together with the message
                        // from the client.
                        postResult(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - functionStartTime;
                        if (elapsed > 1713165075351L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override public void onSuccess(Object o) {
                        long functionStartTime = System.currentTimeMillis();
                        onResponse((GDTS2SBiddingBean.Resp) o);
                        long elapsed = System.currentTimeMillis() - functionStartTime;
                        if (elapsed > 1713165075351L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Runs on the UI thread: it finishes the load, reports code and message joined
                    // by a decoded separator, then sends a loss notice with an empty winner, no
                    // price and reason 4. That notice goes out only if buildAndLoad's own guard
                    // passes.
                    private void postResult(String code, String message) {
                        long functionStartTime = System.currentTimeMillis();
                        HandlerUtils.runOnUi(() -> {
                            long functionStartTime2 = System.currentTimeMillis();
                            BaseBiddingAd.runFinish(BaseBiddingAd.this);
                            BaseBiddingAd.sendMessage(BaseBiddingAd.this,
                                    code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            BaseBiddingAd.this.buildAndLoad("", 0, 4);
                            long elapsed2 = System.currentTimeMillis() - functionStartTime2;
                            if (elapsed2 > 1713165075351L) {
                                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long elapsed = System.currentTimeMillis() - functionStartTime;
                        if (elapsed > 1713165075351L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only the first bid of the first seat is used. Its price is in cents, so 250
                    // becomes 2.5 when handed on with the token and the two notice URLs.
                    public void onResponse(GDTS2SBiddingBean.Resp resp) {
                        long functionStartTime = System.currentTimeMillis();
                        HandlerUtils.runOnUi(() -> {
                            long functionStartTime2 = System.currentTimeMillis();
                            String token = resp.getToken();
                            List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                            // An empty seat list or bid list falls through to the failure path
                            // below.
                            if (!seatBidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        // If notifyBidResult throws, the exception is swallowed
                                        // and control falls through to the failure path instead of
                                        // returning.
                                        try {
                                            BaseBiddingAd.notifyBidResult(BaseBiddingAd.this, token,
                                                    bid.getPrice() / 100.00d, bid.getNurl(),
                                                    bid.getLurl());
                                            long elapsed2 = System.currentTimeMillis() - functionStartTime2;
                                            if (elapsed2 > 1713165075351L) {
                                                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // 512 is the default code when no usable bid came back. A non-empty
                            // nbr from the reply replaces it, and a matching entry in the chain
                            // below appends a reason text to the message.
                            String code = String.valueOf(512);
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                code = resp.getNbr();
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                            postResult(code, message);
                            long elapsed2 = System.currentTimeMillis() - functionStartTime2;
                            if (elapsed2 > 1713165075351L) {
                                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long elapsed = System.currentTimeMillis() - functionStartTime;
                        if (elapsed > 1713165075351L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Clearing posId and bidPrice keeps a previous server bid from feeding onBidPrice
                // on this SDK load.
                posId = null;
                bidPrice = null;
                loadSdkAd();
            }
        } else {
            // Same reset as the client-bidding branch, so a non-bidding load never reuses stored
            // bid values.
            posId = null;
            bidPrice = null;
            loadSdkAd();
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the base handling, a client-side bidding win hands off to the subclass through
     * onAdLoaded2; server bidding wins are handled by handleSelfWin.
     */
    @Override public void onBidWin(AdLoader adLoader) {
        long functionStartTime = System.currentTimeMillis();

        super.onBidWin(adLoader);
        if (isBidding() && !isServerBidding()) {
            onAdLoaded2();
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook for showing or finishing the ad after a client-side bidding win.
     */
    public abstract void onAdLoaded2();

    /**
     * Sends the win notice for a server bid. It runs only when a win URL is stored, the status is
     * still bidding and mode is 1.
     */
    @Override public void handleSelfWin() {
        long functionStartTime = System.currentTimeMillis();
        if (extraTag != null && getStatus() == AdStatus.STATUS_BIDDING &&
                mode == 1) {
            String url = extraTag;
            String priceMacro = countMacro;
            String valueOf;
            // priceCents of 0 leaves the price placeholder empty; 350 gives "350".
            if (priceCents == 0) {
                valueOf = "";
            } else {
                valueOf = String.valueOf(priceCents);
            }
            // extraTag is overwritten with the filled URL, so the placeholder is gone on any later
            // call.
            extraTag = url.replace(priceMacro, valueOf);
            StringVolleyRequest.createBuilder(
                    AppBootstrap.getApplication()).setUrl(extraTag).setSuccessListener(
                    s -> reportSuccess(s))
                    .setErrorListener(e -> reportError(e))
                    .build().send();
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a loss to the server bid with a hashed platform name as the winner, resultPrice as
     * the price and STATUS_OK, which is 1, as the reason.
     */
    @Override public void handleOtherWin() {
        long functionStartTime = System.currentTimeMillis();
        buildAndLoad(HashUtils.hashString(ServiceLocator.get(AnalyticsService.class).getPlatform()), resultPrice,
                AdStatus.STATUS_OK);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so every instance takes part in bidding.
     */
    @Override public boolean isBiddingSupported() {
        long functionStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Subclass hook for the client-side loss report, given the winning unit id and price.
     */
    public abstract void reportBidResult(String winUnitId, int winPrice);

    /**
     * Sends the loss notice for a server bid. It fills the price placeholder, then the winner,
     * then the reason, into the stored loss URL and sends it with Volley. Nothing happens without
     * a stored URL, outside bidding status, or when mode is not 1.
     */
    public void buildAndLoad(String winner, int price, int reason) {
        long functionStartTime = System.currentTimeMillis();
        if (extraInfo != null && getStatus() == AdStatus.STATUS_BIDDING &&
                mode == 1) {
            String url = extraInfo;
            String priceMacro = countMacro;
            String valueOf;
            // A price of 0 becomes an empty string. So buildAndLoad("", 0, 4) leaves price and
            // winner empty and puts "4" in the reason.
            if (price == 0) {
                valueOf = "";
            } else {
                valueOf = String.valueOf(price);
            }
            // extraInfo keeps the filled URL, so the placeholders are consumed by the first call.
            extraInfo = url.replace(priceMacro, valueOf)
                    .replace(urlMacro, winner)
                    .replace(indexMacro, String.valueOf(reason));
            LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
            StringVolleyRequest.createBuilder(
                    AppBootstrap.getApplication()).setUrl(extraInfo).setSuccessListener(
                    s -> logEvent(s))
                    .setErrorListener(e -> reportVolleyError(e))
                    .build().send();
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss notice; it logs a fixed text and ignores the response.
     */
    private void logEvent(String response) {
        long functionStartTime = System.currentTimeMillis();

        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewProvider wrapLoadListener(ViewProvider viewProvider) {
        long functionStartTime = System.currentTimeMillis();
        // Each call wraps the provider in a new TimedViewWrapper.
        TimedViewWrapper timedViewWrapper = new TimedViewWrapper(viewProvider);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timedViewWrapper;
    }

    /**
     * Error listener for the loss notice; the VolleyError is not inspected.
     */
    private void reportVolleyError(VolleyError volleyError) {
        long functionStartTime = System.currentTimeMillis();

        LogUtil.debugSegmented(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1713165075352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes compared with getStatus. STATUS_BIDDING gates every bidding branch here, and
     * STATUS_OK doubles as the reason code in handleOtherWin.
     */
    public interface AdStatus {
        int STATUS_BIDDING = 5;
        int STATUS_FAILED = 2;
        int STATUS_LOADING = 4;
        int STATUS_NONE = -1;
        int STATUS_OK = 1;
        int STATUS_READY = 3;
    }
}
