/*
 * Loads and plays one KsAdSDK reward video for a configured ad position. loadSdkAd hands
 * requestRewardAd to runWhenSdkReady, the SDK load callback keeps the first returned ad in
 * rewardAd and reports the result, and showAd attaches a playback listener and plays that stored
 * ad. showAd therefore depends on a successful load first: until then rewardAd is null and showAd
 * does nothing. Most SDK playback callbacks become calls on the inherited listener field, while
 * the inherited statistics record receives click, dismiss and start flags. Each static accessor
 * returns one field (listener, statistics, positionId, positionKey or rewardAd) so the anonymous
 * callbacks can reach it, and several accessors share a field, so a null check through one guards
 * a call through another.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou reward video ad controller.
 */
public class RewardVideoAdController extends KuaishouBidAdAdapter {
    /**
     * Holds the ad delivered by the last successful load and is null until then; showAd and
     * getExtraInfo both read it, and each later successful load replaces it.
     */
    private KsRewardVideoAd rewardAd;
    /**
     * Key under which showAd registers activity rules; the playback start and error callbacks
     * later pass this same key to releaseActivity.
     */
    private String positionKey;
    /**
     * Rule list registered together with positionKey in showAd; the constructor puts exactly one
     * entry in it.
     */
    private ArrayList<String> positionKeys;

