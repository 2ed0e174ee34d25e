/*
 * Adapts an SDK rewarded-video ad to a bidding ad framework. loadSdkAd creates the SDK ad with a
 * listener that turns each SDK callback into price, statistics and listener events, and bidding
 * outcomes go back to the SDK through onAdLoaded2 (win) and reportBidResult (loss). showAd
 * registers positionKey and trackingUrls with ProxyAdActivityManager before showing, and onADShow
 * or a later onError releases that entry. Two flags are shared across these paths: adShown marks
 * that a load was handled and picks the error branch, and showRequested blocks repeated shows and
 * makes isUsed true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 * 用于加载、展示和处理广点通激励视频广告
 * 继承自BaseBiddingAd，支持竞价功能
 */
public class RewardVideoAdAdapter extends BaseBiddingAd {
    /** 广点通激励视频广告实例 */
    private RewardVideoAD rewardVideoAd;
    
    /** 是否已处理过加载回调 */
    private boolean adShown = false;

    /** 位置键，用于标识广告位置 */
    private String positionKey;
    
    /** 展示时交给ProxyAdActivityManager的列表 */
    private ArrayList<String> trackingUrls;

    /** 是否已请求展示 */
    private boolean showRequested = false;

    /**
     * 构造函数
     * @param context 上下文
     * @param loader 广告加载器
     * @param positionConfig 广告位置配置
     * @param listener 广告事件监听器
     * @param slot 广告插槽状态
     * @param placementId 广告位ID
     */
    public RewardVideoAdAdapter(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, SlotState slot, String placementId) {
        super(context, loader, positionConfig, listener, slot, placementId);
        // The key joins a decoded prefix, the position type and this instance's hashCode, so
        // adapters for the same position type normally get different keys; showAd, onADShow and
        // onError all use this same key.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        // Built once per adapter from four decoded entries; every accepted show request hands this
        // same list to setActivityRules.
        trackingUrls = new ArrayList<>();
        trackingUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始加载广告
     * 初始化广点通激励视频广告实例并加载广告
     */
    @Override
    public void loadSdkAd() {
        // The callbacks read and change the outer fields rewardVideoAd, adShown, loadSucceeded and
        // statistics, so they share state with showAd, isUsed and the bidding methods.
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                // adShown is set by the first onADLoad, so a repeated load callback returns here
                // and price, extras and onAdLoaded are reported at most once per adapter.
                if (adShown) {
                    return;
                }
                adShown = true;
                // The price, ECPM level and extras are stored before loadSucceeded is set and
                // before the listener hears about the load.
                onBidPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                handleExtras(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告展示
             * 记录展示信息并回调展示监听器
             */
            @Override
            public void onADShow() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                // The result of releasing the entry registered in showAd goes into setSelected,
                // and the duplicate check against the legacy name goes into setFavorite.
                boolean released = ProxyAdActivityManager.getInstance().releaseActivity(positionKey);
                statistics.setSelected(released);
                boolean isRepeat = ProxyAdActivityManager.getInstance().isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getLegacyName());
                statistics.setFavorite(isRepeat);
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            /**
             * 广告被点击
             * 记录点击信息并回调点击监听器
             */
            @Override
            public void onADClick() {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Click statistics are updated only when a listener exists, because this
                    // update sits inside the null check.
                    statistics.setEnabled(ProxyAdActivityManager.getInstance().getSameTouch());
                    listener.onAdClicked();
                }
            }

            /**
             * 广告关闭
             * 记录关闭信息并回调关闭监听器
             */
            @Override
            public void onADClose() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // onStimulateSuccess is reported on every close, before onAdClosed, whether or
                    // not onReward was called first.
                    listener.onStimulateSuccess();
                    statistics.setEnabled(ProxyAdActivityManager.getInstance().getSameTouch());
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onADExpose() {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The value read from the reward map under a decoded key is only logged; the
                // listener gets onRewardFinish without it.
                Object transId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + transId);
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }

