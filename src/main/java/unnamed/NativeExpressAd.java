/*
 * Adapts a TTAdSdk express draw-feed ad to the bidding adapter base. loadSdkAd builds an ad slot
 * from the container size and any bid markup, requests one ad, wires the click, show and render
 * callbacks, and starts rendering. The loaded ad is held in expressAd, which showAd attaches to
 * the slot container, getExtraInfo reads through reflection and destroy releases. Success reaches
 * the shared listener only from onRenderSuccess, while load errors, an empty result and render
 * failures all end in onLoadFailed. The static helpers let the anonymous SDK callbacks read the
 * listener and log tag and report failures.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲渲染类型广告
 */
public class NativeExpressAd extends BiddingAdapter {

    /**
     * Holds the first ad of a successful load; null until a load delivers an ad, and null again
     * after destroy.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes everything to the base adapter; no ad is requested until loadSdkAd runs.
     */
    public NativeExpressAd(Context context, AbstractAdLoader2 request, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adLoader, SlotState container, String tag) {
        super(context, request, positionItem, adLoader, container, tag);
    }

    /**
     * Reports a no-fill to the base adapter as a failure with a null message.
     */
    public static void onNoAdFilled(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        ad.onLoadFailed((String) null);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the load error text, built from the SDK code and message, to the base failure
     * handler.
     */
    public static void reportLoadError(NativeExpressAd ad, String message) {
        long jStartTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener, which may be null; the click callback null-checks through this
     * one.
     */
    public static AdListener2 getClickListener(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same field as getClickListener; the click callback invokes onAdClicked through
     * this one.
     */
    public static AdListener2 getClickCallback(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Second failure report on the onError path, passing null after reportLoadError has already
     * passed the text.
     */
    public static void onLoadFailed(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        ad.onLoadFailed((String) null);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the base adapter's log tag to the anonymous SDK callbacks.
     */
    public static String getLogTag(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same listener field as getShowCallback; onAdShow calls onAdShowed through this
     * one.
     */
    public static AdListener2 getShowListener(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The show callback null-checks through this getter before invoking through getShowListener.
     */
    public static AdListener2 getShowCallback(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Render failure report with a null message, issued before reportRenderError passes the code
     * and message.
     */
    public static void onRenderFailed(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        ad.onLoadFailed((String) null);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for render failures; it is the same field getLogTag returns.
     */
    public static String getRenderLogTag(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * onRenderSuccess calls onAdLoaded through this getter after getLoadCallback has confirmed the
     * listener is set.
     */
    public static AdListener2 getLoadListener(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallback(NativeExpressAd ad) {
        long jStartTime = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the render error text, built from the SDK code and message, to the base failure
     * handler.
     */
    public static void reportRenderError(NativeExpressAd ad, String message) {
        long jStartTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadSdkAd() {
        long jStartTime = System.currentTimeMillis();
        // The slot is built right before the request, so it reflects the container size at this
        // moment.
        AdSlot adSlot = buildAdSlot4();
        TTAdNative ttAdNative = createAdNative2();
        // Results arrive through this listener: onError for a failed request,
        // onNativeExpressAdLoad for a finished one.
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long jStartTime = System.currentTimeMillis();
                // Logs the SDK code and message, then reports the failure twice: first with the
                // combined text, then with null.
                LogUtil.error(NativeExpressAd.getLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError(NativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(NativeExpressAd.this);
                long elapsed = System.currentTimeMillis() - jStartTime;
                if (elapsed > 1713165075401L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long jStartTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and returns without touching expressAd.
                if (list == null || list.size() == 0) {
                    onNoAdFilled(NativeExpressAd.this);
                    long elapsed = System.currentTimeMillis() - jStartTime;
                    if (elapsed > 1713165075401L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // Only the first ad is kept, matching the ad count of one set on the slot.
                    expressAd = list.get(0);
                    // Hands the ad's media extra info to the base adapter before any callback is
                    // wired.
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setCanInterruptVideoPlay(true);
                    expressAd.setDownloadListener(new AppDownloadListener());
                    // Interaction events are mapped onto the shared listener: click, show, render
                    // failure and render success.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long jStartTime = System.currentTimeMillis();
                            // Clicks and shows are forwarded only when a listener is set;
                            // otherwise they are dropped.
                            if (getClickListener(NativeExpressAd.this) != null) {
                                getClickCallback(NativeExpressAd.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - jStartTime;
                            if (elapsed > 1713165075402L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long jStartTime = System.currentTimeMillis();
                            if (getShowCallback(NativeExpressAd.this) != null) {
                                getShowListener(NativeExpressAd.this).onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - jStartTime;
                            if (elapsed > 1713165075402L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            long jStartTime = System.currentTimeMillis();
                            // Unlike onError, the null report here comes before the one carrying
                            // the code and message.
                            LogUtil.error(getRenderLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            onRenderFailed(NativeExpressAd.this);
                            reportRenderError(NativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            long elapsed = System.currentTimeMillis() - jStartTime;
                            if (elapsed > 1713165075402L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long jStartTime = System.currentTimeMillis();
                            // The listener learns of a loaded ad only here, after rendering
                            // succeeds, not when the SDK returns the list.
                            if (getLoadCallback(NativeExpressAd.this) != null) {
                                getLoadListener(NativeExpressAd.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - jStartTime;
                            if (elapsed > 1713165075402L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Rendering starts after the listener is set, since its outcome arrives
                    // through onRenderSuccess or onRenderFail.
                    expressAd.render();
                    long elapsed = System.currentTimeMillis() - jStartTime;
                    if (elapsed > 1713165075401L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two nested fields starting from the SDK ad object, calls a method on the last one and
     * casts the result to JSONObject; a missing field or method or a non-JSON result surfaces as a
     * thrown error for the caller to handle.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long jStartTime = System.currentTimeMillis();
        // 通过反射读取SDK内部对象中的广告数据
        Object result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long jStartTime = System.currentTimeMillis();
        // The base adapter is destroyed first; the SDK ad is then released and cleared so later
        // showAd or destroy calls skip it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long jStartTime = System.currentTimeMillis();
        // The parent check keeps the view from being added twice, which ViewGroup.addView rejects
        // with an exception.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a slot state or container the call does nothing and the ad stays unattached;
            // the activity argument is not read.
            if (slotState != null && slotState.getContainer() != null) {
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new slot on every call from the current container size, placementId and any bid
     * markup.
     */
    public final AdSlot buildAdSlot4() {
        long jStartTime = System.currentTimeMillis();
        // Screen size is the fallback when no usable container size is known.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (slotState != null) {
            ViewGroup containerView = slotState.getContainer();
            if (containerView != null) {
                int viewWidth = containerView.getWidth();
                int viewHeight = containerView.getHeight();
                // Both sides must be positive, so a container that is not yet laid out, for
                // example 1080 by 0, falls back to the full screen size.
                if (viewWidth > 0 && viewHeight > 0) {
                    width = viewWidth;
                    height = viewHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                //支持深度链接
                .setSupportDeepLink(true)
                .setAdCount(1)
                //广告样式设置
                .setExpressViewAcceptedSize(FloatConverter.floatToInt(width), FloatConverter.floatToInt(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // Bid markup is attached only when present; a null or empty bidAdm leaves a plain request
        // for placementId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeRit(builder);
        AdSlot result = builder.build();
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPosId() {
        long jStartTime = System.currentTimeMillis();
        // Returns a bidding token from the SDK for a freshly built slot rather than a stored id,
        // so the value depends on the container size at call time.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165075406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
