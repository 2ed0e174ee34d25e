/*
 * Loads a single native feed ad through the Baidu mobile ads SDK and adapts it to the loader
 * framework of the base class. loadAd builds request parameters, sets the app SID and registers a
 * feed listener whose onNativeLoad keeps the first response, optionally records its ECPM level and
 * wraps it in one of two ad objects before telling the listener. showAd, which needs a completed
 * load, attaches the activity and a listener that reports a bidding win on display, while
 * reportBiddingFail reports a loss to the same response. The many static helpers read or write
 * loader fields on behalf of the anonymous listeners, and each times its one step the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * First response from the latest successful load; stays null until onNativeLoad receives a
     * non-empty list, and is read by showAd, reportBiddingFail and createAdObject, which therefore
     * depend on a finished load.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader from the placement id field as set by the superclass constructor,
     * then reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, SlotState schedule, String placementId) {
        super(context, loader, configItem, callback, schedule, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Returns the loader's listener field, which may be null; onNativeLoad checks this value
     * before calling onAdLoaded. Like every helper here, it records the time before and after its
     * single step and prints only when the difference exceeds the fixed bound in the check,
     * returning its result either way.
     */
    public static AdListener2 getCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reports failure with a null message; onNoAd calls it right after reportErrorMessage, so that
     * path calls onLoadFailed twice, first with text and then with null.
     */
    public static void fallbackOnNoAd(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context stored by the base class, which is handed to BaiduNativeAd when the
     * response has the video style.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the built ad object in the base-class field and returns it; showAd later reads that
     * field to attach listeners.
     */
    public static AdBase setAdBase(BaiduFeedAdLoader loader, AdBase adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adBase = adBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBase;
    }

    /**
     * Returns the shared log tag; getTagLabel, getTagText, getLogTag, getTagName, getLogLabel,
     * getLogName, getTagString and getTagValue return the same field, each used by a different log
     * call.
     */
    public static String getTagId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagLabel(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagText(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Writes the response field and returns the argument, so a caller can store and use the value
     * in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Passes the parsed ECPM value to the base-class setEcpm; called only when isTypeFive is true.
     */
    public static void reportEcpmLevel(BaiduFeedAdLoader loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same value as getCallback; onNativeLoad uses this one for the actual onAdLoaded call after
     * getCallback's null check.
     */
    public static AdListener2 getLoaderCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Forwards the composed error text from onNoAd to onLoadFailed.
     */
    public static void reportErrorMessage(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, or null before any successful load; onNativeLoad reads it only
     * after setNativeResponse has run.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Second failure report of the onNativeFail path, passing null after reportFailure has passed
     * the text.
     */
    public static void fallbackOnError(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagName(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Despite its name it returns the listener field, which becomes the listener of the
     * BaiduNativeAd3 built for non-video responses.
     */
    public static AdListener2 getAdConfig(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * First failure report when the SDK returns a null or empty list; triggerFallback follows with
     * a null message.
     */
    public static void reportLoadError(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogLabel(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the loader's own placement id, logged beside the source placement id when an ad is
     * shown.
     */
    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = loader.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Null-message failure report that follows reportLoadError on the empty-list path.
     */
    public static void triggerFallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field for the BaiduNativeAd built from video-style responses.
     */
    public static AdListener2 getPositionCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogName(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagString(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getTagValue(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reports the composed "code, separator, message" text from onNativeFail.
     */
    public static void reportFailure(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same store as setAdBase, used for the BaiduNativeAd3 branch.
     */
    public static AdBase assignAdBase(BaiduFeedAdLoader loader, AdBase adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adBase = adBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBase;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parameters come from the base-class builder, so each request follows the position
        // configuration rather than anything set here.
        RequestParameters parameters = buildRequestParameters().build();
        // Sets the app SID on the shared manager before every request, using the value that
        // getReportUrl returns from the global config.
        nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl());
        // The SDK delivers results through this listener; loadAd itself returns at once and none
        // of the loader's state changes until a callback runs.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs; a finished video download does not change loader state or notify the
                // listener.
                LogUtil.info(getTagText(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs when the landing page closes; no state changes.
                LogUtil.info(getTagName(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(getLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: onLoadFailed runs twice, with text and
                // then with null, and the method returns before any field is written.
                if (responses == null || responses.size() == 0) {
                    reportLoadError(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    triggerFallback(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165075481L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setNativeResponse(BaiduFeedAdLoader.this, responses.get(0));
                // When isTypeFive holds, the SDK's ECPM level string is parsed with parseRatio and
                // stored before the ad object exists, so the price is already set when the
                // listener hears of the load.
                if (isTypeFive()) {
                    double ecpmLevel = parseRatio(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    reportEcpmLevel(BaiduFeedAdLoader.this,ecpmLevel);
                }
                // The style type decides the wrapper: 37 builds a BaiduNativeAd, which takes the
                // context and is given an Activity in showAd, and any other value builds a
                // BaiduNativeAd3.
                if(getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37){
                    LogUtil.info(getTagLabel(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For this style the response is cast to XAdNativeResponse to preload its
                    // video material; the cast throws if the SDK returned another implementation.
                    setAdBase(BaiduFeedAdLoader.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getPositionCallback(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                }else{
                    LogUtil.info(getTagString(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    assignAdBase(BaiduFeedAdLoader.this, new BaiduNativeAd3(getNativeResponse(BaiduFeedAdLoader.this), getAdConfig(BaiduFeedAdLoader.this)));
                }
                // onAdLoaded runs only after adBase and, if needed, the ECPM are set, so a
                // listener that shows at once finds the ad ready; a null listener is skipped
                // quietly.
                if (getCallback(BaiduFeedAdLoader.this) != null) {
                    getLoaderCallback(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // Message is the error code, a separator and the SDK text, for example code 40
                // with text "x" gives "40", the separator, then "x"; the same text is logged and
                // passed on.
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.error(getLogName(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Failure is reported twice, first with the message and then through
                // fallbackOnError with null.
                reportFailure(BaiduFeedAdLoader.this, message);
                fallbackOnError(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same composition as onNativeFail; the no-fill case follows the same two-step
                // failure report.
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.error(getLogLabel(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportErrorMessage(BaiduFeedAdLoader.this, message);
                fallbackOnNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is only logged; the load already counted as successful
                // and is not reverted.
                LogUtil.info(getTagValue(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075481L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only BaiduNativeAd needs the showing Activity; BaiduNativeAd3 is used without one.
        if (adBase != null && adBase instanceof BaiduNativeAd) {
            ((BaiduNativeAd) adBase).setContext(activity);
        }
        if (adBase != null) {
            // The new listener wraps the loader's listener, so show events still reach it, while
            // onAdShowed adds the bidding report on top; if no ad was built, no listener is
            // attached but the status change and doShow still run.
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Forwards the event first so the wrapped listener sees it before the SDK
                    // bidding call.
                    super.onAdShowed();
                    // Bidding success is sent only for type-five loaders with a stored response,
                    // and it reuses that response's own ECPM level as the winning price.
                    if (BaiduFeedAdLoader.this.isTypeFive() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogUtil.debugSegmented(getTagId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getPlacementId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165075491L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Status goes to 2 before doShow, so the base class sees the new state during the show.
        setStatus(2);
        doShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles its part of the loss first; the SDK is told only if a response
        // was ever loaded.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            // The price label and the map built from the winner describe the loss to the SDK and
            // are logged together with both placement ids first.
            String ecpmLabel = getRatioText();
            HashMap biddingFailReasonADTypeCompetitionNativeMap = buildPriorityMap(winner);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFailReasonADTypeCompetitionNativeMap.toString());
            nativeResponse.biddingFail(ecpmLabel, biddingFailReasonADTypeCompetitionNativeMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base-class readiness check; it only wraps it in the same timing
        // step.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by name through reflection and returns it as is;
        // the call throws if the field is not present on the response class.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this loader as the feed source type no matter which wrapper onNativeLoad built.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
