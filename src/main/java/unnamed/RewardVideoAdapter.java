/*
 * Wraps a Baidu RewardVideoAd in the shared BaseAdLoader contract. loadAd builds and configures
 * the SDK object, then starts a load; the SDK's callbacks are then translated into calls on the
 * inherited listener (loaded, shown, clicked, skipped, closed, reward outcome, failure). The
 * rewardVideoAd field is assigned only in loadAd, so showAd and createAdObject need a prior loadAd
 * call, while onAdShow and reportBiddingFail check the field for null. Bidding results reach the
 * SDK in two places: a win with the ad's own eCPM level when it is shown, and a loss with this
 * loader's price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Fields used here but not declared here (context, placementId, listener, logTag) are inherited
 * from BaseAdLoader, which also receives every constructor argument unchanged.
 */
public class RewardVideoAdapter extends BaseAdLoader {
    /**
     * Replaced by a new instance on every loadAd call; null until the first load.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context context, AbstractAdLoader2 adLoaders, PositionConfigBean.PositionConfigItem adConfig,
                              AdListener2 listener, SlotState state, String placementId) {
        super(context, adLoaders, adConfig, listener, state, placementId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The anonymous listener reads the rewardVideoAd field when a callback fires, not when it
        // is created, so callbacks see whichever instance was assigned most recently.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be null, so each forwarding call is guarded, while the logging
                // still runs.
                if (listener != null) {
                    listener.onAdShowed();
                }

                // 展示时向百度上报竞价成功
                if (rewardVideoAd != null) {
                    LogUtil.debugSegmented(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            rewardVideoAd.getECPMLevel());
                    // The ad's own eCPM level is reported as the winning price on every show
                    // callback, so a repeated show callback would report again.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Every close counts as a completed stimulation: onStimulateSuccess fires
                    // before onAdClosed, whatever playScale is and whatever onRewardVerify
                    // reported.
                    listener.onStimulateSuccess();
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdFailed(String errorMsg) {
                long start = System.currentTimeMillis();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // This callback and onVideoDownloadFailed both route their failure through the
                // inherited onLoadFailed rather than calling the listener directly.
                onLoadFailed(errorMsg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only when isTypeFive() holds is the SDK's eCPM level converted by parseRatio and
                // stored with setEcpm. That happens before onAdLoaded is forwarded, so the price
                // is already set when the listener hears of the load.
                if (isTypeFive()) {
                    double ratio = parseRatio(rewardVideoAd.getECPMLevel());
                    setEcpm(ratio);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // A download success is only logged; no listener call follows.
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download is treated as a load failure.
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (listener != null) {
                    // A true verification forwards onRewardFinish. A false one casts the listener
                    // to AdErrorListener and reports code -500, so the listener must implement
                    // AdErrorListener, or this branch throws ClassCastException.
                    if (rewardVerify) {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onRewardFinish();
                    } else {
                        ((AdErrorListener) listener).onAdError(new NamedCode(
                                -500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075491L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The end of playback is forwarded as onVideoFinish, separately from the
                    // reward outcome in onRewardVerify.
                    listener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075490L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // All configuration is applied before load(). The app SID comes from the global config's
        // getReportUrl value, and the user id, extra info and request parameters come from
        // inherited helpers.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getReportUrl());
        // 下载确认策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The result arrives later through the callbacks above, not as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The activity argument is unused. show() runs on the instance from the latest loadAd, and
     * calling this before any load throws NullPointerException because the field is still null.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // 百度广告显示
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 竞价失败时通知百度 SDK
     */
    @Override
    public void reportBiddingFail(AdLoader firstAdLoader) {
        long start = System.currentTimeMillis();
        // The base class is notified first. Then the SDK is told of the loss, with this loader's
        // price text from getRatioText and a map that buildPriorityMap builds from firstAdLoader.
        super.reportBiddingFail(firstAdLoader);
        // When no load has happened, only the base-class notification takes place.
        if (rewardVideoAd != null) {
            String price = getRatioText();
            HashMap extra = buildPriorityMap(firstAdLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            rewardVideoAd.biddingFail(price, extra);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Readiness is whatever BaseAdLoader reports; the SDK object is not consulted here.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads two levels into the SDK object through named fields, each reached with
        // ReflectUtils. The names are resolved at run time, so if the SDK's internal layout
        // differs, the failure surfaces as a Throwable from this method. Calling it before loadAd
        // means reflecting on a null field.
        long start = System.currentTimeMillis();
        // 通过反射读取 SDK 内部对象
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The source type is a fixed value: this adapter always identifies as REWARD_VIDEO.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
    /**
     * Returns true unconditionally. The SDK-side reporting in onAdShow and reportBiddingFail is
     * this adapter's part of bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
