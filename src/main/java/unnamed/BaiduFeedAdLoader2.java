/*
 * Loads a single Baidu feed ad for one slot, wraps it for display, and reports bidding results
 * back to the SDK. The constructor builds a BaiduNativeManager for placementId, and loadAd
 * requests an ad sized to the screen width. On success, loadAd keeps the first NativeResponse,
 * sets ECPM when isTypeFive holds, stores a BaiduNativeAd in adBase and notifies the listener.
 * Every failure path ends in onLoadFailed. showAd and reportBiddingFail later read the
 * nativeResponse and adBase fields that a successful load fills, and showAd reports a bidding win
 * when the ad is actually shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流自定义广告适配器
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * 百度信息流广告API核心对象
     */
    private final BaiduNativeManager nativeManager;

    /**
     * 百度广告响应数据对象
     */
    private NativeResponse nativeResponse;

    /**
     * 构造方法
     *
     * @param context   上下文环境
     * @param centre    广告请求中间层
     * @param position  广告位配置
     * @param callback  广告回调
     * @param container 广告容器
     * @param slotTag   广告位标签
     */
    public BaiduFeedAdLoader2(Context context, AbstractAdLoader2 centre, PositionConfigBean.PositionConfigItem position, AdListener2 callback, SlotState container, String slotTag) {
        super(context, centre, position, callback, container, slotTag);
        // One manager is created per loader and reused by each loadAd call; placementId is already
        // set by the base constructor when this line runs.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public void loadAd() {
        // 获取规范广告尺寸
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The height is the width divided by 1.7777778, a 16:9 ratio, truncated by the int cast;
        // for example, a width of 1080 gives 607.
        RequestParameters parameters = buildRequestParameters()
                .setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778f)).build();

        // 设置应用ID
        nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl());

        // 加载广告
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.info(getSlotTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 无广告
                if (list == null || list.size() == 0) {
                    recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoadFailure();

                    return;
                }

                // 只使用集合中的首个广告
                setNativeResponse(list.get(0));

                // ECPM is only taken from the response when isTypeFive holds; parseRatio turns the
                // SDK's ECPM level string into the double that is stored.
                if (isTypeFive()) {
                    double ecpm = parseRatio(getNativeResponse().getECPMLevel());
                    setEcpm(ecpm);
                }
                // The wrapper is stored before the listener is told of the load, because showAd
                // relies on adBase being set.
                setAdWrapper(new BaiduNativeAd(getContext(), getNativeResponse(), getAdListener()));

                // 加载视频
                ((XAdNativeResponse) getNativeResponse()).preloadVideoMaterial();

                // 加载成功
                if (getListenerOrNull() != null) {
                    // getListenerOrNull and getCallback both return the same listener field, so
                    // the null check guards this call.
                    getCallback().onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The reason is the numeric error code, a separator and the SDK message joined
                // into one string.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(getSlotName(), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason-bearing call and the null call both go to onLoadFailed.
                recordNoAd(reason);
                finishNoAd();
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Same reason format as onNoAd, but routed through the failure-detail helpers.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordFailureDetail(reason);
                finishFailure();
            }

            @Override
            public void onLpClosed() {
                // Landing-page and video-download callbacks are only logged and change no state.
                LogUtil.info(getFeedSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(getFeedSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.info(getVideoSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public boolean isBiddingSupported() {
        // This loader takes part in bidding, so the base class may call reportBiddingFail on it.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, so it depends on the SDK object's
        // internal layout and on a load having succeeded.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader nextAdLoader) {
        // The base class reports first; the SDK loss report is only sent when a response was
        // actually loaded.
        super.reportBiddingFail(nextAdLoader);

        if (nativeResponse != null) {
            // The price passed to biddingFail is the same text that is logged here.
            String nextPrice = getRatioText();
            HashMap payload = buildPriorityMap(nextAdLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());

            // 上报竞价失败
            nativeResponse.biddingFail(nextPrice, payload);
        }
    }

    @Override
    public boolean isReady() {
        // Delegates to the base class without changes.
        return super.isReady();
    }

    @Override
    public void showAd(Activity host) {
        // With no slot state or container, the show fails and returns before doShow.
        if (slotState == null || slotState.getContainer() == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // When adBase is null no listener is attached, but doShow still runs.
        if (adBase != null) {
            if (adBase instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adBase).setContext(host);
            }

            // 添加自定义监听器
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShowed() {
                    // The super call forwards the show to the wrapped listener before the bidding
                    // win is reported.
                    super.onAdShowed();

                    // 竞价成功上报
                    if (isTypeFive() && getNativeResponse() != null) {
                        LogUtil.debugSegmented(getSlotId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse().getECPMLevel());
                        // The win is reported with the response's own ECPM level, the same value
                        // that was stored at load time.
                        getNativeResponse().biddingSuccess(getNativeResponse().getECPMLevel());
                    }
                }
            });
        }

        // 显示广告
        doShow();
    }

    /**
     * 获取对应位置标签
     *
     * @return 标签
     */
    public String getSlotTag() {
        // Like getVideoSlotId, getFeedSlotId, getSlotName and getSlotId, this returns logTag.
        return logTag;
    }

    public String getVideoSlotId() {
        return logTag;
    }

    public String getFeedSlotId() {
        return logTag;
    }

    /**
     * 设置广告面源对象
     *
     * @param nativeResponse 广告面源对象
     */
    private void setNativeResponse(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    /**
     * 设置Eccpm
     *
     * @param ecpm ecpm值
     */
    private void setEcpm(Double ecpm) {
        // The call site passes a primitive double, which is boxed here before being handed to the
        // base setter.
        super.setEcpm(ecpm);
    }

    public NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    public String getAppSid() {
        // Returns placementId, not the app sid set on the manager in loadAd.
        return placementId;
    }

    public Context getContext() {
        return context;
    }

    public void finishLoadFailure() {
        // Each failure helper delegates to onLoadFailed; the ones named "finish" pass null as the
        // reason.
        onLoadFailed(null);
    }

    public AdListener2 getAdListener() {
        return listener;
    }

    public AdListener2 getListenerOrNull() {
        return listener;
    }

    public String getSlotName() {
        return logTag;
    }

    public void recordNoAd(String reason) {
        onLoadFailed(reason);
    }

    public void finishNoAd() {
        onLoadFailed(null);
    }

    public AdListener2 getCallback() {
        return listener;
    }

    public void recordFailure(String reason) {
        onLoadFailed(reason);
    }

    public void recordFailureDetail(String reason) {
        onLoadFailed(reason);
    }

    public void finishFailure() {
        onLoadFailed(null);
    }

    public String getSlotId() {
        return logTag;
    }

    public AdBase setAdWrapper(AdBase adWrapper) {
        this.adBase = adWrapper;
        // Returns its argument so the call can be used inline.
        return adWrapper;
    }
}
