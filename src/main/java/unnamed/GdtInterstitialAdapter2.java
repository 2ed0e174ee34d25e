/*
 * Adapts an SDK unified interstitial ad to the app's bidding ad framework: loadSdkAd builds the
 * SDK ad with an anonymous callback listener, applies the configured mute option and starts a
 * full-screen load. When the SDK reports a received ad, the callback passes its eCPM and extra
 * data to the base class, marks the adapter loaded, tells the app listener and attaches a video
 * media listener. Click, exposure, close and video-complete events are forwarded to the same
 * listener field, which the static accessors read. Later calls show, destroy or report win and
 * loss prices on the SDK object, and they only act once loadSdkAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Keeps the SDK ad object alongside the state held by BaseBiddingAd (listener, loadSucceeded,
 * positionConfigItem, placementId, posId, priceCents, logTag), which the methods below read and
 * write directly.
 */
public class GdtInterstitialAdapter2 extends BaseBiddingAd {
    /**
     * Stays null until loadSdkAd gets past its activity check; showAd, destroy, onAdLoaded2 and
     * reportBidResult test for null, but fetchExtraJson and the SDK callbacks assume it is set.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only hands every argument to the base class; no SDK object is built until loadSdkAd runs.
     */
    public GdtInterstitialAdapter2(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, SlotState slotState, String positionId) {
        super(context, loader, configItem, listener, slotState, positionId);
    }

