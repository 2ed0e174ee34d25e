/*
 * Loads one template ad through the ad SDK's native-express API, renders it, and attaches the
 * rendered view to the slot's container when shown. loadSdkAd builds its request from
 * createAdSlot, keeps the first returned ad, installs an interaction listener and calls render.
 * Only a successful render stores adView and its size and reports onAdLoaded, so showAd depends on
 * that step. showAd rebinds the callbacks, adds a dislike callback tied to the activity, and wraps
 * adView in a centered FrameLayout inside the container. getPosId reuses createAdSlot to ask for a
 * bidding token, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdapter extends BiddingAdapter {
    /**
     * Set on load from the first ad in the callback and cleared by destroy, and each later step
     * checks it for null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Set only from onRenderSuccess, so it stays null until rendering succeeds; showAd adds it
     * only when it is still unattached.
     */
    public View adView;
    /**
     * Rendered size converted from the float render callback; 0 means no usable size, and showAd
     * then uses default layout params.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Created during load and kept so that showAd can attach the same callbacks again before
     * display.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdapter(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, SlotState slotState, String sourceTag) {
        super(context, adLoader, positionConfig, adListener, slotState, sourceTag);
    }

    @Override
    public void loadSdkAd() {
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failed load, so render and the listener setup
                // never run on a missing ad.
                if (ads == null || ads.isEmpty()) {
                    onLoadFailed(null);
                    return;
                }
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The slot asks for one ad (setAdCount(1)), so only index 0 is used.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The load is reported to the listener here after rendering, not when the
                        // ad object arrives, so showAd always has a view to add.
                        adView = view;
                        adWidth = FloatConverter.floatToIntChecked(width);
                        adHeight = FloatConverter.floatToIntChecked(height);
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render completes asynchronously through onRenderSuccess or onRenderFail in the
                // listener set just above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Returns null before load or after destroy. Otherwise it reads a field of the ad, then a
        // field of that value, calls a no-argument method on the result by name, and casts the
        // result to JSONObject. Any missing member or wrong type is thrown out of this method, as
        // the signature allows.
        return expressAd == null ? null : (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                expressAd
                        )
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the reference makes showAd and getExtraInfo skip the destroyed ad.
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback needs the showing activity, so it is set here rather than at
            // load time.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // 用户关闭广告时移除广告视图并通知关闭
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
        // A view can have only one parent, so the parent check stops a second showAd from adding
        // the same view again. It also skips the add when rendering never produced a view or there
        // is no container.
        if (adView != null && adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            FrameLayout adLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(adLayout, layoutParams);
            // A positive render size is applied exactly and centered. If either dimension is 0,
            // the view keeps FrameLayout's default params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        adWidth, adHeight
                );
                params.gravity = Gravity.CENTER;
                adLayout.addView(adView, params);
            } else {
                adLayout.addView(adView);
            }
        }
    }

    public final AdSlot createAdSlot() {
        // Fallback width used when the container has no measured width yet, for example before
        // layout, where the computed width is 0 or less.
        int expressWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // Usable width inside the padding: a 1080-wide container with 20 padding on each side
            // gives 1040, which is then passed through FloatConverter.floatToInt.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                expressWidth = FloatConverter.floatToInt(width);
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(placementId)
                //支持 Deeplink
                .setSupportDeepLink(true)
                //广告数量
                .setAdCount(1)
                //期望模板广告宽度，高度传0
                .setExpressViewAcceptedSize(expressWidth, 0)
                //期望图片尺寸
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm turns the request into a bid load that carries that markup.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        applyPrimeRit(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public String getPosId() {
        // The token is built from a freshly created slot, so it reflects the container width and
        // bid state at the moment of the call.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
    }
}
