/*
 * Loads one draw-style feed ad through TTAdSdk for a bidding slot and adapts it to the shared ad
 * pipeline. loadSdkAd requests ads asynchronously. Its callback either keeps the first ad, wraps
 * it in a TtNativeAdItem stored as adBase and notifies the listener, or reports failure through
 * onLoadFailed. showAd, getExtraInfo and destroy then work on the stored drawFeedAd, while
 * wrapCallback decides which view presents it. The public static helpers give the anonymous SDK
 * callback access to the loader's inherited fields and to onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BiddingAdapter {
    /**
     * Set only by a successful load callback. It is null until then and is read by showAd,
     * getExtraInfo and destroy.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context aContext, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, SlotState slotState, String positionId) {
        super(aContext, adLoader, configItem, adListener, slotState, positionId);
    }

    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        // The call returns at once and results arrive later on one of the two callback methods
        // below. Nothing after this line can assume an ad is loaded.
        adNative.loadDrawFeedAd(adSlot,new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long loadTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: onLoadFailed runs first with null,
                // then again with the decoded message.
                if (ads == null || ads.isEmpty()) {
                    releaseAdSafely(DrawFeedAdLoader.this);
                    reportLoadFailure(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - loadTime;
                    if (elapsed > 1713165075425L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                applyExtras(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // adBase is assigned before onAdLoaded fires, so code reacting to the load can
                // already reach the wrapper. The wrapper gets the same listener instance that the
                // next line checks.
                setAdDelegate(DrawFeedAdLoader.this, new TtNativeAdItem(drawFeedAd, getListener(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
                // getAdListener and getAdCallback read the same listener field; the null check
                // only guards the onAdLoaded call.
                if (getAdListener(DrawFeedAdLoader.this) != null) {
                    getAdCallback(DrawFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - loadTime;
                if (elapsed > 1713165075425L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(int code, String message) {
                long errorTime = System.currentTimeMillis();
                // onLoadFailed is called twice on this path: first with null through releaseAd,
                // then with the error code and message joined by the decoded separator.
                releaseAd(DrawFeedAdLoader.this);
                reportError(DrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.info(getPlacementId(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - errorTime;
                if (elapsed > 1713165075425L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        // In every method here, the elapsed-time print fires only when the measured duration
        // exceeds the fixed threshold.
        if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two fields of the SDK ad object, then calls a no-argument method on the last one
        // and expects a JSONObject. This needs a prior successful load, and any reflection failure
        // propagates as the declared Throwable.
        Object object = ReflectUtils.reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        object = ReflectUtils.reflect(object)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject extraInfo = ReflectUtils.reflect(object)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (drawFeedAd != null) {
            // The SDK ad is destroyed before the base class releases its own state. The null check
            // covers the case where no load succeeded.
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is handed to the SDK ad only when one is given, and doShow runs either way.
        // Passing a non-null activity requires drawFeedAd to have been loaded.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        doShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdStyle wrapCallback(AdStyle style) {
        long startTime = System.currentTimeMillis();
        AdStyle adStyle = super.wrapCallback(style);
        // A NativeBannerAdView from the base class is returned unchanged. So is any other style
        // when there is no slot state or container.
        if (adStyle instanceof NativeBannerAdView) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adStyle;
        } else {
            ViewGroup aViewGroup = slotState == null ? null : slotState.getContainer();
            if (aViewGroup == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adStyle;
            }
            // Example: with a container, non-null dimensions and position 3, the new view gets the
            // dimensions as gradient colors and 3 as its button text color. A position of 0 leaves
            // the button text color unset.
            NativeBannerAdView bannerAdView = new NativeBannerAdView(context, aViewGroup);
            if (slotState.getDimensions() != null) {
                bannerAdView.setGradientColors(slotState.getDimensions());
            }
            if (slotState.getPosition() != 0) {
                bannerAdView.setButtonTextColor(slotState.getPosition());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bannerAdView;
        }
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        TTAdManager manager = TTAdSdk.getAdManager();
        AdSlot slot = buildAdSlot();
        // Builds a fresh slot and asks the SDK manager for a bidding token with the fixed
        // arguments shown. That token is what this method returns.
        String token = manager.getBiddingToken(slot, false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075408L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    /**
     * Called from the anonymous listener in loadSdkAd with DrawFeedAdLoader.this. This method,
     * getAdCallback and getListener all return the same inherited listener field.
     */
    public static AdListener2 getAdListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = drawFeedAdLoader.listener;
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener2;
    }

    /**
     * Forwards the message to onLoadFailed. reportLoadFailure does the same, while releaseAd and
     * releaseAdSafely both pass null instead.
     */
    public static void reportError(DrawFeedAdLoader drawFeedAdLoader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.onLoadFailed(string);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075408L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener2 getAdCallback(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adCallback = drawFeedAdLoader.listener;
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adCallback;
    }

    public static AdListener2 getListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = drawFeedAdLoader.listener;
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static void releaseAd(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.onLoadFailed(null);
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the wrapper as the loader's adBase and returns the same object it stored.
     */
    public static AdBase setAdDelegate(DrawFeedAdLoader drawFeedAdLoader, AdBase adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.adBase = adBase;
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adBase;
    }

    public static void releaseAdSafely(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.onLoadFailed(null);
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited placementId, which the error callback uses as its log tag.
     */
    public static String getPlacementId(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = drawFeedAdLoader.placementId;
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075408L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static void reportLoadFailure(DrawFeedAdLoader drawFeedAdLoader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.onLoadFailed(string);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075408L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
