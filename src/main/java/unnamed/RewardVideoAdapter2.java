/*
 * Drives one Baidu rewarded-video ad on behalf of BaseAdLoader, from the request through bidding,
 * display and the user's actions. loadAd builds the SDK ad with an anonymous listener that turns
 * each SDK event into an AdListener2 call or a failure report. The listener reaches the adapter's
 * state through the static helpers at the bottom. Each helper only reads listener, logTag,
 * placementId or rewardVideoAd, or forwards to setEcpm or onLoadFailed. loadAd must run before
 * showAd and createAdObject, which use the ad without a null check. Bidding wins and losses are
 * reported back to the SDK, and createAdObject pulls a nested object out of the SDK ad by
 * reflection.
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
 * 百度
 */
public class RewardVideoAdapter2 extends BaseAdLoader {
    /**
     * The SDK ad built by loadAd, and null until then. showAd and createAdObject use it unguarded.
     * reportBiddingFail and the show callback test it for null first.
     */
    private RewardVideoAd rewardVideoAd;


    /**
     * Passes every argument straight to BaseAdLoader. No SDK object exists until loadAd, so
     * constructing an adapter sends no request.
     */
    public RewardVideoAdapter2(Context ctx, AbstractAdLoader2 pm, PositionConfigBean.PositionConfigItem adLoaderInfo,
                               AdListener2 adShowListener, SlotState adLoaderConfig, String posId) {
        super(ctx, pm, adLoaderInfo, adShowListener, adLoaderConfig, posId);
    }


