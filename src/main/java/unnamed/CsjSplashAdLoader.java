/*
 * Loads, renders and shows a CSJ splash ad for one configured slot, and forwards SDK events to the
 * slot's AdListener2. loadSdkAd builds the request through buildAdSlot2 and waits for the SDK
 * callbacks. On render success it keeps the ad in splashAd, reports it as loaded, and installs a
 * SplashAdListener that routes show, click and close events. showAd must come after render
 * success: it puts the splash view into the slot container and, when the config enables icon mode,
 * sets up ClickEyeHelper and fills the SplashAdAnimator singleton with geometry for the
 * small-window animation. The isPlaying flag on that singleton is shared state: ClickEyeHelper
 * sets it, and the close handlers read it or reset it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 闪屏加载器
 */
public class CsjSplashAdLoader extends BiddingAdapter {

    /**
     * Copied from the position config once, in the constructor. It picks the custom slot sizing in
     * buildAdSlot2, the click-eye setup in showAd, the animator reset on close, and which branch
     * handleSplashClosed logs.
     */
    public final boolean useIcon;
    /**
     * Stays null until onSplashRenderSuccess assigns it. showAd does nothing while it is null, and
     * getAdObject returns it as it is, so callers get null before rendering finishes.
     */
    public CSJSplashAd splashAd;

    /**
     * Created only by showAd, in icon mode, when the SDK returned a non-null splash view. It is
     * then registered as the ad's click-eye listener.
     */
    public ClickEyeHelper clickEyeHelper;
    /**
     * Refers to the SplashAdAnimator singleton once showAd's icon branch has run with a splash
     * view. handleSplashClosed uses a non-null value as the sign that this setup happened.
     */
    public SplashAdAnimator clickEyeManager;


    /**
     * Only useIcon is read here; every other argument is passed to BiddingAdapter, which supplies
     * listener, logTag, slotState, placementId, bidAdm and context to the methods below.
     */
    public CsjSplashAdLoader(Context context, AbstractAdLoader2 adRequestBuilder, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String slotTag) {
        super(context, adRequestBuilder, positionConfigItem, adListener, slotState, slotTag);
        this.useIcon = positionConfigItem.isUseIcon();
    }


