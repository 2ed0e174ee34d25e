/*
 * Loads one template banner ad through the TTAdSdk, renders it, and puts its view into the slot's
 * container when shown. loadSdkAd builds the request with buildAdSlot9 and keeps the first
 * returned ad. It registers download and interaction listeners on that ad, then calls render. A
 * successful render reports onAdLoaded to the shared listener; load errors, empty results and
 * render failures all go through onLoadFailed. showAd works only after a load has stored
 * expressAd, and destroy releases the ad and clears that field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板Banner广告
 */
public class ExpressAdLoader2 extends BiddingAdapter {

    /**
     * Set in onNativeExpressAdLoad, and null before that and after destroy; showAd and the dislike
     * callback both check it for null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built once per load; it is registered after load and again in showAd, so the same wrapped
     * callbacks stay attached.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Public and starts at 0; whatever it holds when buildAdSlot9 runs becomes the accepted
     * express view height.
     */
    public int adHeight = 0;
    private boolean showing;
    private boolean renderPending;

    public ExpressAdLoader2(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, SlotState container, String tag) {
        super(context, adLoader, positionConfig, listener, container, tag);
    }

    @Override
    public String getPosId() {
        // Builds the token from the same slot as a real load, so the container width and bidAdm at
        // call time shape the request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 1);
    }

    @Override
    public void loadSdkAd() {
        // The slot is built now, so the container width is measured at this moment; a container
        // not yet laid out reports width 0 and falls back to 320.
        AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Passes the error code joined with the SDK message to onLoadFailed through
                // reportLoadFailure.
                reportLoadFailure(ExpressAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(ExpressAdLoader2.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a load failure; otherwise only the first ad is
                // used, matching setAdCount(1).
                if (ads == null || ads.size() == 0) {
                    handleLoadError(ExpressAdLoader2.this);
                    return;
                }
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                // 注册downloadListener
                expressAd.setDownloadListener(new AppDownloadListener());
                // 注册封装后的interactionListener
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Both getters return the same listener field, so this check guards the
                        // call on the next line.
                        if (getClickNullCheckListener(ExpressAdLoader2.this) != null) {
                            getClickListener(ExpressAdLoader2.this).onAdClicked();
                        }
                        LogUtil.info(getClickTag(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Clears both flags before onAdShowed is forwarded.
                        setRenderPending(ExpressAdLoader2.this, false);
                        setShowing(ExpressAdLoader2.this, false);

                        if (getShowNullCheckListener(ExpressAdLoader2.this) != null) {
                            getShowListener(ExpressAdLoader2.this).onAdShowed();
                        }
                        LogUtil.info(getShowTag(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is reported like an empty load, through onLoadFailed
                        // with no message.
                        handleRenderError(ExpressAdLoader2.this);
                        LogUtil.error(getRenderErrorTag(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires only after the view has rendered, not when the SDK
                        // hands over the ad, so callers get it once a view is ready.
                        if (getRenderSuccessListener(ExpressAdLoader2.this) != null) {
                            getLoadedListener(ExpressAdLoader2.this).onAdLoaded();
                        }
                        LogUtil.info(getRenderSuccessTag(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                };
                // 注册ExpressInteractionListener
                expressAd.setExpressInteractionListener(interactionListener);

                // Called after setExpressInteractionListener so that onRenderSuccess or
                // onRenderFail reaches the wrapper above.
                expressAd.render();
            }
        });
    }

    /**
     * 构建广告请求
     */
    public final AdSlot buildAdSlot9() {

        // Fallback width when there is no container or its inner width is not positive. For
        // example, width 1080 with 24 padding on each side gives 1032, which goes through
        // FloatConverter.floatToInt.
        int expressViewWidth = 320;
        // 获取广告容器
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup adContainer = slotState.getContainer();
            int adRealWidth = adContainer.getWidth(); //拿到了真实的宽度
            int adWidth = adRealWidth - adContainer.getPaddingStart() - adContainer.getPaddingEnd();

            if (adWidth > 0) {
                expressViewWidth = FloatConverter.floatToInt(adWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                //设置支持deeplink
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // The bid payload is attached only when non-empty, so a load without it uses the placement
        // id alone.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        this.applyPrimeRit(builder);
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Returns if nothing is loaded, or if the view already has a parent. Adding a child that
        // has a parent makes addView throw IllegalStateException, so repeated calls never add it
        // twice.
        if (this.expressAd == null || this.expressAd.getExpressAdView().getParent() != null) {
            return;
        }

        if (this.slotState == null || this.slotState.getContainer() == null) {
            return;
        }
        // 注册downloadListener
        expressAd.setDownloadListener(new AppDownloadListener());
        // 注册interactionListener
        expressAd.setExpressInteractionListener(interactionListener);
        // 添加dislike
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // destroy may already have nulled expressAd by the time the user picks an option.
                if (expressAd != null) {
                    ViewUtils.removeFromParent(expressAd.getExpressAdView());
                }
                if (getDislikeListener(ExpressAdLoader2.this) != null) {
                    getClosedListener(ExpressAdLoader2.this).onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });

        // Added last, once every callback is in place, so nothing the view reports is missed.
        this.slotState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroy() {
        // The parent cleanup runs first; the field is then nulled so later showAd calls and
        // dislike callbacks see no ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads two nested fields of the ad by reflection, calls a method on the inner object and
        // casts the result to JSONObject. Reflection or cast failures reach the caller, as the
        // signature declares Throwable.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return jsonObject;
    }

    /**
     * Render errors, load errors and empty results meet at onLoadFailed; only reportLoadFailure
     * carries a message.
     */
    public static void handleRenderError(ExpressAdLoader2 loader) {
        loader.onLoadFailed(null);
    }

    public static void reportLoadFailure(ExpressAdLoader2 loader, String errorMessage) {
        loader.onLoadFailed(errorMessage);
    }

    public static void handleLoadError(ExpressAdLoader2 loader) {
        loader.onLoadFailed(null);
    }

    /**
     * Returns the value it stored, so a call can be used inline.
     */
    public static boolean setShowing(ExpressAdLoader2 loader, boolean value) {
        loader.showing = value;
        return value;
    }

    public static boolean setRenderPending(ExpressAdLoader2 loader, boolean value) {
        loader.renderPending = value;
        return value;
    }

    /**
     * Every getter below returns the shared listener or logTag; the paired null-check and call
     * names are used together in the callbacks above.
     */
    public static AdListener2 getShowNullCheckListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static AdListener2 getShowListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static String getShowTag(ExpressAdLoader2 loader) {
        return loader.logTag;
    }

    public static String getRenderErrorTag(ExpressAdLoader2 loader) {
        return loader.logTag;
    }

    public static AdListener2 getClickNullCheckListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static AdListener2 getClickListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static String getClickTag(ExpressAdLoader2 loader) {
        return loader.logTag;
    }

    public static String getRenderSuccessTag(ExpressAdLoader2 loader) {
        return loader.logTag;
    }

    public static AdListener2 getLoadedListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static AdListener2 getRenderSuccessListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static AdListener2 getDislikeListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }

    public static AdListener2 getClosedListener(ExpressAdLoader2 loader) {
        return loader.listener;
    }
}