    /**
     * Creates a fresh RewardVideoAd on each call, replacing any earlier one in the field, then
     * configures it and starts the request. The listener is given at construction, so callbacks
     * fired during load() already reach this adapter. Every setter runs before load(), so the
     * request carries those values. Readiness is signalled from onVideoDownloadSuccess, not
     * onAdLoaded, so the owner hears of it only once the video is downloaded.
     */
    @Override
    public void loadAd() {
        long a = System.currentTimeMillis();
        // The listener is an inner class. The static helpers that take RewardVideoAdapter2.this
        // give it the outer instance's fields.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            // Tells the listener the ad is showing, then reports a bidding win to the SDK priced
            // at the ad's own ECPM level. The null test uses getSkipListener and the call uses
            // getVideoListener, but both return the same listener field, so the test guards
            // exactly the object that is called.
            @Override
            public void onAdShow() {
                long a = System.currentTimeMillis();
                LogUtil.info(getLogTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(RewardVideoAdapter2.this) != null) {
                    getVideoListener(RewardVideoAdapter2.this).onAdShowed();
                }
                // The ad is tested for null here because the win report below dereferences it
                // three times.
                if (getRewardVideoAd(RewardVideoAdapter2.this) != null) {
                    LogUtil.debugSegmented(getSlotId(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                            .getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                    // biddingSuccess receives the same getECPMLevel value that was just logged, so
                    // the win is reported when the ad is shown, not when it loads.
                    getRewardVideoAd(RewardVideoAdapter2.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Marks the point where the ad counts as loaded. When isTypeFive holds, the ECPM level
            // string is parsed by parseRatio and stored through setEcpm before onAdLoaded fires. A
            // listener that reads the price inside onAdLoaded therefore sees the new value.
            @Override
            public void onVideoDownloadSuccess() {
                long a = System.currentTimeMillis();
                LogUtil.info(getPlacementId(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isTypeFive()) {
                    double ratio = parseRatio(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                    // parseRatio yields a primitive double, which is boxed to Double for the
                    // static setEcpm helper.
                    setEcpm(RewardVideoAdapter2.this, ratio);
                }
                // getLoadedListener and getReadyListener read the same field, so this is a plain
                // null guard on listener.
                if (getLoadedListener(RewardVideoAdapter2.this) != null) {
                    getReadyListener(RewardVideoAdapter2.this).onAdLoaded();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reports the failure through onLoadFailed two times. First setFailReason passes a
            // fixed decoded message, then releaseAdOnFailure passes null. The rewardVideoAd field
            // stays set afterwards.
            @Override
            public void onVideoDownloadFailed() {
                long a = System.currentTimeMillis();
                LogUtil.error(getAdKey(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setFailReason(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseAdOnFailure(RewardVideoAdapter2.this);
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the end of playback as onVideoFinish. getShowListener and
            // getCompleteListener both return listener, so the guard covers the call.
            @Override
            public void playCompletion() {
                long a = System.currentTimeMillis();
                LogUtil.info(getTrackingId(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(RewardVideoAdapter2.this) != null) {
                    getCompleteListener(RewardVideoAdapter2.this).onVideoFinish();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click as onAdClicked. The guard and the call again read the same listener
            // field.
            @Override
            public void onAdClick() {
                long a = System.currentTimeMillis();
                LogUtil.info(getRequestId(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoAdapter2.this) != null) {
                    getLoadListener(RewardVideoAdapter2.this).onAdClicked();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument from the SDK is ignored, and only onAdClosed is sent.
            @Override
            public void onAdClose(float v) {
                long a = System.currentTimeMillis();
                LogUtil.info(getPosId(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListener(RewardVideoAdapter2.this) != null) {
                    getCloseListener(RewardVideoAdapter2.this).onAdClosed();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK message with a prefix and passes it to onLoadFailed. releaseAd then
            // calls onLoadFailed again with null, so the base class sees the real message first.
            @Override
            public void onAdFailed(String message) {
                long a = System.currentTimeMillis();
                LogUtil.error(getSceneKey(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(RewardVideoAdapter2.this, message);
                releaseAd(RewardVideoAdapter2.this);
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerified) {
                long a = System.currentTimeMillis();
                long b1 = System.currentTimeMillis() - a;
                if (b1 > 1713165075489L){
                    System.out.println(b1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a skip as onSkippedVideo, and the float argument is ignored.
            // getFailListener and getRewardListener both return listener.
            @Override
            public void onAdSkip(float v) {
                long a = System.currentTimeMillis();
                LogUtil.info(getAdTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getFailListener(RewardVideoAdapter2.this) != null) {
                    getRewardListener(RewardVideoAdapter2.this).onSkippedVideo();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The listener is told the ad loaded from onVideoDownloadSuccess instead.
            // An ad whose material arrives but whose video download fails therefore ends in a
            // failure report and never reaches onAdLoaded on the listener.
            @Override
            public void onAdLoaded() {
                long a = System.currentTimeMillis();
                LogUtil.info(getLoaderKey(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis() - a;
                if (b > 1713165075489L){
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The SDK app id is taken from the global config's getReportUrl value.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getReportUrl());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, the extra info and the request parameters all come from BaseAdLoader. The
        // parameters are built fresh on each load.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request. Results arrive only through the listener above.
        rewardVideoAd.load();
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used, because the SDK shows the ad on its own. Calling this
     * before loadAd throws NullPointerException, since rewardVideoAd is still null.
     */
    @Override
    public void showAd(Activity activity) {
        long a = System.currentTimeMillis();
        rewardVideoAd.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the base class first. Then, if an SDK ad exists, reports the loss to the SDK with the
     * text from getRatioText and the map from buildPriorityMap for the given loader. The null
     * check keeps a loss reported for a never-loaded adapter from throwing.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            String second = getRatioText();
            HashMap<String, Object> params = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                    .getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            rewardVideoAd.biddingFail(second, params);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is decided entirely by BaseAdLoader, and the SDK ad is not queried here.
     */
    @Override
    public boolean isReady() {
        long a = System.currentTimeMillis();
        boolean ready = super.isReady();
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Reads a field of the SDK ad object, then a field of that result, both named by decoded
     * strings, and returns the inner object. If rewardVideoAd is null or either field is absent,
     * ReflectUtils throws, and the throws Throwable clause lets that propagate to the caller.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long a = System.currentTimeMillis();
        ReflectUtils proxy = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());

        Object adResponse = proxy.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    /**
     * Reports AdSourceType.FULL_VIDEO on every call, whatever the ad's state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Signals a load failure with a null message. onAdFailed calls it after setErrorMessage has
     * already passed the real message.
     */
    public static void releaseAd(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        adapter.onLoadFailed(null);
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes placementId, which the show callback puts into its log line.
     */
    public static String getCodeId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String placementId = adapter.placementId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns logTag. Whatever their names, getTrackingId, getLoaderKey, getAdTag, getPosId,
     * getPlacementId, getSceneKey, getRequestId, getAdKey, getSlotId and getLogTag all return this
     * same field. Each callback uses one of them as the tag for its log.
     */
    public static String getTrackingId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener. Like every AdListener2 helper here, it reads the field on each call rather
     * than caching it, so a callback always sees the field's current value.
     */
    public static AdListener2 getFailListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. onAdShow calls onAdShowed on it.
     */
    public static AdListener2 getVideoListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. playCompletion calls onVideoFinish on it.
     */
    public static AdListener2 getCompleteListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. onAdSkip calls onSkippedVideo on it.
     */
    public static AdListener2 getRewardListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns logTag, the tag onAdLoaded logs under.
     */
    public static String getLoaderKey(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Routes to the instance setEcpm, so the price parsed in onVideoDownloadSuccess reaches
     * BaseAdLoader. A null Double is passed on unchanged.
     */
    public static void setEcpm(RewardVideoAdapter2 adapter, Double ecpm) {
        long a = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. onVideoDownloadSuccess calls onAdLoaded on it.
     */
    public static AdListener2 getReadyListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. It is the null guard in onAdShow.
     */
    public static AdListener2 getSkipListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. onAdClick calls onAdClicked on it.
     */
    public static AdListener2 getLoadListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns logTag, the tag for the skip log.
     */
    public static String getAdTag(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, not any position id. The close callback logs under it.
     */
    public static String getPosId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the message to onLoadFailed. onVideoDownloadFailed uses it before the null-message
     * report.
     */
    public static void setFailReason(RewardVideoAdapter2 adapter, String message) {
        long a = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. It is the guard in playCompletion.
     */
    public static AdListener2 getShowListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the current SDK ad, which may be null before loadAd. onAdShow tests it before
     * reporting the win.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        RewardVideoAd ad = adapter.rewardVideoAd;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns listener. onAdClose calls onAdClosed on it.
     */
    public static AdListener2 getCloseListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns logTag, not placementId. onVideoDownloadSuccess logs under it.
     */
    public static String getPlacementId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag for the onAdFailed error log.
     */
    public static String getSceneKey(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls onLoadFailed with null, like releaseAd. It follows setFailReason in
     * onVideoDownloadFailed.
     */
    public static void releaseAdOnFailure(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        adapter.onLoadFailed(null);
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. It is the guard in onVideoDownloadSuccess.
     */
    public static AdListener2 getLoadedListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns listener. It is the guard in onAdClose.
     */
    public static AdListener2 getAdListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Passes the SDK's failure message to onLoadFailed, ahead of the null report from releaseAd.
     */
    public static void setErrorMessage(RewardVideoAdapter2 adapter, String message) {
        long a = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the tag for the click log.
     */
    public static String getRequestId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag for the download-failure log.
     */
    public static String getAdKey(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag. The show callback uses it for its segmented debug log.
     */
    public static String getSlotId(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag for the show log.
     */
    public static String getLogTag(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        String tag = adapter.logTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener. It is the guard in onAdClick.
     */
    public static AdListener2 getClickListener(RewardVideoAdapter2 adapter) {
        long a = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713165075484L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }
}
