/*
 * Adapts the Baidu native feed SDK to the app's ad loader. The constructor creates a
 * BaiduNativeManager for the placement, and loadAd requests a feed ad through it. The SDK
 * callbacks store the first returned NativeResponse, wrap it in a BaiduNativeAd2 adapter, set the
 * eCPM in bidding mode and tell the listener, or turn any failure into onLoadFailed calls. showAd
 * then hands the stored adapter a listener wrapper and shows it, while reportBiddingFail sends the
 * loss to the SDK. The static accessors let the anonymous callback classes reach instance fields,
 * and most methods time their body in a try/finally that prints only above a fixed threshold.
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

/**
 * Loader for one Baidu feed placement; the inherited fields context, listener, logTag, placementId
 * and adBase are read and written here through the static accessors further down.
 */
public class BaiduFeedAdSource extends BaseAdLoader {

    /**
     * Built once in the constructor from the placement id that the superclass has already stored,
     * so every loadAd call on this instance goes through the same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until a load returns a non-empty list; showAd, reportBiddingFail and
     * createAdObject all read it, and reportBiddingFail skips the SDK call while it is still null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdSource(Context context, AbstractAdLoader2 request,
                             PositionConfigBean.PositionConfigItem position,
                             AdListener2 adListener, SlotState parent, String placementId) {
        // super must run first, because this.placementId, used on the next line, is set by the
        // base constructor.
        super(context, request, position, adListener, parent, placementId);
        // The manager is tied to the context passed in here, not to the Activity later given to
        // showAd.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // The request parameters come from the superclass builder, so per-request options are
            // set there rather than here.
            RequestParameters requestParameters = this.buildRequestParameters().build();
            // The manager gets its app id from the global config on every load, so the config must
            // be set up before the first loadAd.
            this.nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl());
            // The anonymous listener reaches private state only through the static accessors,
            // passing BaiduFeedAdSource.this explicitly each time.
            this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtil.info(getLogTagLoad(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null or empty list counts as a failure and falls through to the two
                        // onLoadFailed calls after this block.
                        if (list != null && list.size() != 0) {
                            // Only the first response is kept; any further entries in the list are
                            // dropped.
                            setNativeResponse(BaiduFeedAdSource.this, list.get(0));
                            // In bidding mode the response's eCPM level is parsed into a double
                            // and stored as this source's price before the adapter is created, so
                            // the price is already set when onAdLoaded fires.
                            if (isTypeFive()) {
                                double ratio = parseRatio(getNativeResponse(BaiduFeedAdSource.this).getECPMLevel());
                                reportBidPrice(BaiduFeedAdSource.this, ratio);
                            }

                            // The adapter built here is the adBase that showAd later configures
                            // and shows; it shares this source's listener.
                            setBiddingAdapter(BaiduFeedAdSource.this, new BaiduNativeAd2(getContext(BaiduFeedAdSource.this), getNativeResponse(BaiduFeedAdSource.this), getAdListenerForAdapter(BaiduFeedAdSource.this)));
                            // The null check and the call use two accessors, but both return the
                            // same listener field.
                            if (getAdListenerForLoadCheck(BaiduFeedAdSource.this) != null) {
                                getAdListenerForLoad(BaiduFeedAdSource.this).onAdLoaded();
                            }
                            // The return skips the failure calls, and the finally block still
                            // runs.
                            return;
                        }

                        // On an empty result the source first reports a decoded message through
                        // onLoadFailed and then calls onLoadFailed again with null.
                        recordLoadError(BaiduFeedAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fallbackOnEmptyLoad(BaiduFeedAdSource.this);
                    } finally {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNativeFail(int errorCode, String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // The error text joins the numeric code, a decoded separator and the SDK
                        // message, for example code 3 and message "x" give "3" + separator + "x".
                        String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                        LogUtil.error(getLogTagFail(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        // Same two-step report as the empty-list case: onLoadFailed with the built
                        // text, then onLoadFailed with null.
                        recordNativeFailure(BaiduFeedAdSource.this, errorMsg);
                        fallbackOnNativeFail(BaiduFeedAdSource.this);
                    } finally {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAd(int errorCode, String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Built the same way as in onNativeFail, so no-fill and fail errors reach
                        // onLoadFailed in the same format.
                        String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                        LogUtil.error(getLogTagNoAd(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        recordNoAdError(BaiduFeedAdSource.this, errorMsg);
                        fallbackOnNoAd(BaiduFeedAdSource.this);
                    } finally {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLpClosed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtil.info(getLogTagClose(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerIfPresent(BaiduFeedAdSource.this) != null) {
                            getAdListenerForClose(BaiduFeedAdSource.this).onAdClosed();
                        }
                    } finally {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtil.info(getLogTagVideoOk(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtil.error(getLogTagVideoFail(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long endTimeX = System.currentTimeMillis();
                        long endTime = endTimeX - startTime;
                        if (endTime > 1713165075480L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long currentTimeEnd = System.currentTimeMillis();
            long endTimeDuration = currentTimeEnd - startTime;
            if (endTimeDuration > 1713165075479L) System.out.println(endTimeDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity context) {
        long startTime = System.currentTimeMillis();
        try {
            // If no load succeeded, adBase is null and the listener setup is skipped, but
            // setStatus and doShow below still run.
            if (this.adBase != null) {
                // Only the Baidu adapter type takes a new context; any other AdBase keeps the
                // context it was built with.
                if (this.adBase instanceof BaiduNativeAd2) {
                    ((BaiduNativeAd2) this.adBase).setContext(context);
                }

                // The wrapper is installed before doShow so the show callback goes through it; it
                // forwards to this.listener and adds the bidding-win report.
                this.adBase.setAdListener(new CompositeAdListener(this.listener, null) {
                    @Override
                    public void onAdShowed() {
                        long currentTime = System.currentTimeMillis();
                        try {
                            // The wrapped listener hears about the show before the SDK is told
                            // about the bidding win.
                            super.onAdShowed();
                            // In bidding mode a shown ad counts as the win, and the SDK gets its
                            // own eCPM level back as the winning price.
                            if (isTypeFive()) {
                                NativeResponse nativeResponse2 = getNativeResponse(BaiduFeedAdSource.this);
                                // Guards against a show with no stored response, in which case no
                                // win is sent.
                                if (nativeResponse2 != null) {
                                    LogUtil.debugSegmented(getLogTagBidding(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdSource.this).getECPMLevel());
                                    getNativeResponse(BaiduFeedAdSource.this).biddingSuccess(getNativeResponse(BaiduFeedAdSource.this).getECPMLevel());
                                }
                            }
                        } finally {
                            long timeEnd = System.currentTimeMillis();
                            long duration = timeEnd - currentTime;
                            if (duration > 1713165075485L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }

            // The status is set to 2 before doShow runs.
            this.setStatus(2);
            this.doShow();
        } finally {
            long currentTime = System.currentTimeMillis();
            long endTime = currentTime - startTime;
            if (endTime > 1713165075479L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader receiver) {
        long startTime = System.currentTimeMillis();
        try {
            super.reportBiddingFail(receiver);
            if (nativeResponse != null) {
                // The loss report carries this source's ratio text and a map built from the
                // winning loader, and it is logged before biddingFail is called.
                String ratioText = getRatioText();
                HashMap map = buildPriorityMap(receiver);
                LogUtil.debugSegmented(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioText + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
                nativeResponse.biddingFail(ratioText, map);
            }
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
            // Readiness is decided entirely by the superclass.
            return super.isReady();
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's underlying ad object out of the response by reflection
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // ReflectUtils reads a field of the stored response by its decoded name; if that field
            // is missing the reflection throws, and the Throwable reaches the caller.
            return ReflectUtils.reflect(nativeResponse)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            // Fixes this loader as the FEED source type no matter which placement it serves.
            return AdSourceType.FEED;
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the empty-list branch of onNativeLoad to pass the message to onLoadFailed.
     */
    public static void recordLoadError(BaiduFeedAdSource instance, String message) {
        long startTime = System.currentTimeMillis();
        try {
            instance.onLoadFailed(message);
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same response it stores, so a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdSource instance, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            instance.nativeResponse = response;
            return response;
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the callbacks the context the loader was built with, which is the one the adapter is
     * created on.
     */
    public static Context getContext(BaiduFeedAdSource instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.context;
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the adapter that showAd later reads as adBase, and returns it unchanged.
     */
    public static AdBase setBiddingAdapter(BaiduFeedAdSource instance, AdBase adapter) {
        long startTime = System.currentTimeMillis();
        try {
            instance.adBase = adapter;
            return adapter;
        } finally {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startTime;
            if (duration > 1713165075479L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAd; it does the same as recordLoadError and recordNativeFailure.
     */
    public static void recordNoAdError(BaiduFeedAdSource instance, String message) {
        long startTime = System.currentTimeMillis();
        try {
            instance.onLoadFailed(message);
        } finally {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1713165075479L) System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The price arrives as a Double; the double from parseRatio is boxed at the call site before
     * setEcpm receives it.
     */
    public static void reportBidPrice(BaiduFeedAdSource instance, Double price) {
        long startTime = System.currentTimeMillis();
        try {
            instance.setEcpm(price);
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long delta = endTimeVal - startTime;
            if (delta > 1713165075479L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener handed to the new adapter, which is the same field that the load, close
     * and presence accessors return.
     */
    public static AdListener2 getAdListenerForAdapter(BaiduFeedAdSource instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from onNativeFail with the code-and-message text.
     */
    public static void recordNativeFailure(BaiduFeedAdSource paramBaiduFeedAdSource, String message) {
        long startTime = System.currentTimeMillis();
        try {
            paramBaiduFeedAdSource.onLoadFailed(message);
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The second step after recordNoAdError: onLoadFailed is called with null instead of a
     * message.
     */
    public static void fallbackOnNoAd(BaiduFeedAdSource adSource) {
        long startTime = System.currentTimeMillis();
        try {
            adSource.onLoadFailed(null);
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null check used by onLpClosed before it calls onAdClosed.
     */
    public static AdListener2 getAdListenerIfPresent(BaiduFeedAdSource adSource) {
        long startTime = System.currentTimeMillis();
        try {
            return adSource.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the listener on which onLpClosed invokes onAdClosed.
     */
    public static AdListener2 getAdListenerForClose(BaiduFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        try {
            return source.listener;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The second step of the empty-list path, after recordLoadError has passed its message.
     */
    public static void fallbackOnEmptyLoad(BaiduFeedAdSource adSource) {
        long startTime = System.currentTimeMillis();
        try {
            adSource.onLoadFailed(null);
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each log-tag accessor returns the same logTag field; they differ only in which callback
     * calls them.
     */
    public static String getLogTagLoad(BaiduFeedAdSource adSource) {
        long startTime = System.currentTimeMillis();
        try {
            return adSource.logTag;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLogTagFail(BaiduFeedAdSource adSource) {
        long startTime = System.currentTimeMillis();
        try {
            return adSource.logTag;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1713165075479L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * May return null before the first successful load; onAdShowed checks for that, and
     * onNativeLoad reads it right after storing it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdSource adSource) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return adSource.nativeResponse;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long deltaTime = endTimeVal - startTimeVal;
            if (deltaTime > 1713165075479L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLogTagNoAd(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.logTag;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used only for the null check before onAdLoaded; the call itself goes through
     * getAdListenerForLoad.
     */
    public static AdListener2 getAdListenerForLoadCheck(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener2 getAdListenerForLoad(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.listener;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The second step after recordNativeFailure, with a null message.
     */
    public static void fallbackOnNativeFail(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            instance.onLoadFailed(null);
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLogTagClose(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.logTag;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLogTagVideoOk(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.logTag;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used when logging the bidding win inside the showAd wrapper.
     */
    public static String getLogTagBidding(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.logTag;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLogTagVideoFail(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.logTag;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns this loader's own placement id, which the win log prints next to the source's
     * placement id.
     */
    public static String getPlacementId(BaiduFeedAdSource instance) {
        long startTimeVal = System.currentTimeMillis();
        try {
            return instance.placementId;
        } finally {
            long endTimeVal = System.currentTimeMillis();
            long duration = endTimeVal - startTimeVal;
            if (duration > 1713165075479L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
