/*
 * Adapts the SDK's FullScreenVideoAd to the app's loader framework. loadAd builds the SDK ad with
 * an anonymous listener, sets its request parameters and app id, and starts loading; from then on
 * the SDK callbacks drive the rest. Each callback logs under the loader's logTag and forwards to
 * the AdListener2 held by BaseAdLoader, reaching the adapter's fields only through the static
 * accessors declared here. Both failure callbacks record a reason with onLoadFailed and then
 * destroy the loader. The listener hears that loading finished only when the video download
 * succeeds. showAd and the bidding report both act on the same fullScreenAd, so loadAd must run
 * before either.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Extends BaseAdLoader, whose context, placementId, logTag and listener fields the methods below
 * read directly; fullScreenAd is the only state kept in this class.
 */
public class FullScreenVideoAdapter4 extends BaseAdLoader {
    /**
     * Null until loadAd assigns it, then read by showAd, reportBiddingFail, createAdObject and the
     * show and download callbacks; each loadAd call replaces it with a new SDK object.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Hands every argument to BaseAdLoader unchanged; no SDK object is created here, since that
     * waits for loadAd.
     */
    public FullScreenVideoAdapter4(Context context, AbstractAdLoader2 abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String positionId) {
        super(context, abstractAdLoader, positionConfigItem, adListener, slotState, positionId);
    }

