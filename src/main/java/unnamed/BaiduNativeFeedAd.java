/*
 * Requests Baidu native feed ads for one placement, wraps the first returned response in a
 * BaiduNativeAd2 for display, and reports auction results back to the Baidu SDK. loadAd must run
 * first, because its listener fills nativeResponse and adBase, which showAd, reportBiddingFail and
 * createAdObject then read. For type-five positions the response's eCPM level is parsed into the
 * ad's eCPM, reported as the winning bid when the ad is shown, and reported with the winner's
 * priority map when the auction is lost. The static helpers give the anonymous listeners access to
 * this instance's fields and base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeFeedAd extends BaseAdLoader {

    /**
     * Created once per instance with the stored placement id, so every loadAd call reuses the same
     * manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response from the latest successful load; it stays null until then, which the null
     * checks in showAd and reportBiddingFail rely on.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(
        Context context,
        AbstractAdLoader2 loader,
        PositionConfigBean.PositionConfigItem positionConfig,
        AdListener2 listener,
        SlotState slotState,
        String codeId) {
        super(context, loader, positionConfig, listener, slotState, codeId);
        // the code id as stored by the base class
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl()); // 设置应用ID
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(final List<NativeResponse> list) {
                LogUtil.info(getTagForLoad(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告请求成功，传回来广告数据
                if ((list == null) || (list.size() == 0)) {
                    setFailReason(BaiduNativeFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(BaiduNativeFeedAd.this);
                    return;
                }

                nativeResponse = list.get(0);
                // Only type-five positions take part in price bidding; parseRatio turns the SDK's
                // eCPM level string into the double stored as this ad's eCPM.
                if (isTypeFive()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(BaiduNativeFeedAd.this, ecpm);
                }
                //返回自己的临时bidder对象
                adBase = new BaiduNativeAd2(getContext(BaiduNativeFeedAd.this), nativeResponse, getCallback(BaiduNativeFeedAd.this));
                // The null check lets a load finish and keep adBase even when no listener was
                // supplied.
                if (getAdListener(BaiduNativeFeedAd.this) != null) {
                    getListener(BaiduNativeFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The SDK error code and message are joined into one string, which becomes the
                // failure reason passed to onLoadFailed.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(getLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdError(BaiduNativeFeedAd.this, msg);
                notifyAdError(BaiduNativeFeedAd.this);
            }

            @Override
            public void onNoAd(int i, String s) {
                // A no-fill result follows the same path as an SDK error: a combined code and
                // message, then onLoadFailed.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(getTagForNoAd(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoadError(BaiduNativeFeedAd.this, msg);
                notifyNoAdFailed(BaiduNativeFeedAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频下载成功
                LogUtil.info(getTagForVideoSuccess(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                // 视频下载失败
                LogUtil.error(getTagForVideoFail(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {}
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad, the Activity and listener steps are skipped, but doShow still runs,
        // so the base class decides what happens then.
        if (adBase != null) {
            // Only a BaiduNativeAd2 can take the Activity, so it renders against the showing
            // screen rather than the context stored at load time.
            if (adBase instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adBase).setContext(activity);
            }

            // The composite listener forwards events to the outer listener, and super.onAdShowed
            // runs before the win report, so the outer listener hears of the show first.
            adBase.setAdListener(new CompositeAdListener(listener, null) {

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isTypeFive() && nativeResponse != null) {
                        LogUtil.debugSegmented(getTagForBidding(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(BaiduNativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported at show time, using the response's own eCPM level as
                        // the price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        doShow();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The base handling runs first; Baidu is told of the loss only when a response exists to
        // report on.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            String ecpmLevel = getRatioText();
            // The priority map is built from the winning loader and passed to the SDK together
            // with this ad's ratio text.
            HashMap<String, Object> priority = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.toString());
            nativeResponse.biddingFail(ecpmLevel, priority);
        }
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a named field of the response by reflection; a null response or an absent field
        // throws, and the throws clause hands that to the caller.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Each failure helper forwards to onLoadFailed, either with a reason string or with null.
     */
    public static void setNoAdError(BaiduNativeFeedAd receiver, String s) {
        receiver.onLoadFailed(s);
    }

    /**
     * Returns the value it assigned, so a call can stand where an assignment expression would.
     */
    public static AdBase setBidder(BaiduNativeFeedAd receiver, AdBase v) {
        receiver.adBase = v;
        return v;
    }

    public static String getTagForNoAd(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getTagForBidding(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getTagForVideoFail(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getTagForVideoSuccess(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getTagForLoad(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getLogTag(BaiduNativeFeedAd receiver) {
        return receiver.logTag;
    }

    public static String getCodeId(BaiduNativeFeedAd receiver) {
        return receiver.placementId;
    }

    public static Context getContext(BaiduNativeFeedAd receiver) {
        return receiver.context;
    }

    public static AdListener2 getListener(BaiduNativeFeedAd receiver) {
        return receiver.listener;
    }

    public static AdListener2 getCallback(BaiduNativeFeedAd receiver) {
        return receiver.listener;
    }

    public static AdListener2 getAdListener(BaiduNativeFeedAd receiver) {
        return receiver.listener;
    }

    /**
     * Sets the response field from outside the instance and returns the same response.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd receiver, NativeResponse v) {
        receiver.nativeResponse = v;
        return v;
    }

    public static void setEcpm(BaiduNativeFeedAd receiver, Double v) {
        receiver.setEcpm(v);
    }

    public static void notifyLoadFailed(BaiduNativeFeedAd receiver) {
        receiver.onLoadFailed(null);
    }

    public static void setFailReason(BaiduNativeFeedAd receiver, String s) {
        receiver.onLoadFailed(s);
    }

    public static void notifyAdError(BaiduNativeFeedAd receiver) {
        receiver.onLoadFailed(null);
    }

    public static void setLoadError(BaiduNativeFeedAd receiver, String s) {
        receiver.onLoadFailed(s);
    }

    public static void notifyNoAdFailed(BaiduNativeFeedAd receiver) {
        receiver.onLoadFailed(null);
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd receiver) {
        return receiver.nativeResponse;
    }
}