    /**
     * positionKey is a decoded prefix followed by the config's position type and this object's
     * hashCode, so two controllers for the same position type get different keys whenever their
     * hash codes differ; for example, position type 3 and hash code 12345 append "312345" to the
     * prefix.
     */
    public RewardVideoAdController(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem config, AdListener2 listener, SlotState parent, String platform) {
        super(context, adLoader, config, listener, parent, platform);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionKey = positionKey + config.getAdPositionType() + hashCode();
        positionKeys = new ArrayList<>();
        positionKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks the SDK load manager to load reward video ads for the scene from buildSceneBuilder; the
     * outcome arrives later through the anonymous listener rather than as a return value, so this
     * method ends before any result is known.
     */
    private void requestRewardAd() {
        long beginTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            // Success path of the load: only the first list element is used, and any further ads
            // in the list are ignored.
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {
                long beginTime = System.currentTimeMillis();
                LogUtil.error(getLoadTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as no fill;
                // checking the size before get(0) keeps an empty list from throwing.
                if (rewardVideoAdList != null && rewardVideoAdList.size() > 0 && rewardVideoAdList.get(0) != null) {
                    rewardAd = rewardVideoAdList.get(0);
                    // Bid data from the ad's media extras is applied before the listener hears
                    // onAdLoaded, so anything reacting to the load already sees the bid values.
                    applyBidExtras(rewardAd.getMediaExtraInfo());
                    // getRewardListener and getCallback return the same listener field, so this
                    // check guards the call below against a null listener.
                    if (getRewardListener(RewardVideoAdController.this) != null) {
                        RewardVideoAdController.getCallback(RewardVideoAdController.this).onAdLoaded();
                    }
                } else {
                    // No fill is reported as two onLoadFailed calls: notifyNoAd passes null, and
                    // then notifyShowFailed passes a decoded message.
                    notifyNoAd(RewardVideoAdController.this);
                    notifyShowFailed(RewardVideoAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long taskTime = System.currentTimeMillis() - beginTime;
                if (taskTime > 1713165075316L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load error from the SDK: the code and message are logged, then onLoadFailed runs
            // twice, first with null through notifyAdLoaded and then with the code and message
            // joined by a decoded separator, so code 5 and message "x" become "5" + separator +
            // "x".
            @Override
            public void onError(int code, String msg) {
                long beginTime = System.currentTimeMillis();
                LogUtil.error(getPositionId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyAdLoaded(RewardVideoAdController.this);
                notifyLoadFailed(RewardVideoAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long taskTime = System.currentTimeMillis() - beginTime;
                if (taskTime > 1713165075316L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Apart from timing, nothing is done with this list; the stored ad comes only from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long beginTime = System.currentTimeMillis();
                long taskTime = System.currentTimeMillis() - beginTime;
                if (taskTime > 1713165075316L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not load directly: requestRewardAd is passed as a method reference to runWhenSdkReady,
     * which decides when it runs.
     */
    @Override
    public void loadSdkAd() {
        long beginTime = System.currentTimeMillis();
        runWhenSdkReady(this::requestRewardAd);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the ad info by reflection from a field declared on the runtime class of rewardAd,
     * makes it accessible and casts it to AdInfo. getDeclaredField does not search superclasses,
     * so a field declared only on a parent class throws NoSuchFieldException. A null rewardAd,
     * meaning no successful load yet, throws NullPointerException, and a field of another type
     * throws ClassCastException; all of these propagate through the throws clause.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long beginTime = System.currentTimeMillis();
        Field field = rewardAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardAd);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Plays the stored ad only when rewardAd is loaded, the SDK reports it enabled and an activity
     * is given; if any check fails, the method returns without playing and without notifying the
     * listener. A new interaction listener is attached on each call, before playback starts.
     */
    @Override
    public void showAd(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (rewardAd != null && rewardAd.isAdEnable() && activity != null) {
            //设置广告与视频交互状态监听器
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // Click: the statistics record's enabled flag is set from the activity manager's
                // getSameTouch value before the listener gets onAdClicked; getClickCallback and
                // getAdClickListener return the same listener, so the null check covers the call.
                @Override
                public void onAdClicked() {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getPositionTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(getClickCallback(RewardVideoAdController.this) != null){
                        getAdConfig(RewardVideoAdController.this).setEnabled(ProxyAdActivityManager.getInstance().getSameTouch());
                        getAdClickListener(RewardVideoAdController.this).onAdClicked();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Extra reward: only type 1 continues, and only to a listener that is an
                // AdErrorListener, which receives onCacheReady with a new AdCacheCallback. Other
                // listeners receive nothing, and any other type is only logged as a warning
                // together with the type number.
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getSkipTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    if (type == 1) {
                        if(getVerifyListener(RewardVideoAdController.this) != null){
                            // instanceof is false for null, so the cast below never runs on a null
                            // or unrelated listener.
                            if(getPageCallback(RewardVideoAdController.this) instanceof AdErrorListener){
                                ((AdErrorListener)getListener(RewardVideoAdController.this)).onCacheReady(new AdCacheCallback());
                            }
                        }
                    } else {
                        LogUtil.warn(getRewardTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Page dismissed: the statistics enabled flag is set from getSameTouch, then
                // onAdClosed is called once through getDismissListener and once through
                // getCloseListener; both accessors return the same listener field.
                @Override
                public void onPageDismiss() {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getSceneTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getPageListener(RewardVideoAdController.this) != null) {
                        getDisplayConfig(RewardVideoAdController.this).setEnabled(ProxyAdActivityManager.getInstance().getSameTouch());
                        getDismissListener(RewardVideoAdController.this).onAdClosed();
                        getCloseListener(RewardVideoAdController.this).onAdClosed();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step-by-step reward progress, the index out of total, is received but not acted
                // on.
                @Override
                public void onRewardStepVerify(int index, int total) {
                    long beginTime = System.currentTimeMillis();
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Reward earned: forwarded to the listener as onRewardFinish when a listener is
                // set.
                @Override
                public void onRewardVerify() {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getVerifyTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(getClickListener(RewardVideoAdController.this) != null){
                        getRewardCallback(RewardVideoAdController.this).onRewardFinish();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback completed: forwarded as onVideoFinish, with the null check and the call
                // going through two accessors of the same listener field.
                @Override
                public void onVideoPlayEnd() {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getStartTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(getEndListener(RewardVideoAdController.this) != null){
                        getAdListener(RewardVideoAdController.this).onVideoFinish();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback error: the entry registered under positionKey is released first, then
                // the error is logged and reported twice. onLoadFailed gets what and extra joined
                // by a decoded separator, and reportError gets what as the code and the separator
                // followed by extra as the message; for what 1 and extra -2, reportError receives
                // code 1 and the separator followed by "-2".
                @Override
                public void onVideoPlayError(int what, int extra) {
                    long beginTime = System.currentTimeMillis();
                    ProxyAdActivityManager.getInstance().releaseActivity(getPositionKey(RewardVideoAdController.this));
                    LogUtil.info(getVideoTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyError(RewardVideoAdController.this, what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    reportError(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback started: the result of releasing the positionKey entry becomes the
                // statistics selected flag, and whether the manager finds a duplicate entry for a
                // decoded key and the record's owner id becomes its favorite flag. Only after both
                // flags are set is onVideoStart sent; result is reused, so the first value
                // survives only in setSelected.
                @Override
                public void onVideoPlayStart() {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getPlayTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean result = ProxyAdActivityManager.getInstance().releaseActivity(getPositionKey(RewardVideoAdController.this));
                    getRewardConfig(RewardVideoAdController.this).setSelected(result);
                    result = ProxyAdActivityManager.getInstance().isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlayConfig(RewardVideoAdController.this).getOwnerId());
                    getStrategy(RewardVideoAdController.this).setFavorite(result);
                    if (getPlayListener(RewardVideoAdController.this) != null) {
                        getVideoListener(RewardVideoAdController.this).onVideoStart();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Skip to end: forwarded as onSkippedVideo, and the time argument is not used.
                @Override
                public void onVideoSkipToEnd(long time) {
                    long beginTime = System.currentTimeMillis();
                    LogUtil.info(getCloseTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(getSkipCallback(RewardVideoAdController.this) != null){
                        getSkipListener(RewardVideoAdController.this).onSkippedVideo();
                    }
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1713165075317L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Playback is set up in portrait, because showLandscape is false.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig config = builder.showLandscape(false).build();
            // 0 keeps the default sound setting, 1 mutes the video
            if (positionConfigItem.getMuted() != 0) {
                // Any nonzero muted value other than 1 turns sound on: 1 gives
                // setVideoSoundEnable(false), while 2 gives true.
                config.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
            }
            // Rules are registered before the ad is shown; the start and error callbacks later
            // release under the same positionKey.
            ProxyAdActivityManager.getInstance().setActivityRules(positionKey, positionKeys);
            rewardAd.showRewardVideoAd(activity, config);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally; no SDK state is checked.
     */
    @Override
    public boolean isSdkReady() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true unconditionally, even while rewardAd is null; showAd does its own null and
     * isAdEnable checks.
     */
    @Override
    public boolean isReady() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Routes an error by listener type: with no listener nothing happens, an AdErrorListener gets
     * onAdError with the code and message wrapped in a NamedCode, and any other listener gets
     * onAdFailed with the message alone, so the code is dropped.
     */
    public void reportError(int code, String message) {
        long beginTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdError(new NamedCode(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited statistics record; getRewardConfig, getDisplayConfig, getPlayConfig
     * and getStrategy return the same field, so flags set through any of them land on one object.
     */
    public static BookRecord getAdConfig(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        BookRecord result = kuaishouBidAdAdapter.statistics;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener, which may be null; the callbacks here check it through
     * another accessor of the same field before using it.
     */
    public static AdListener2 getCloseListener(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = kuaishouBidAdAdapter.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the per-instance key built in the constructor and used to register and release
     * activity rules.
     */
    public static String getPositionKey(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionKey;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BookRecord getRewardConfig(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        BookRecord result = kuaishouBidAdAdapter.statistics;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BookRecord getDisplayConfig(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        BookRecord result = kuaishouBidAdAdapter.statistics;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the listener field on each call rather than caching it, like the other AdListener2
     * accessors here.
     */
    public static AdListener2 getPlayListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getCallback(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getVerifyListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId for use as a log tag; getPositionTag, getPositionId, getRewardTag,
     * getVerifyTag, getCloseTag, getStartTag, getSkipTag, getVideoTag, getPlayTag and getLoadTag
     * all return this same value.
     */
    public static String getSceneTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getRewardListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getPageListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRewardTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVerifyTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getStartTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getAdListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getEndListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getSkipListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getDismissListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getSkipCallback(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BookRecord getPlayConfig(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        BookRecord result = kuaishouBidAdAdapter.statistics;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BookRecord getStrategy(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        BookRecord result = kuaishouBidAdAdapter.statistics;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored ad, which is null before any successful load.
     */
    public static KsRewardVideoAd getRewardAd(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        KsRewardVideoAd result = rewardVideoAdController.rewardAd;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the stored ad and returns the value just assigned, as the chained assignment yields
     * it; assigning null makes showAd return without playing until the next successful load.
     */
    public static KsRewardVideoAd setRewardAd(RewardVideoAdController rewardVideoAdController, KsRewardVideoAd ksRewardVideoAd) {
        long beginTime = System.currentTimeMillis();
        KsRewardVideoAd result = rewardVideoAdController.rewardAd = ksRewardVideoAd;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSkipTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getClickListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getPageCallback(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getRewardCallback(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the inherited onLoadFailed with a null message; onError calls it before the second
     * onLoadFailed call that carries the code and message.
     */
    public static void notifyAdLoaded(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        kuaishouBidAdAdapter.onLoadFailed(null);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the given text to onLoadFailed; the playback error callback uses it with what and
     * extra joined.
     */
    public static void notifyError(RewardVideoAdController kuaishouBidAdAdapter, String str) {
        long beginTime = System.currentTimeMillis();
        kuaishouBidAdAdapter.onLoadFailed(str);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed with null; used when a load returns no usable ad.
     */
    public static void notifyNoAd(RewardVideoAdController kuaishouBidAdAdapter) {
        long beginTime = System.currentTimeMillis();
        kuaishouBidAdAdapter.onLoadFailed(null);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the given text to onLoadFailed; on a no-fill result it runs right after notifyNoAd.
     */
    public static void notifyShowFailed(RewardVideoAdController kuaishouBidAdAdapter, String str) {
        long beginTime = System.currentTimeMillis();
        kuaishouBidAdAdapter.onLoadFailed(str);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the given text to onLoadFailed; used for an SDK load error with the code and message
     * joined.
     */
    public static void notifyLoadFailed(RewardVideoAdController kuaishouBidAdAdapter, String str) {
        long beginTime = System.currentTimeMillis();
        kuaishouBidAdAdapter.onLoadFailed(str);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getVideoListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlayTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tag for the log line written when a load result arrives; it is the same positionId that the
     * other tag accessors return.
     */
    public static String getLoadTag(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        String result = rewardVideoAdController.positionId;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getAdClickListener(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener accessor used only for the null check before a click is forwarded through
     * getAdClickListener.
     */
    public static AdListener2 getClickCallback(RewardVideoAdController rewardVideoAdController) {
        long beginTime = System.currentTimeMillis();
        AdListener2 result = rewardVideoAdController.listener;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1713165075317L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