    /**
     * Used by onAdFailed after setFailReason, so onLoadFailed has already run with the SDK message
     * when destroy is reached.
     */
    public static void releaseAd(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        fullScreenVideoAdapter4.destroy();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; every accessor here whose name ends in AdTag reads this same field, so all
     * callbacks log under one tag whatever the event.
     */
    public static String getCloseAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same body as releaseAd, used by onVideoDownloadFailed after setErrorReason; both paths end
     * in destroy.
     */
    public static void releaseAdAfterDownloadFail(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        fullScreenVideoAdapter4.destroy();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener; every accessor here that returns AdListener2 reads this same field, so a
     * callback that null-checks through one accessor and invokes through another is calling the
     * object it checked.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSkipAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getClickListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Lets the anonymous SDK listener reach fullScreenAd; the result is null until loadAd's
     * assignment completes, which is why onAdShow checks it before use.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdapter4.fullScreenAd;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static AdListener2 getCompletionListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getShowStartAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoadedListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getDownloadSuccessAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getSkipCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getDownloadFailAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes an SDK error message to onLoadFailed; setErrorReason below has the same body and
     * serves the download-failure callback instead.
     */
    public static void setFailReason(FullScreenVideoAdapter4 fullScreenVideoAdapter4, String errorMessage) {
        long ssss = System.currentTimeMillis();
        fullScreenVideoAdapter4.onLoadFailed(errorMessage);
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadedAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCloseCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static void setErrorReason(FullScreenVideoAdapter4 fullScreenVideoAdapter4, String errorMessage) {
        long ssss = System.currentTimeMillis();
        fullScreenVideoAdapter4.onLoadFailed(errorMessage);
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getShowCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getClickCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getSkipListener(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getCompletionAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns placementId, the same id handed to the SDK constructor in loadAd, so the show log
     * can pair it with the source's placement id.
     */
    public static String getSlotId(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String slotId = fullScreenVideoAdapter4.placementId;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getLoadedCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getClickAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCompletionCallback(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdapter4.listener;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getFailAdTag(FullScreenVideoAdapter4 fullScreenVideoAdapter4) {
        long ssss = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter4.logTag;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores a price through setEcpm; in this class it is called only from onVideoDownloadSuccess,
     * and always before the loaded listener is notified.
     */
    public static void applyEcpm(FullScreenVideoAdapter4 fullScreenVideoAdapter4, Double ecpm) {
        long ssss = System.currentTimeMillis();
        fullScreenVideoAdapter4.setEcpm(ecpm);
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SDK ad and wires every SDK event to the listener below; nothing is requested
     * until load() at the end of this method.
     */
    @Override
    public void loadAd() {
        long ssss = System.currentTimeMillis();
        this.fullScreenAd = new FullScreenVideoAd(this.context, this.placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            // A click is forwarded as onAdClicked only when a listener is set; with none, the
            // event is only logged.
            @Override
            public void onAdClick() {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getClickAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter4.getClickCallback(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getClickListener(FullScreenVideoAdapter4.this).onAdClicked();
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The playScale argument is not used; the listener only receives onAdClosed, and
            // nothing is destroyed on close.
            @Override
            public void onAdClose(float playScale) {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getCloseAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter4.getCloseListener(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getCloseCallback(FullScreenVideoAdapter4.this).onAdClosed();
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK message is appended to a StringDecoder prefix for the error log, then
            // reported and followed by teardown.
            @Override
            public void onAdFailed(String errorMessage) {
                long ssss = System.currentTimeMillis();
                LogUtil.error(FullScreenVideoAdapter4.getFailAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Reporting comes before releaseAd so onLoadFailed runs while the loader has not
                // yet been destroyed.
                FullScreenVideoAdapter4.setFailReason(FullScreenVideoAdapter4.this, errorMessage);
                FullScreenVideoAdapter4.releaseAd(FullScreenVideoAdapter4.this);
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The loaded listener is not told here but in onVideoDownloadSuccess, so
            // callers hear of a load only after the video download callback has arrived.
            @Override
            public void onAdLoaded() {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getLoadedAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Tells the listener the ad is showing, then reports a bidding win to the SDK ad.
            @Override
            public void onAdShow() {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getShowStartAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter4.getShowListener(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getShowCallback(FullScreenVideoAdapter4.this).onAdShowed();
                }
                // Guards against a show callback arriving while fullScreenAd is still null; in
                // that case the bidding win is neither logged nor reported.
                if (FullScreenVideoAdapter4.getFullScreenAd(FullScreenVideoAdapter4.this) != null) {
                    LogUtil.debugSegmented(FullScreenVideoAdapter4.getShowAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter4.this.getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter4.getSlotId(FullScreenVideoAdapter4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter4.getFullScreenAd(FullScreenVideoAdapter4.this).getECPMLevel());
                    // The winning price passed back is the ad's own getECPMLevel value, the same
                    // one written to the log just above.
                    FullScreenVideoAdapter4.getFullScreenAd(FullScreenVideoAdapter4.this).biddingSuccess(FullScreenVideoAdapter4.getFullScreenAd(FullScreenVideoAdapter4.this).getECPMLevel());
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Like onAdClose, playScale is dropped and the listener only receives onSkippedVideo.
            @Override
            public void onAdSkip(float playScale) {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getSkipAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter4.getSkipListener(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getSkipCallback(FullScreenVideoAdapter4.this).onSkippedVideo();
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure, though this callback carries no message from the SDK.
            @Override
            public void onVideoDownloadFailed() {
                long ssss = System.currentTimeMillis();
                LogUtil.error(FullScreenVideoAdapter4.getDownloadFailAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reason given to onLoadFailed is a fixed StringDecoder string, and the loader
                // is destroyed right after.
                FullScreenVideoAdapter4.setErrorReason(FullScreenVideoAdapter4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoAdapter4.releaseAdAfterDownloadFail(FullScreenVideoAdapter4.this);
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Marks the end of a successful load for the rest of the app.
            @Override
            public void onVideoDownloadSuccess() {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getDownloadSuccessAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When isTypeFive holds, the SDK's ECPM level goes through parseRatio and is
                // stored with applyEcpm before the listener is notified, so the price is already
                // set when onAdLoaded runs.
                if (FullScreenVideoAdapter4.this.isTypeFive()) {
                    FullScreenVideoAdapter4.applyEcpm(FullScreenVideoAdapter4.this, FullScreenVideoAdapter4.this.parseRatio(FullScreenVideoAdapter4.getFullScreenAd(FullScreenVideoAdapter4.this).getECPMLevel()));
                }
                // With no listener the price is still stored, but nobody is told the load
                // finished.
                if (FullScreenVideoAdapter4.getLoadedListener(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getLoadedCallback(FullScreenVideoAdapter4.this).onAdLoaded();
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's play-completion event reaches the listener as onVideoFinish.
            @Override
            public void playCompletion() {
                long ssss = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter4.getCompletionAdTag(FullScreenVideoAdapter4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter4.getCompletionListener(FullScreenVideoAdapter4.this) != null) {
                    FullScreenVideoAdapter4.getCompletionCallback(FullScreenVideoAdapter4.this).onVideoFinish();
                }
                long j = System.currentTimeMillis() - ssss;
                if (j > 1713165075487L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app id are applied before load() so the request that call
        // starts can use them; the app id value comes from the getReportUrl accessor of
        // AppBootstrap's config.
        this.fullScreenAd.setRequestParameters(buildRequestParameters().build());
        this.fullScreenAd.setAppSid(AppBootstrap.getConfig().getReportUrl());
        // Starts the request; results come back only through the listener callbacks above, never
        // as a return value.
        this.fullScreenAd.load();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity argument is not used. fullScreenAd must already be set by loadAd, or this call
     * throws NullPointerException; readiness is not checked here, so callers are expected to use
     * isReady first.
     */
    @Override
    public void showAd(Activity activity) {
        long ssss = System.currentTimeMillis();
        this.fullScreenAd.show();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base bookkeeping first; only if an SDK ad exists is the loss also reported to the
     * SDK.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long ssss = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (this.fullScreenAd != null) {
            // The ratio text and the priority map built from the given adLoader are the two values
            // the SDK's biddingFail takes; they are logged first with the source and local
            // placement ids, then sent unchanged.
            String ratioText = getRatioText();
            HashMap buildPriorityMap = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioText + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPriorityMap.toString());
            this.fullScreenAd.biddingFail(ratioText, buildPriorityMap);
        }
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base check, so readiness here is whatever BaseAdLoader decides, not a
     * query to the SDK ad.
     */
    @Override
    public boolean isReady() {
        long ssss = System.currentTimeMillis();
        boolean isAdReady = super.isReady();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdReady;
    }

    /**
     * Reads one field of fullScreenAd by reflection, then a field of that value, and returns the
     * inner object. Both field names come from StringDecoder; if either is absent, ReflectUtils
     * fails and the declared Throwable lets that error reach the caller.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long ssss = System.currentTimeMillis();
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Identifies this loader as the full-screen video source type, a constant that does not depend
     * on load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long ssss = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long j = System.currentTimeMillis() - ssss;
        if (j > 1713165075482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
