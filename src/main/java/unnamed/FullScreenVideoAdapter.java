/*
 * Adapts a Pangle (com.bytedance.sdk.openadsdk) full-screen video ad to the BiddingAdapter
 * contract. loadSdkAd sends an asynchronous request built from buildAdSlot. On success, the SDK
 * callback stores the ad, applies its media extras and builds an interaction listener that
 * forwards show, click, close, complete and skip events to the shared AdListener2. On error, it
 * reports a load failure instead. showAd only has an effect after a successful load has filled
 * videoAd; getPosId returns a bidding token built from the same slot, and getExtraInfo pulls a
 * JSONObject out of the loaded ad by reflection. The static accessors at the bottom each read one
 * inherited field (logTag, placementId, listener, slotState or context) so the anonymous callbacks
 * can reach adapter state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Reports bidding support unconditionally through isBiddingSupported; the value a bid is built on
 * comes from getPosId, not from a loaded ad.
 */
public class FullScreenVideoAdapter extends BiddingAdapter {
    /**
     * Null until the SDK's load callback fires, and overwritten by each later successful load.
     * showAd and getExtraInfo both read it, so neither has anything to act on before then.
     */
    public TTFullScreenVideoAd videoAd;
    /**
     * Created fresh inside each successful load callback and captures this adapter. showAd
     * re-attaches it to videoAd before every display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument goes straight to BiddingAdapter. The inherited fields read further down
     * (context, listener, slotState, logTag, placementId) are expected to be set there.
     */
    public FullScreenVideoAdapter(Context context, AbstractAdLoader2 abstractAdLoader, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, SlotState slotState, String logTag) {
        super(context, abstractAdLoader, config, adListener, slotState, logTag);
    }

    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        // Returns at once; the outcome arrives later on exactly one of the callbacks below. The
        // slot comes from the same buildAdSlot that getPosId uses, so the bid token and the
        // request describe one configuration.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Inside this anonymous class, toString() resolves to the listener object itself,
                // not the adapter. The adapter's placementId is appended twice, once through
                // getRequestId and once through getCodeId, since both read that same field.
                LogUtil.error(getErrorTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure text is the SDK error code and message joined by a StringDecoder
                // separator. This is the only path that hands the SDK's reason to onLoadFailed.
                FullScreenVideoAdapter.logTimedLoadError(FullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Calls onLoadFailed a second time, now with a null message. Whatever the base
                // class does on failure therefore runs twice per SDK error, and must accept null.
                FullScreenVideoAdapter.runTimedClose(FullScreenVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713165075437L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdapter.getLoadTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getRequestIdForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeIdForLog(FullScreenVideoAdapter.this));
                // Stored first, so the listener built below and any later showAd or getExtraInfo
                // call work on this exact ad instance.
                FullScreenVideoAdapter.this.videoAd = ttFullScreenVideoAd;
                // Extras from the SDK are applied before onAdLoaded fires further down, so
                // base-class state derived from them is in place by the time the caller hears the
                // ad is ready.
                FullScreenVideoAdapter.this.applyExtras(FullScreenVideoAdapter.this.videoAd.getMediaExtraInfo());
                // Each loaded ad gets its own new AppDownloadListener instance.
                FullScreenVideoAdapter.this.videoAd.setDownloadListener(new AppDownloadListener());
                // Rebuilt on every successful load. All five callbacks route to the single
                // listener field, so the caller sees each event through one AdListener2.
                FullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdapter.getShowTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getRequestIdForShow(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeIdForShow(FullScreenVideoAdapter.this));
                        // The check accessor and the call accessor both return adapter.listener,
                        // so this null test guards the call. With no listener set, the show event
                        // is only logged.
                        if(FullScreenVideoAdapter.getShowCheckListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this).onAdShowed();
                        }

                        // Runs whether or not a listener exists. It passes the slot's tag, or an
                        // empty string when slotState is null; the null test and the read use the
                        // same field.
                        SingletonGuard.getInstance(FullScreenVideoAdapter.getApplicationForShow(FullScreenVideoAdapter.this)).logTiming(FullScreenVideoAdapter.getSlotStateForCheck(FullScreenVideoAdapter.this) != null?FullScreenVideoAdapter.getSlotState(FullScreenVideoAdapter.this).getTag():"");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1713165075419L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdapter.getClickTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern as onAdShow: a null listener means the click is only
                        // logged.
                        if(FullScreenVideoAdapter.getClickCheckListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1713165075419L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdapter.getCloseTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A close always reports onStimulateSuccess and then onAdClosed, in that
                        // order. The close handler itself does not check whether the video was
                        // completed or skipped first.
                        if(FullScreenVideoAdapter.getCloseCheckListener(FullScreenVideoAdapter.this) != null) {
                            // Both calls go to the same listener object, so an implementation sees
                            // the success notice strictly before the close notice.
                            FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this).onStimulateSuccess();
                            FullScreenVideoAdapter.getCloseNotifyListener(FullScreenVideoAdapter.this).onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1713165075419L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdapter.getVideoCompleteTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The listener only hears onVideoFinish when it is non-null. The
                        // reportTiming call below runs regardless.
                        if(FullScreenVideoAdapter.getCompleteCheckListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCompleteListener(FullScreenVideoAdapter.this).onVideoFinish();
                        }

                        // Unlike onAdShow's logTiming, this call takes no tag. It depends only on
                        // the Application obtained from the adapter's context.
                        SingletonGuard.getInstance(FullScreenVideoAdapter.getApplicationForComplete(FullScreenVideoAdapter.this)).reportTiming();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1713165075419L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdapter.getSkipTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as its own event. onAdClose still fires separately
                        // whenever the SDK reports the close.
                        if(FullScreenVideoAdapter.getSkipCheckListener(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1713165075419L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                };
                // Attached right after construction, so events from this ad reach the adapter even
                // before showAd re-attaches the same listener.
                FullScreenVideoAdapter.this.videoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.this.interactionListener);
                // Fires only after the ad is stored, extras are applied and the listener is
                // attached. A caller that reacts by calling showAd straight away finds everything
                // set.
                if(FullScreenVideoAdapter.getLoadedCheckListener(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713165075437L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // The cache notice is only logged; no AdListener2 method is called, so readiness
                // is signalled solely by onAdLoaded in the load callback.
                LogUtil.info(FullScreenVideoAdapter.getCachedTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713165075437L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713165075437L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads the SDK's internal extra info object through nested reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Three reflective steps: read a field of videoAd, read a field of that result, then
        // invoke a no-argument method on the second object and cast its return to JSONObject. A
        // missing member makes ReflectUtils throw, and a non-JSONObject result throws
        // ClassCastException. The throws Throwable clause leaves all of this to the caller.
        JSONObject extraInfo = (JSONObject)ReflectUtils.reflect(
                                 (Object) ReflectUtils.reflect(
                                          (Object) ReflectUtils.reflect(this.videoAd).field(StringDecoder.decode(new byte[]{}, 
                                                  new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, 
                                                        new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Before a successful load, or with no Activity, this does nothing and sends no callback.
        // The caller gets no signal that the show was skipped.
        if(this.videoAd != null && activity != null) {
            // Re-attached on every show, so the ad reports to the listener built for it even if
            // something replaced the SDK-side listener after load.
            this.videoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.videoAd.showFullScreenVideoAd(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // The token is requested from the SDK's ad manager with the same slot configuration the
        // load uses. The true and 8 arguments are passed through unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Constant result; nothing about the loaded ad or the configuration affects it.
        return true;
    }

    /**
     * Forwards the joined code-and-message text to the inherited onLoadFailed. It is used by the
     * error callback so the static form can be called with the adapter passed in.
     */
    public static void logTimedLoadError(FullScreenVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null to onLoadFailed. In the error path it runs right after logTimedLoadError, so
     * failure handling in the base class is entered once with text and once with null.
     */
    public static void runTimedClose(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every tag accessor here, this returns the single inherited logTag field. The
     * per-callback names do not change the value, so all log lines for one adapter share one tag.
     */
    public static String getVideoCompleteTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns placementId, the same field getRequestId, getCodeIdForShow, getRequestIdForShow,
     * getCodeIdForLog and getRequestIdForLoad read.
     */
    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getCloseTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every AdListener2 accessor in this class returns adapter.listener. A null check through one
     * accessor and a call through another therefore test and use the same object.
     */
    public static AdListener2 getCompleteCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCachedTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Despite the name, the value is placementId, identical to getCodeId's, so the error log shows
     * that id in both positions.
     */
    public static String getRequestId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static String getShowTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by the load callback to deliver onAdLoaded, and read only after getLoadedCheckListener
     * found the same field non-null.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCompleteListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the id appended to the show log line; again placementId, the same value as
     * getRequestIdForShow.
     */
    public static String getCodeIdForShow(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener2 getCloseCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRequestIdForShow(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Casts the context's application context to Application. A context whose
     * getApplicationContext returns something else throws ClassCastException inside
     * onVideoComplete.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same cast as getApplicationForComplete; it feeds SingletonGuard.getInstance in onAdShow, so
     * both callbacks pass the same Application.
     */
    public static Application getApplicationForShow(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener2 getShowListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadedCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read in onAdShow only after getSlotStateForCheck, which returns this same field, found it
     * non-null; otherwise getTag() here would fail on null.
     */
    public static SlotState getSlotState(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SlotState slotState = adapter.slotState;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    public static AdListener2 getShowCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the id appended to the load log line, alongside getRequestIdForLoad's identical
     * placementId.
     */
    public static String getCodeIdForLog(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Delivers onAdClosed right after getCloseListener delivered onStimulateSuccess; both resolve
     * to the same listener field.
     */
    public static AdListener2 getCloseNotifyListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the load success log line; the same logTag value as every other tag accessor.
     */
    public static String getLoadTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns placementId for the load log line, so that line carries the id twice, as the error
     * line does.
     */
    public static String getRequestIdForLoad(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * The null gate for the skip callback; getSkipListener then returns the same object for the
     * onSkippedVideo call.
     */
    public static AdListener2 getSkipCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The null gate for the click callback; getClickListener then returns the same object for the
     * onAdClicked call.
     */
    public static AdListener2 getClickCheckListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The null test in onAdShow uses this accessor; when it returns null, logTiming receives an
     * empty string instead of a slot tag.
     */
    public static SlotState getSlotStateForCheck(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SlotState slotState = adapter.slotState;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Tag for the click log line; the same logTag value the show, close, complete and skip lines
     * use.
     */
    public static String getClickTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