            @Override
            public void onError(AdError adError) {
                // The defaults 500 and "" remain only when adError is null, and in that case both
                // branches below are skipped, so a null error is only logged.
                int resultCode = 500;
                String msg = "";
                if (adError != null) {
                    resultCode = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogUtil.debugSegmented(logTag, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a handled load, the error releases the positionKey entry and reports
                    // failure twice, once as a joined string and once as code plus message; before
                    // any load, buildAndLoad("", 0, 3) runs first and only the string form is
                    // reported.
                    if (adShown) {
                        ProxyAdActivityManager.getInstance().releaseActivity(positionKey);
                        onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        onLoadFailed(resultCode, msg);
                    } else {
                        buildAndLoad("", 0, 3);
                        onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    }
                }
            }
        };
        // posId comes from the base class; loadAD starts the request, and results come back
        // through the listener above.
        rewardVideoAd = createRewardVideoAd(context, placementId, adListener, posId);
        rewardVideoAd.loadAD();
    }

    /**
     * 通知竞价成功
     * 发送获胜通知给广点通SDK
     */
    @Override
    public void onAdLoaded2() {
        if (rewardVideoAd != null) {
            // Sends the win notice with priceCents held by the base class; it does nothing if
            // loadSdkAd has never run.
            rewardVideoAd.sendWinNotification(priceCents);
        }
    }

    /**
     * 是否已请求展示或广告已展示过
     * @return 已请求展示或已展示时为true
     */
    @Override
    public boolean isUsed() {
        // Returns true as soon as showAd has accepted a request, even before the SDK reports a
        // show; otherwise it relies on hasShown.
        if (showRequested) {
            return true;
        }
        return rewardVideoAd != null && rewardVideoAd.hasShown();
    }

    /**
     * 获取额外数据
     * 从广点通激励视频广告实例中获取额外的数据
     * @return 额外的数据
     * @throws Throwable 异常
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // Delegates to the reflective lookup below, so its failures reach the caller through the
        // declared Throwable.
        return fetchExtraJson();
    }

    @Override
    public boolean hasActivity() {
        // Always reports that this ad type needs an Activity, which fits showAd taking one.
        return true;
    }

    /**
     * 获取额外的JSON数据
     * 通过反射从广点通激励视频广告实例中提取额外的JSON数据
     * @return 额外的JSON数据
     * @throws Throwable 异常
     */
    public JSONObject fetchExtraJson() throws Throwable {
        // The walk starts two superclass levels above the ad's runtime class, then follows three
        // decoded field names, and reads the last one on bidService's superclass; rewardVideoAd
        // must already exist, so loadSdkAd has to run first, and any missing class or field makes
        // the chain fail.
        final Class<?> tabAdClz = rewardVideoAd.getClass().getSuperclass();
        final Class<?> tabAdClz2 = tabAdClz.getSuperclass();
        Object service = ReflectionUtils.getFieldValue(rewardVideoAd, tabAdClz2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object netService = ReflectionUtils.getFieldValue(service, service.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bidService = ReflectionUtils.getFieldValue(netService, netService.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraJson = (JSONObject) ReflectionUtils.getFieldValue(bidService, bidService.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraJson;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Tracking is always on for this adapter.
        return true;
    }

    /**
     * 展示广告
     * 调用广点通激励视频广告实例的showAD方法展示广告
     * @param activity 上下文
     */
    @Override
    public void showAd(Activity activity) {
        // Only the first accepted request proceeds; later calls log a warning and return without
        // touching the SDK.
        if (showRequested) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // The flag and the activity rules are set before showAD so the entry already
                // exists when onADShow releases it; if rewardVideoAd is null, nothing runs and
                // showRequested stays false.
                showRequested = true;
                ProxyAdActivityManager.getInstance().setActivityRules(positionKey, trackingUrls);
                rewardVideoAd.showAD();
            } else {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 报告竞价结果
     * @param returnCode 返回码
     * @param price 竞价金额
     */
    @Override
    public void reportBidResult(String returnCode, int price) {
        if (rewardVideoAd != null) {
            // The log line joins the slot state's listener, the placement ID, the return code and
            // the price around decoded separators.
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + returnCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the price, the constant 1 and returnCode to the SDK's loss notice; it does
            // nothing before loadSdkAd.
            rewardVideoAd.sendLossNotification(price, 1, returnCode);
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        // Preloading is always allowed for this ad type.
        return true;
    }
}