    /**
     * Returns the adapter's listener field; onADReceive tests this result for null and then calls
     * onAdLoaded through getLoadedListener, and both read the same field, so the test and the call
     * agree.
     */
    public static AdListener2 getReceiveListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field as the other listener accessors; onADClosed uses this one for its null test
     * before calling through getCloseTarget and getCloseNotifier.
     */
    public static AdListener2 getCloseListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadedListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read in onVideoComplete only as the null test; the call itself goes through
     * getVideoCompleteListener, which returns the same field.
     */
    public static AdListener2 getVideoListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports a load failure with a null message; onNoAD calls this first and then reportError
     * with the SDK's code and message, so the base class sees two failure calls for one missing
     * ad.
     */
    public static void resetState(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed(null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the given flag into loadSucceeded and returns it unchanged; onADReceive passes true
     * once the SDK has delivered an ad.
     */
    public static boolean setReady(GdtInterstitialAdapter2 adapter, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadSucceeded = ready;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns the listener used by onADClicked; the null check there goes through getClickTarget,
     * which reads the same field.
     */
    public static AdListener2 getClickListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for onADExposure; the exposure event is then sent through getExposureTarget, which
     * returns the same object.
     */
    public static AdListener2 getExposureListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoCompleteListener(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Maps the configured mute value onto the SDK's video option; it must run after the SDK object
     * exists, since a null interstitialAd makes it do nothing.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            int videoMute = positionConfigItem.getMuted();
            // A value of 0 sets no option, so the SDK keeps its own default mute behaviour.
            if (videoMute != 0) {
                boolean muted = true;
                // Only 1 means muted; any other non-zero value, for example 2, leaves muted false
                // and builds an unmuted option, used for both autoplay and the detail page.
                if (videoMute != 1) {
                    muted = false;
                }
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getClickTarget(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getExposureTarget(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK object that onADReceive reads its eCPM, eCPM level and extra info from and
     * attaches the media listener to.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = adapter.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Passes the failure text to onLoadFailed; onNoAD builds that text from the SDK error code
     * followed by its message.
     */
    public static void reportError(GdtInterstitialAdapter2 adapter, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field again; onADClosed calls onStimulateSuccess through this accessor before
     * the close notice.
     */
    public static AdListener2 getCloseTarget(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseNotifier(GdtInterstitialAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds and loads the SDK ad, or fails at once when no activity is available; the SDK
     * constructors take an Activity, not the plain context.
     */
    @Override
    public void loadSdkAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an activity the SDK object is never created, so interstitialAd stays null and
        // the later show, destroy and bid methods skip their SDK calls.
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, decode);
            // The same decoded message is logged, reported through onLoadFailed and, when toasts
            // are on, shown after the prefix and log tag.
            onLoadFailed(decode);
            // The toast is shown only if the app config enables toasts; the 0 passed as its length
            // is Toast.LENGTH_SHORT.
            if (AppBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + logTag + " " + decode, 0).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713165075356L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each SDK callback below runs on the adapter through GdtInterstitialAdapter2.this, so it
        // sees the listener and interstitialAd values at the time of the event, not when this
        // object was built.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards a click to the app listener only if one is set; the click is logged
                // either way.
                if (GdtInterstitialAdapter2.getClickTarget(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getClickListener(GdtInterstitialAdapter2.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener first gets onStimulateSuccess and then onAdClosed, in that
                // order; when no listener is set, only the log line is written.
                if (GdtInterstitialAdapter2.getCloseListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getCloseTarget(GdtInterstitialAdapter2.this).onStimulateSuccess();
                    GdtInterstitialAdapter2.getCloseNotifier(GdtInterstitialAdapter2.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure reaches the listener as onAdExposed, again only when the listener is
                // non-null.
                if (GdtInterstitialAdapter2.getExposureListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getExposureTarget(GdtInterstitialAdapter2.this).onAdExposed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Opening is logged only; exposure, not opening, is what the listener is told about.
            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs when the SDK has an ad; the price is recorded before the app hears about the
            // load, so a listener reacting to onAdLoaded sees the bid already set.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAdapter2 adapter = GdtInterstitialAdapter2.this;
                // Both the eCPM and its level come from the loaded SDK object and go to onBidPrice
                // in the base class, which keeps them for the auction.
                adapter.onBidPrice(GdtInterstitialAdapter2.getInterstitialAd(adapter).getECPM(), GdtInterstitialAdapter2.getInterstitialAd(GdtInterstitialAdapter2.this).getECPMLevel());
                GdtInterstitialAdapter2 current = GdtInterstitialAdapter2.this;
                // The SDK's own extra info is handed to handleExtras; this is separate from
                // getExtraInfo, which reads a JSON object from the SDK's private fields.
                current.handleExtras(GdtInterstitialAdapter2.getInterstitialAd(current).getExtraInfo());
                // Sets loadSucceeded to true; the return value of setReady is ignored.
                GdtInterstitialAdapter2.setReady(GdtInterstitialAdapter2.this, true);
                // The app is told the ad loaded only when a listener exists; the ready flag above
                // is set either way.
                if (GdtInterstitialAdapter2.getReceiveListener(GdtInterstitialAdapter2.this) != null) {
                    GdtInterstitialAdapter2.getLoadedListener(GdtInterstitialAdapter2.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // for an ad that failed to load are never seen here.
                GdtInterstitialAdapter2.getInterstitialAd(GdtInterstitialAdapter2.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // A finished video reaches the listener as onVideoFinish; the other video
                        // callbacks below only log.
                        if (GdtInterstitialAdapter2.getVideoListener(GdtInterstitialAdapter2.this) != null) {
                            GdtInterstitialAdapter2.getVideoCompleteListener(GdtInterstitialAdapter2.this).onVideoFinish();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(adError != null
                                ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorCode() : "").toString());
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Logs the duration the SDK reports for the ready video; nothing is forwarded.
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1713165075355L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713165075355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1713165075356L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a failed load: buildAndLoad runs first, then the error is logged, the state
            // is reset and the failure is reported with the error code and message.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtInterstitialAdapter2.this.buildAndLoad("", 0, 3);
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // resetState and reportError both end in onLoadFailed, first with null and then
                // with the built text.
                GdtInterstitialAdapter2.resetState(GdtInterstitialAdapter2.this);
                GdtInterstitialAdapter2.reportError(GdtInterstitialAdapter2.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render failure and success are not logged or forwarded, so loading is judged only by
            // onADReceive and onNoAD.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A cached video is logged only; the loaded signal was already sent from onADReceive.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075356L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null posId picks the three-argument constructor; otherwise posId is passed
        // with a null fourth argument.
        if (TextUtils.isEmpty(this.posId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener, null, this.posId);
        }
        // Must follow the constructor, since applyVideoOption does nothing while interstitialAd is
        // null.
        applyVideoOption();
        // Starts the asynchronous load; its result comes back through onADReceive or onNoAD.
        this.interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK its ad won, at the price held in priceCents; nothing is sent if no SDK object
     * was created.
     */
    @Override
    public void onAdLoaded2() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.priceCents);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON read by fetchExtraJson; any failure there propagates as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = fetchExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Runs the base class teardown first, then destroys the SDK object if one was created; the
     * field itself is not cleared.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen in the given activity; without an SDK object the call does
     * nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports valid, whatever the load state.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends the SDK a loss notice naming the winning unit and price after a segmented debug log of
     * the placement, posId, winner and price; the second argument is passed as 1.
     */
    @Override
    public void reportBidResult(String winUnitId, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            LogUtil.debugSegmented(this.logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUnitId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winPrice);
            this.interstitialAd.sendLossNotification(winPrice, 1, winUnitId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports REWARD_VIDEO as the source type, which matches onADClosed calling onStimulateSuccess
     * before onAdClosed.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // Walks the SDK's private fields by reflection down to the JSON object holding the ad's extra data.
    public JSONObject fetchExtraJson() throws Throwable {
        // Each step reads a field by name from the previous object: the first from the SDK
        // object's grandparent class, the next three from each object's own runtime class and the
        // last from the parent class of o3's runtime class. A null SDK object or any null step
        // throws NullPointerException at getClass, and a last value that is not a JSONObject
        // throws ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object o = ReflectionUtils.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o1 = ReflectionUtils.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o2 = ReflectionUtils.getFieldValue(o1, o1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o3 = ReflectionUtils.getFieldValue(o2, o2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(o3, o3.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Always reports ready, whether or not loadSucceeded has been set.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
