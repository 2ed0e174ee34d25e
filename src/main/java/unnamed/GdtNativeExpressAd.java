/*
 * Wraps one native express ad from the com.qq.e SDK as a bidding ad. loadSdkAd sizes the ad to the
 * slot container and requests one ad. It handles results in an anonymous listener: a loaded ad
 * stores its first view in adView, reports its eCPM through onBidPrice and notifies the listener,
 * while a no-ad result triggers buildAndLoad before reporting failure. After bidding, onAdLoaded2
 * sends a win notice and reportBidResult sends a loss notice. showAd renders the stored view
 * inside a wrapper FrameLayout in the container, and destroyAdView runs when the view is removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends BaseBiddingAd {

    /**
     * Holds the first view from the latest non-empty onADLoaded list and stays null until then.
     * Win and loss notices, showAd, destroyAdView and getRawJson all act on it, and most of them
     * do nothing while it is null.
     */
    private NativeExpressADView adView;


    /**
     * posId may be empty, and loadSdkAd then uses the NativeExpressAD constructor that takes no
     * posId.
     */
    public GdtNativeExpressAd(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem config, AdListener2 callback, SlotState container, String posId) {
        super(context, loader, config, callback, container, posId);
    }

    @Override
    public void loadSdkAd() {
        // Each method starts a timer here and prints the elapsed milliseconds only when they pass
        // the fixed threshold compared below; the same pattern repeats throughout.
        long start = System.currentTimeMillis();
        // Created fresh on each load; the callbacks arrive asynchronously after loadAD and forward
        // SDK events to this object's listener.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Calls buildAndLoad("", 0, 3) before onLoadFailed, so that call runs even though
                // this request failed. The failure text joins the SDK error code and message
                // around a decoded separator.
                buildAndLoad("", 0, 3);
                onLoadFailed(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and reports a null reason rather than
                // throwing.
                if (list != null && !list.isEmpty()) {
                    // Only index 0 is used, which matches the single ad requested by loadAD(1).
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        // No price is reported when the view has no bound data, so the base class
                        // receives no eCPM for this load.
                        onBidPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());
                    // loadSucceeded is set before onAdLoaded fires, so a listener that checks the
                    // load state sees it as loaded.
                    loadSucceeded = true;
                    if (GdtNativeExpressAd.this.listener != null) {
                        GdtNativeExpressAd.this.listener.onAdLoaded();
                    }
                } else {
                    onLoadFailed(null);
                }

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Rendering starts in showAd; success and failure are only logged, and neither is
            // passed to the listener.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtNativeExpressAd.this.listener != null) {
                    GdtNativeExpressAd.this.listener.onAdExposed();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtNativeExpressAd.this.listener != null) {
                    GdtNativeExpressAd.this.listener.onAdClicked();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtNativeExpressAd.this.listener != null) {
                    GdtNativeExpressAd.this.listener.onAdClosed();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - start > 1713165075356L) {
                    System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Uses the activity from getActivity when one exists and falls back to the stored context.
        ContextWrapper activity = getActivity();
        Context context1 = context;
        if (activity != null) {
            context1 = activity;
        }
        // width in dp, taken from the container when it has been laid out
        int posWidth = 320;
        // Asks the SDK to pick the height that fits the requested width.
        int posHeight = ADSize.AUTO_HEIGHT;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container1 = slotState.getContainer();
            // Measures the usable width as the container width minus horizontal padding. This is 0
            // before layout, so 320 dp is kept. Example: 1080 px wide with 30 px padding on each
            // side gives 1020 px, which px2dp turns into 340 dp at density 3.
            int width = container1.getWidth() - container1.getPaddingLeft() - container1.getPaddingRight();
            if (width > 0) {
                posWidth = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty covers both null and "", so either value picks the four-argument
        // constructor.
        if (TextUtils.isEmpty(posId)) {
            nativeExpressAD = new NativeExpressAD(context1, new ADSize(posWidth, posHeight), placementId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context1, new ADSize(posWidth, posHeight), placementId, listener, posId);
        }
        VideoOption.Builder option = new VideoOption.Builder();
        // The video options go onto this request before loadAD is called: playback starts muted
        // under autoplay policy 0.
        option.setAutoPlayPolicy(0)
                .setAutoPlayMuted(true);
        nativeExpressAD.setVideoOption(option.build());
        // Requests exactly one ad; the outcome arrives later in onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(priceCents);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = getRawJson();
        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A view that already has a parent is skipped, because Android rejects adding the same
        // view to a second parent. The method also requires a loaded ad and a slot.
        if (adView != null && adView.getParent() == null && slotState != null) {
            ViewGroup parent = slotState.getContainer();
            if (parent != null) {

                // Calls render before the view is attached; the results arrive in onRenderSuccess
                // or onRenderFail.
                adView.render();

                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper fills the container's width and wraps its height, and the ad view is
                // centred inside it at its own size.
                FrameLayout contentParent = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
                parent.addView(contentParent, params);

                ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) params2).gravity = Gravity.CENTER;
                contentParent.addView(adView, params2);
                // Hands the wrapper and ad view to ViewRemoveWatcher with destroyAdView as the
                // action, tying SDK cleanup to removal from the layout.
                ViewRemoveWatcher.watchViewRemoval(contentParent, adView, () -> {
                    destroyAdView();
                });
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the SDK view if one is present; the adView reference itself is left as it is.
     */
    private void destroyAdView() {
        long start = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告数据
     */
    public JSONObject getRawJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Walks four reflective field reads, each named by a decoded string. The third and fourth
        // reads look up the field on the holder's superclass, not its own class. The method
        // requires a loaded adView, since the first getClass call dereferences it.
        Object adObj = adView;
        Object info =ReflectionUtils.getFieldValue(adObj, adObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object base =ReflectionUtils.getFieldValue(info, info.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner =ReflectionUtils.getFieldValue(base, base.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jo = (JSONObject) ReflectionUtils.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jo;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void reportBidResult(final String lossReason, final int lossBidPrice) {
        long start = System.currentTimeMillis();
        if (adView != null) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossBidPrice);
            adView.sendLossNotification(lossBidPrice, 1, lossReason);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - start > 1713165075357L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
