/*
 * Loads and shows a full-screen video ad from KsAdSDK on behalf of the KuaishouBidAdAdapter base
 * class, and turns the SDK's load and playback callbacks into calls on the adapter's single
 * inherited AdListener2. loadSdkAd hands requestFullScreenAd to the inherited runWhenSdkReady. The
 * load callback stores the first returned ad in fullScreenVideoAd, applies its bid extras and
 * eCPM, and then signals onAdLoaded; errors and empty results go to onLoadFailed instead. showAd
 * and getExtraInfo both read that stored ad, so they only do useful work after a successful load.
 * The public static helpers read or write the instance fields (listener, logTag,
 * fullScreenVideoAd) and forward to the inherited failure and eCPM methods on behalf of the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter3 extends KuaishouBidAdAdapter {
    /**
     * Set only through setFullScreenVideoAd from the load callback. It stays null until a
     * non-empty result arrives, and a later successful load replaces it. showAd checks it for
     * null; getExtraInfo does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class unchanged. No SDK request is made until loadSdkAd
     * runs.
     */
    public FullScreenVideoAdapter3(Context context, AbstractAdLoader2 abstractAdLoader, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, SlotState slotState, String positionId) {
        super(context, abstractAdLoader, item, adListener, slotState, positionId);
    }

    /**
     * Builds the request from the inherited buildSceneBuilder and hands the SDK a listener whose
     * callbacks run later. The method returns once the request is handed over, so no result exists
     * on return.
     */
    private void requestFullScreenAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // SDK failure path. The code and message are logged under logTag and joined into one
            // text for reportError, and the adapter is then also marked failed through
            // dispatchLoadFailed, which passes no message.
            @Override // com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(FullScreenVideoAdapter3.getCodeId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdapter3.reportError(FullScreenVideoAdapter3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdapter3.dispatchLoadFailed(FullScreenVideoAdapter3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Implemented only because the listener interface requires it. The list is ignored;
            // loading is handled entirely in onFullScreenVideoAdLoad.
            @Override // com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path of the load. Only the first list entry is used, and a null list, an
            // empty list or a null first entry is treated as no fill.
            @Override // com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(FullScreenVideoAdapter3.getAdKey(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
                    FullScreenVideoAdapter3.setFullScreenVideoAd(FullScreenVideoAdapter3.this, ksFullScreenVideoAd);
                    // The bid extras are read back from the ad just stored, so the assignment
                    // above must come first; getFullScreenVideoAd returns that same field.
                    FullScreenVideoAdapter3.this.applyBidExtras(FullScreenVideoAdapter3.getFullScreenVideoAd(FullScreenVideoAdapter3.this).getMediaExtraInfo());
                    // getECPM is divided by 100.0 before being passed on, so an SDK value of 1500
                    // becomes 15.0. Zero or negative values skip setEcpm entirely and leave
                    // whatever value the base class already holds.
                    if (FullScreenVideoAdapter3.getFullScreenVideoAd(FullScreenVideoAdapter3.this).getECPM() > 0) {
                        FullScreenVideoAdapter3 fullScreenVideoAdapter3 = FullScreenVideoAdapter3.this;
                        FullScreenVideoAdapter3.reportEcpm(fullScreenVideoAdapter3, FullScreenVideoAdapter3.getFullScreenVideoAd(fullScreenVideoAdapter3).getECPM() / 100.0d);
                    }
                    // getLoadListener and getSkipListener both return the same inherited listener
                    // field, so this null check guards the onAdLoaded call that follows.
                    if (FullScreenVideoAdapter3.getLoadListener(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getSkipListener(FullScreenVideoAdapter3.this).onAdLoaded();
                    }
                } else {
                    // No usable ad. reportNoFill passes a message to onLoadFailed, then
                    // handleNoFill calls it with null. Nothing clears fullScreenVideoAd here, so
                    // any ad from an earlier load remains stored.
                    FullScreenVideoAdapter3.reportNoFill(FullScreenVideoAdapter3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    FullScreenVideoAdapter3.handleNoFill(FullScreenVideoAdapter3.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request goes through the inherited runWhenSdkReady rather than a direct call, which
     * leaves any waiting for SDK readiness to the base class.
     */
    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> requestFullScreenAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK's AdInfo for the loaded ad by reading a non-public field of the ad object
     * through reflection. It needs a prior successful load: while fullScreenVideoAd is null,
     * getClass throws NullPointerException. A missing field or a refused access surfaces through
     * the declared Throwable, and the cast throws ClassCastException if the field holds another
     * type.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // the SDK keeps its ad info in a private field, read through reflection
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so setAccessible must come before get; otherwise the read fails
        // with IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Shows the stored ad only when three things hold: an ad was loaded, the SDK still reports it
     * enabled through isAdEnable, and an Activity was passed. Otherwise it returns with no
     * callback and no error. A new interaction listener is attached on each call before
     * showFullScreenVideoAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenVideoAd;
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable() && activity != null) {
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Each forwarding callback below checks the listener for null through one static
                // getter and calls it through another. Both getters read the same listener field,
                // so the check and the call refer to one object.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getAppId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter3.getClickListener(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getListener(FullScreenVideoAdapter3.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Page dismissal is the close signal. onAdClosed goes to the listener through
                // getDismissListener and then through getAdListener, and both return the same
                // object.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getSlotId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter3.getRewardListener(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getDismissListener(FullScreenVideoAdapter3.this).onAdClosed();
                        FullScreenVideoAdapter3.getAdListener(FullScreenVideoAdapter3.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is forwarded as onSkippedVideo after the same listener null check.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getRequestId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter3.getSkipCallback(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getPageListener(FullScreenVideoAdapter3.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The natural end of playback is forwarded to the listener as onVideoFinish.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getPosId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter3.getCloseListener(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getPlayEndListener(FullScreenVideoAdapter3.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged, with the SDK's code and extra value. Nothing is
                // forwarded, so the listener receives no failure event from this path.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getUnitId(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The start of playback is forwarded as onVideoStart, after the listener null
                // check through getErrorListener.
                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(FullScreenVideoAdapter3.getSourceTag(FullScreenVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter3.getErrorListener(FullScreenVideoAdapter3.this) != null) {
                        FullScreenVideoAdapter3.getPlayListener(FullScreenVideoAdapter3.this).onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // showLandscape(false) requests portrait display for the video.
            KsVideoPlayConfig playConfig = builder.showLandscape(false).build();
            // The mute setting from the position config has three cases. A value of 0 leaves the
            // SDK's default sound setting untouched and 1 disables sound. Any other value, such as
            // 2, enables sound, because setVideoSoundEnable receives the negation of muteSetting
            // == 1.
            int muteSetting = positionConfigItem.getMuted();
            if (muteSetting != 0) {
                playConfig.setVideoSoundEnable(!(muteSetting == 1));
            }
            // The interaction listener is attached above, before this call, so events from the
            // start of the session reach it.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call without querying the SDK.
     */
    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the same constant, REWARD_VIDEO, on every call, whatever ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Static accessor used by the anonymous callbacks. Like every AdListener2 getter in this
     * class, it returns the inherited listener field; here the caller is the onVideoFinish call.
     */
    public static AdListener2 getPlayEndListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field. onAdClicked calls through it after getClickListener has
     * checked it for null.
     */
    public static AdListener2 getListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field again, used as the null check before onPageDismiss sends its close
     * calls.
     */
    public static AdListener2 getRewardListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Marks the load failed with a null message. onError calls it after reportError has already
     * passed the code and message.
     */
    public static void dispatchLoadFailed(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.onLoadFailed((String) null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag. This getter and getRequestId, getCodeId, getSlotId, getPosId,
     * getAppId, getUnitId and getAdKey all return that one field, so every log line in this class
     * uses the same tag.
     */
    public static String getSourceTag(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener field, called for onSkippedVideo.
     */
    public static AdListener2 getPageListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener field, used for the second onAdClosed call in onPageDismiss.
     */
    public static AdListener2 getAdListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * logTag, used as the tag for the skip log line.
     */
    public static String getRequestId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * logTag, used as the tag for the load error log line.
     */
    public static String getCodeId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * logTag, used as the tag for the dismiss log line.
     */
    public static String getSlotId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * logTag, used as the tag for the play-end log line.
     */
    public static String getPosId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener field, used as the null check before onVideoStart.
     */
    public static AdListener2 getErrorListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener field. onAdLoaded is invoked through it after getLoadListener's null check.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * logTag, used as the tag for the click log line.
     */
    public static String getAppId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener field, used for the first of the two onAdClosed calls in onPageDismiss.
     */
    public static AdListener2 getDismissListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener field, used as the null check before onVideoFinish.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads fullScreenVideoAd without a null check. The load callback calls it only after
     * setFullScreenVideoAd has stored a non-null entry.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = fullScreenVideoAdapter3.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * logTag, used as the tag for the play-error log line, which also carries the code and extra
     * value.
     */
    public static String getUnitId(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * logTag, used as the tag for the load-success log line.
     */
    public static String getAdKey(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener field, used as the null check before onAdClicked.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener field, used as the null check before onAdLoaded.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Assigns the ad and returns the same reference; the load callback ignores the return value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter3 fullScreenVideoAdapter3, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.fullScreenVideoAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Listener field, used as the null check before onSkippedVideo.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener field, called for onVideoStart.
     */
    public static AdListener2 getPlayListener(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoAdapter3.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Takes a boxed Double. The double from the load callback, already divided by 100.0, is
     * auto-boxed on the way in and reaches setEcpm as it is.
     */
    public static void reportEcpm(FullScreenVideoAdapter3 fullScreenVideoAdapter3, Double ecpm) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the no-fill message to the inherited onLoadFailed. handleNoFill follows it with a
     * null message.
     */
    public static void reportNoFill(FullScreenVideoAdapter3 fullScreenVideoAdapter3, String errorMessage) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second no-fill step, which calls onLoadFailed with null instead of text.
     */
    public static void handleNoFill(FullScreenVideoAdapter3 fullScreenVideoAdapter3) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.onLoadFailed((String) null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the joined code and message from onError to onLoadFailed. dispatchLoadFailed
     * follows it with null.
     */
    public static void reportError(FullScreenVideoAdapter3 fullScreenVideoAdapter3, String errorMessage) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter3.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