    /**
     * Starts one asynchronous load. The result arrives only through the anonymous
     * CSJSplashAdListener, which either reports failure through onLoadFailed or stores the ad and
     * signals onAdLoaded after it has rendered.
     */
    @Override
    public void loadSdkAd() {
        long st = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        // The SDK receives the slot from buildAdSlot2, so icon mode and normal mode send different
        // sizes. The final argument 5000 is the load timeout the SDK waits for, in milliseconds.
        createAdNative2().loadSplashAd(adSlot,
                new TTAdNative.CSJSplashAdListener() {
                    // A successful download on its own triggers no callback. The listener hears
                    // about the ad only in onSplashRenderSuccess, once the ad can actually be
                    // shown.
                    @Override
                    public void onSplashLoadSuccess() {
                        long st = System.currentTimeMillis();
                        long eds = System.currentTimeMillis() - st;
                        if (eds > 1713165075437L) {
                            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        long st = System.currentTimeMillis();
                        // onLoadFailed is reached twice in a row here: first with null from
                        // releaseAd, then with a message made of the error code, a fixed separator
                        // and the SDK message.
                        releaseAd(CsjSplashAdLoader.this);
                        setLoadErrorMessage(CsjSplashAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                        LogUtil.info(getLoadTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long eds = System.currentTimeMillis() - st;
                        if (eds > 1713165075437L) {
                            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        long st = System.currentTimeMillis();

                        LogUtil.info(getRenderTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The field is set before onAdLoaded fires, so a listener that reacts by
                        // calling showAd or getAdObject already sees the rendered ad.
                        splashAd = csjSplashAd;
                        applyExtras(splashAd.getMediaExtraInfo());
                        // getLoadCallback and getAdLoadedCallback both return the same listener
                        // field, so the null check guards the call that follows it.
                        if (getLoadCallback(CsjSplashAdLoader.this) != null) {
                            getAdLoadedCallback(CsjSplashAdLoader.this).onAdLoaded();
                        }

                        // Only an interaction type equal to 4 gets an AppDownloadListener
                        // attached. Ads of any other type get no download listener.
                        if (csjSplashAd.getInteractionType() == 4) {
                            csjSplashAd.setDownloadListener(new AppDownloadListener());
                        }

                        // Show, click and close handling is wired only inside render success, so
                        // an ad that fails to render never produces these events.
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                long st = System.currentTimeMillis();
                                // The null check uses getShowCallback while the call uses
                                // getShowListener; both read the same listener field.
                                LogUtil.info(getShowTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                //回调
                                if (getShowCallback(CsjSplashAdLoader.this) != null) {
                                    getShowListener(CsjSplashAdLoader.this).onAdShowed();
                                }
                                long eds = System.currentTimeMillis() - st;
                                if (eds > 1713165075420L) {
                                    System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }


                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                long st = System.currentTimeMillis();
                                // A click is logged and forwarded as onAdClicked when a listener
                                // exists. Click-eye window clicks arrive separately, in
                                // ClickEyeHelper.onSplashClickEyeClick.
                                LogUtil.info(getClickTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getClickCallback(CsjSplashAdLoader.this) != null) {
                                    getSplashCallback(CsjSplashAdLoader.this).onAdClicked();
                                }
                                long eds = System.currentTimeMillis() - st;
                                if (eds > 1713165075420L) {
                                    System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }


                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int i) {
                                long st = System.currentTimeMillis();
                                // The close type is appended to the log line, so each close shows
                                // which branch below handled it.
                                LogUtil.info(getSlotTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                                // Runs before any dispatch, for every close type. Branches: type
                                // 1, type 3 and any unlisted type each send onAdClosed; types 2
                                // and 4 send onVideoFinish first and then onAdClosed. For example,
                                // i = 2 reaches the skip branch, while i = 5 reaches the final
                                // fallback.
                                handleSplashClosed(CsjSplashAdLoader.this);
                                // 按关闭类型分发回调
                                if (i == 1) {
                                    LogUtil.info(getOpenTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (getAdClosedCallback(CsjSplashAdLoader.this) != null) {
                                        getClosedListener(CsjSplashAdLoader.this).onAdClosed();
                                    }
                                } else if (i != 2 && i != 4) {
                                    // Reached only for types other than 1, 2 and 4. Type 3 gets
                                    // its own log line; any other value falls through to the
                                    // listener without one.
                                    if (i == 3) {
                                        LogUtil.info(getCloseTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (getCloseCallback(CsjSplashAdLoader.this) != null) {
                                            getEyeCloseCallback(CsjSplashAdLoader.this).onAdClosed();
                                        }
                                    } else if (getFallbackCallback(CsjSplashAdLoader.this) != null) {
                                        // The fallback closes without logging, so an unknown close
                                        // type still ends with onAdClosed.
                                        getRenderCallback(CsjSplashAdLoader.this).onAdClosed();
                                    }
                                } else {
                                    // Types 2 and 4 share this branch. When the listener exists it
                                    // receives onVideoFinish before onAdClosed, in that order.
                                    LogUtil.info(getSkipTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (getSkipCallback(CsjSplashAdLoader.this) != null) {
                                        getReadyCallback(CsjSplashAdLoader.this).onVideoFinish();
                                        getEyeCallback(CsjSplashAdLoader.this).onAdClosed();
                                    }
                                }

                                // isPlaying is read after the listener callbacks have run. It
                                // becomes true only in ClickEyeHelper.onSplashClickEyeReadyToShow,
                                // so a running small-window animation is left untouched, and the
                                // animator is reset only in icon mode when no animation started.
                                boolean launchNextActivity = SplashAdAnimator.getInstance().isPlaying;
                                // 开屏广告关闭，并且clickEye动效没有播放时重置
                                if (useIcon) {
                                    if (!launchNextActivity) {
                                        SplashAdAnimator.getInstance().reset();
                                    }
                                }
                                long eds = System.currentTimeMillis() - st;
                                if (eds > 1713165075420L) {
                                    System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                        });

                        long eds = System.currentTimeMillis() - st;
                        if (eds > 1713165075437L) {
                            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        long st = System.currentTimeMillis();
                        resetAd(CsjSplashAdLoader.this);
                        setRenderErrorMessage(CsjSplashAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                        LogUtil.info(getTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long eds = System.currentTimeMillis() - st;
                        if (eds > 1713165075437L) {
                            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                },
                5000);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In icon mode the slot starts at 1080x1920. It switches to the container's size when both
     * sides are positive, and to the app screen size when the container exists but is not measured
     * yet. For example, a container of 720x0 gives the screen size, such as 1080x2340, while a
     * null container keeps 1080x1920. In normal mode the base class's buildAdSlot is used
     * unchanged.
     */
    public final AdSlot buildAdSlot2() {
        long st = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // 先用默认尺寸，有容器时改用容器宽高
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(placementId)
                    .setImageAcceptedSize(1080, 1920);
            // The container may still report zero width or height if this runs before layout,
            // which is why the positive check below exists.
            ViewGroup adContainer = slotState.getContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    // 容器宽高无效时，使用设备屏幕宽高
                    int screenWidth = ScreenUtils.getAppScreenWidth();
                    int screenHeight = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                }
            }

            // The bid markup is attached only when it is non-empty, so a slot without a bid stays
            // a plain code-id request.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // Called after the size and bid are set and before build, so anything applyPrimeRit
            // sets on the builder is part of the built slot.
            applyPrimeRit(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * Reads two nested fields by reflection, starting from splashAd, then calls a no-argument
     * method on the inner object and returns its JSONObject. A missing field or method, or a call
     * before render success, ends in whatever ReflectUtils throws, and that propagates through the
     * declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long st = System.currentTimeMillis();
        // CSJSplashAd interface 隐藏
        Object mediaExtraInfo = ReflectUtils
                .reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object target = ReflectUtils
                .reflect(mediaExtraInfo)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject ret = ReflectUtils
                .reflect(target)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the rendered ad as it is, or null before onSplashRenderSuccess; no copy or wrapper
     * is made.
     */
    @Override
    public Object getAdObject() {
        long st = System.currentTimeMillis();
        CSJSplashAd ret = splashAd;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Does nothing unless the ad, the slot state and its container all exist. The splash view is
     * attached first, and in icon mode the click-eye state is built from the view the SDK returns
     * after that attach.
     */
    @Override
    public void showAd(Activity activity) {
        long st = System.currentTimeMillis();
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            splashAd.showSplashView(slotState.getContainer());
            if (useIcon) {
                LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // This local copy shadows the field, so the rest of the branch works with the same
                // ad that was just shown.
                CSJSplashAd splashAd = this.splashAd;
                View splashView = splashAd.getSplashView();
                // Without a splash view none of the click-eye setup runs, so clickEyeHelper and
                // clickEyeManager stay unset, and handleSplashClosed later logs nothing for icon
                // mode.
                if (splashView != null) {
                    // The slot state's active flag becomes the helper's clickEyeEnabled switch.
                    // When it is false, the ready callback marks the animator as playing but does
                    // not animate.
                    clickEyeHelper = new ClickEyeHelper(activity, splashAd, slotState.getContainer(), splashView, slotState.getActive());
                    splashAd.setSplashClickEyeListener(clickEyeHelper);
                    SplashAdAnimator animator = SplashAdAnimator.getInstance();
                    clickEyeManager = animator;
                    View decorView = activity.getWindow().getDecorView();
                    // The animator singleton holds the ad through a SoftReference, so it does not
                    // keep the ad reachable on its own.
                    animator.splashAdRef = new SoftReference<>(splashAd);
                    animator.anchorView = splashView;
                    // getLocationOnScreen writes the view's x and y into the animator's existing
                    // screenLocation array, so that array must already hold two ints.
                    splashView.getLocationOnScreen(animator.screenLocation);
                    // The decor view's current size is recorded as the default screen width and
                    // height for the animation.
                    animator.defaultScreenWidth = decorView.getWidth();
                    animator.defaultScreenHeight = decorView.getHeight();
                    Context context = AppBootstrap.getContext();
                    // Takes the shorter of the display's height and width in pixels, so the
                    // fallback window size is the same in portrait and landscape.
                    int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> reference = animator.splashAdRef;
                    // When the SDK gives a click-eye size in dp, element 0 becomes the width and
                    // element 1 the height, converted to pixels. Otherwise, with a short edge of
                    // 1080, the width is round(1080 * 0.3) = 324 and the height is round(324 * 16
                    // / 9.0) = 576.
                    if (reference != null && reference.get() != null
                            && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        animator.frameWidth = ViewUtils2.dpToPx(context, animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        animator.frameHeight = ViewUtils2.dpToPx(context, animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 未给出小窗尺寸时，按短边的 30% 和 16:9 计算
                        animator.frameHeight = Math.round((animator.frameWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                    }
                }

            } else {
                // Normal mode only logs here; no helper or animator state is created.
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh slot on every call, so the bidding token reflects the current container size,
     * bid markup and mode when it is requested.
     */
    @Override
    public String getPosId() {
        long st = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        String ret = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Always reports SPLASH, whatever the mode or load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long st = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.SPLASH;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Each AdListener2 getter below returns the same listener field, so any of them can do the
     * null check for a call made through another.
     */
    public static AdListener2 getReadyCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getFallbackCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getCloseCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Each String getter of this kind returns the instance's logTag field unchanged; the different
     * names only separate the call sites.
     */
    public static String getTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLoadTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getShowCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getRenderCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Calls onLoadFailed with null. In the load-fail callback it runs just before
     * setLoadErrorMessage, which sends the real message.
     */
    public static void releaseAd(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        nothing.onLoadFailed(null);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed with null, like releaseAd. The render-fail callback then follows it with
     * setRenderErrorMessage.
     */
    public static void resetAd(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        nothing.onLoadFailed(null);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getShowListener(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getClosedListener(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getSkipCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getRenderTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes the render error text, built as code, separator and message, to onLoadFailed. Render
     * failures and load failures therefore reach the base class through the same method.
     */
    public static void setRenderErrorMessage(CsjSplashAdLoader nothing, String message) {
        long st = System.currentTimeMillis();
        nothing.onLoadFailed(message);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getOpenTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdLoadedCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getShowTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes the load error text to onLoadFailed. It is the second of the two calls made by
     * onSplashLoadFail.
     */
    public static void setLoadErrorMessage(CsjSplashAdLoader nothing, String message) {
        long st = System.currentTimeMillis();
        nothing.onLoadFailed(message);
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getEyeCloseCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getClickCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getLoadCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getSplashCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Runs on every close before the type dispatch. In icon mode with clickEyeManager set, it logs
     * isPlaying and, in debug builds only, also shows it as a toast when no animation is playing.
     * In normal mode it writes a debug log. In icon mode without showAd's setup it does nothing.
     */
    public static void handleSplashClosed(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        boolean isClickEye = nothing.useIcon;
        SplashAdAnimator clickEyeManager;
        if (isClickEye && (clickEyeManager = nothing.clickEyeManager) != null) {
            boolean isPlaying = clickEyeManager.isPlaying;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isPlaying;
            LogUtil.warn(null, message);
            if (AppBootstrap.isDebug() && !isPlaying) {
                Toast.makeText(nothing.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!isClickEye) {
            LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the log line of the close types 2 and 4.
     */
    public static String getSkipTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Used for the first log line of every close event, before the type is known.
     */
    public static String getSlotTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getClickTag(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        String ret = nothing.logTag;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Supplies onAdClosed after onVideoFinish in the close branch for types 2 and 4.
     */
    public static AdListener2 getEyeCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Checked before the close of type 1 is forwarded through getClosedListener.
     */
    public static AdListener2 getAdClosedCallback(CsjSplashAdLoader nothing) {
        long st = System.currentTimeMillis();
        AdListener2 ret = nothing.listener;
        long eds = System.currentTimeMillis() - st;
        if (eds > 1713165075435L) {
            System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown ad, and starts or resets the
     * SplashAdAnimator singleton's animation from them.
     */
    public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        public CSJSplashAd splashAd;

        public ViewGroup container;

        /**
         * Overwritten by the constructor with the slot's active flag; when it is false, the ready
         * callback skips the animation.
         */
        public boolean clickEyeEnabled = false;

        /**
         * Holds the activity softly, so the helper does not keep a finished activity reachable;
         * the ready callback checks that it has not been cleared.
         */
        public SoftReference<Activity> activityRef;

        public View splashView;

        /**
         * Every argument comes from showAd: the shown ad, the slot container, the splash view
         * returned after attach, and the active flag.
         */
        public ClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup viewGroup, View splashV, boolean isClickEyeEnable) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = viewGroup;
            this.splashView = splashV;
            this.clickEyeEnabled = isClickEyeEnable;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long st = System.currentTimeMillis();
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 正在执行动画
            SplashAdAnimator.getInstance().isPlaying = true;
            // activity 不为null, splashad 不为null, 容器不为null , 开关为true
            if (activityRef.get() != null && this.splashAd != null && container != null && clickEyeEnabled) {
                // Moves the splash view into place relative to the container. The
                // SplashClickEyeCallback receives this helper and the ad instance passed in by the
                // SDK, not the stored field.
                SplashAdAnimator.getInstance().animateViewIntoPlace(
                        splashView,
                        container,
                        new SplashClickEyeCallback(
                                ClickEyeHelper.this,
                                splashAd
                        )
                );
            }
            long eds = System.currentTimeMillis() - st;
            if (eds > 1713165075441L) {
                System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long st = System.currentTimeMillis();
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long eds = System.currentTimeMillis() - st;
            if (eds > 1713165075441L) {
                System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long st = System.currentTimeMillis();
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置 clickEye 动效
            SplashAdAnimator clickEyeAdView = SplashAdAnimator.getInstance();
            boolean isPlaying = clickEyeAdView.isPlaying;
            clickEyeAdView.reset();
            long eds = System.currentTimeMillis() - st;
            if (eds > 1713165075441L) {
                System.out.println(eds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
