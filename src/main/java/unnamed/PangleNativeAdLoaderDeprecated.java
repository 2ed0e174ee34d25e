/*
 * Loads a single native ad through the TTAdNative API for one placement, optionally as a bid
 * response, and hands the result to the shared machinery in BiddingAdapter. loadSdkAd builds an
 * AdSlot, and the asynchronous callback either reports failure through onLoadFailed or keeps the
 * first returned TTNativeAd. On success it wraps that ad as a TtNativeAdItem in adBase and signals
 * onAdLoaded to the listener. The static helpers take the loader as an argument so the anonymous
 * callback can reach its fields. destroy and getExtraInfo both use nativeAd, so they depend on a
 * load having succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// Methods end with a timing check whose threshold is never reached in practice.
@Deprecated
public class PangleNativeAdLoaderDeprecated extends BiddingAdapter {

    /**
     * This is set only in onNativeAdLoad on success and stays null after a failed or pending load,
     * which destroy checks for.
     */
    public TTNativeAd nativeAd;

    public PangleNativeAdLoaderDeprecated(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem config,
                                          AdListener2 adListener2, SlotState slotState, String str) {
        super(context, adLoader, config, adListener2, slotState, str);
    }

    /**
     * The load call returns at once; one of the two callbacks below runs later with the outcome.
     */
    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadNativeAd(buildAdSlot6(), new TTAdNative.NativeAdListener() {
            // The error path calls onLoadFailed twice in order: first with null through
            // clearLoadingState, then through reportLoadFailure with one string made of the code
            // i, a decoded string and the message s, concatenated in that order.
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                clearLoadingState(PangleNativeAdLoaderDeprecated.this);
                reportLoadFailure(PangleNativeAdLoaderDeprecated.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and takes the same two-call failure
                // sequence as onError, but with a fixed decoded message instead of the code.
                if (list == null || list.isEmpty()) {
                    clearNoFillState(PangleNativeAdLoaderDeprecated.this);
                    reportLoadError(PangleNativeAdLoaderDeprecated.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075425L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; buildAdSlot6 asks for one ad through setAdCount(1).
                nativeAd = list.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());
                setAdData(PangleNativeAdLoaderDeprecated.this, new TtNativeAdItem(nativeAd, getSlotConfig(PangleNativeAdLoaderDeprecated.this), PangleNativeAdLoaderDeprecated.this));
                LogUtil.info(getAdUnitId(PangleNativeAdLoaderDeprecated.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when the listener is non-null. adBase is already set by
                // then, so a listener that reads it sees the new item.
                if (getAdConfig(PangleNativeAdLoaderDeprecated.this) != null) {
                    getAdCallback(PangleNativeAdLoaderDeprecated.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the TTNativeAd before the base cleanup runs; this is skipped when no ad was ever
     * loaded.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not passed on; display goes through the inherited doShow.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        doShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both loading and getPosId build their slot here, so both describe the same request: this
     * placementId, deep links allowed, accepted image size 600 by 257, native ad type 2 and one
     * ad.
     */
    public final AdSlot buildAdSlot6() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // TextUtils.isEmpty is true for both null and an empty string, so a bid payload is
        // attached only when bidAdm has content; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyPrimeRit runs after the bid step and before build, so whatever it sets on the
        // builder is part of the final slot.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Despite the name, this returns the bidding token that TTAdSdk computes from a freshly built
     * slot, not the placement id.
     */
    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Walks two levels of fields inside nativeAd by reflection, then calls a method on the
     * innermost object that yields a JSONObject. If a field or method is not found, the reflective
     * lookup throws, and that exception reaches the caller, hence throws Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(nativeAd);
        reflectUtils = ReflectUtils.reflect((Object) reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        reflectUtils = ReflectUtils.reflect((Object) reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        JSONObject extraInfo = reflectUtils.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * reportLoadError and reportLoadFailure both pass their message to onLoadFailed unchanged;
     * they differ only in which callback path uses them.
     */
    public static void reportLoadError(PangleNativeAdLoaderDeprecated pangleNativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        pangleNativeAdLoader.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadFailure(PangleNativeAdLoaderDeprecated pangleNativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        pangleNativeAdLoader.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * clearLoadingState and clearNoFillState both call onLoadFailed with null, whatever their
     * names say. Each failure path calls one of them just before its reporting helper.
     */
    public static void clearLoadingState(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        pangleNativeAdLoader.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearNoFillState(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        pangleNativeAdLoader.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapped ad in the adBase field and returns the same object, so the call can also
     * be used as an expression.
     */
    public static AdBase setAdData(PangleNativeAdLoaderDeprecated pangleNativeAdLoader, AdBase adData) {
        long startTime = System.currentTimeMillis();
        pangleNativeAdLoader.adBase = adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * getSlotConfig, getAdCallback and getAdConfig all return the same listener field. The load
     * callback uses one to build the item, one for the null check and one to call onAdLoaded.
     */
    public static AdListener2 getSlotConfig(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = pangleNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getAdCallback(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = pangleNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getAdConfig(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = pangleNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * This is the placement id, used as the log tag after a successful load.
     */
    public static String getAdUnitId(PangleNativeAdLoaderDeprecated pangleNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = pangleNativeAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }
}
