/*
 * Loads one feed ad through the Baidu native ad SDK, wraps the first returned response in a
 * BaiduNativeAd2 renderer, and shows it later. loadAd must complete first, because its callback
 * sets nativeResponse and adBase, which showAd, reportBiddingFail and createAdObject then read.
 * When isTypeFive() holds, the response's ECPM level is parsed into the loader's eCPM at load
 * time. It is reported to the SDK as a bidding win when the ad is shown, and a loss goes through
 * reportBiddingFail. An empty result, a failure and a no-ad callback all end in onLoadFailed.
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

public class BaiduFeedAd extends BaseAdLoader {
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until a load returns at least one response, and each later successful load
     * overwrites it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(
        Context context, AbstractAdLoader2 adsOfBaStConfig, PositionConfigBean.PositionConfigItem adsOfBaStConfigItem, 
        AdListener2 iAdListener, SlotState slotState, String positionId) {
        super(context, adsOfBaStConfig, adsOfBaStConfigItem, iAdListener, slotState, positionId);
        // This reads the inherited placementId, so it has to run after the super call.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl());

        // 加载信息流广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.info(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failure, and the early return leaves
                // nativeResponse and adBase with whatever values they held before.
                if (list == null || list.size() == 0) {
                    // No Ad
                    BaiduFeedAd.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first response is kept, and any further responses in the list are
                // ignored.
                NativeResponse nativeResponse = list.get(0);
                BaiduFeedAd.this.nativeResponse = nativeResponse;

                // 竞价广告
                boolean isBid = BaiduFeedAd.this.isTypeFive();
                // The eCPM is set only for loaders where isTypeFive() holds, and parseRatio turns
                // the SDK's ECPM level string into the numeric value.
                if (isBid) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    double eCPM = BaiduFeedAd.this.parseRatio(ecpmLevel);
                    BaiduFeedAd.this.setEcpm(eCPM);
                }

                // The renderer starts with the load listener, and showAd replaces that listener
                // before showing.
                AdBase renderer = new BaiduNativeAd2(BaiduFeedAd.this.context, nativeResponse, BaiduFeedAd.this.listener);
                BaiduFeedAd.this.adBase = renderer;

                // The listener may be null, and the renderer is still stored so a later show can
                // use it.
                if (BaiduFeedAd.this.listener != null) {
                    BaiduFeedAd.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                // Code and reason are joined into one message, which is both logged and passed to
                // onLoadFailed, and onNoAd builds its message the same way.
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                LogUtil.error(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                BaiduFeedAd.this.onLoadFailed(message);
            }

            @Override
            public void onNoAd(int code, String reason) {
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                LogUtil.error(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                BaiduFeedAd.this.onLoadFailed(message);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频下载成功的回调
                LogUtil.info(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void  onVideoDownloadFailed() {
                // 视频下载失败的回调
                LogUtil.error(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A closed landing page needs no handling here.
            @Override
            public void onLpClosed() {}


        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad the listener setup is skipped, but doShow is still called.
        if (adBase != null) {
            // Showing uses the activity instead of the context that was given at construction.
            if (adBase instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adBase).setContext(activity);
            }
            AdListener2 loadListener = this.listener;
            adBase.setAdListener(new CompositeAdListener(loadListener, null) {
                @Override
                public void onAdShowed() {
                    // The super call forwards the show event to the wrapped load listener before
                    // any bidding is reported.
                    super.onAdShowed();

                    // Each show callback reports a bidding win with the raw ECPM level string
                    // rather than the parsed eCPM.
                    if (BaiduFeedAd.this.isTypeFive()) {
                        if (BaiduFeedAd.this.nativeResponse != null) {
                            String biddingPrice = BaiduFeedAd.this.nativeResponse.getECPMLevel();
                            LogUtil.debugSegmented(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    BaiduFeedAd.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingPrice);

                            // 通知sdk竞价结果
                            BaiduFeedAd.this.nativeResponse.biddingSuccess(biddingPrice);
                        }
                    }
                }
            });
        }
        doShow();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The base handling runs first, and the SDK is told of the loss only when a response
        // exists. It is sent the ratio text and the priority map built from the winning loader.
        super.reportBiddingFail(adLoader);

        if (nativeResponse != null) {
            String ratioText = this.getRatioText();
            HashMap<String, Object> priorityMap = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioText + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priorityMap.toString());

            this.nativeResponse.biddingFail(ratioText, priorityMap);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // A field of the SDK response is read by reflection, and any failure propagates to the
        // caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This loader always reports the FEED source type.
        return AdSourceType.FEED;
    }
}
