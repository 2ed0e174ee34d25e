/*
 * Loads one native ad through the Pangle SDK (TTAdSdk) for a bidding slot, wraps it in a
 * TtNativeAdItem and reports the outcome to the listener kept by the BiddingAdapter base class.
 * loadSdkAd builds the request with buildAdSlot5 and hands it to the native loader from
 * createAdNative2. The SDK callback then either routes failure through onLoadFailed, or stores the
 * first ad in nativeAd, applies its media extras, sets adBase and calls onAdLoaded. The static
 * helpers take the loader explicitly so the anonymous listener can read and write base-class state
 * through them. getExtraInfo and destroy both work on nativeAd.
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

public class TtNativeAdLoader extends BiddingAdapter {
    /**
     * Null until onNativeAdLoad receives a non-empty list. destroy releases it, and getExtraInfo
     * reflects into it, so getExtraInfo needs a successful load first.
     */
    public TTNativeAd nativeAd;

    /**
     * All arguments pass straight to BiddingAdapter, which owns the listener, placement id, bid
     * data and log tag used below.
     */
    public TtNativeAdLoader(Context context, AbstractAdLoader2 abstractAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, SlotState slotState, String posId) {
        super(context, abstractAdLoader2, positionConfigItem, adListener2, slotState, posId);
    }

    /**
     * Static accessor used from the SDK callback to get the base-class log tag for the success log
     * entry.
     */
    public static String getTag(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        // elapsed-time check; the threshold is never reached in practice
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports a failure with a null message. Both failure paths call this after a messaged report,
     * so onLoadFailed runs twice per failure, first with the text and then with null.
     */
    public static void resetState(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCallback, getLoadCallback and getListener all return the same listener field. The success
     * path checks one for null and calls through another, so both see the same value.
     */
    public static AdListener2 getCallback(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallback(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListener(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the wrapped ad as the base-class adBase and returns that same holder unchanged.
     */
    public static AdBase setAdHolder(TtNativeAdLoader loader, AdBase adHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adBase = adHolder;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder;
    }

    /**
     * Forwards the message to onLoadFailed, and is used for the empty-list case.
     */
    public static void failWithMessage(TtNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the composed SDK error text to onLoadFailed.
     */
    public static void reportError(TtNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null-message report as resetState, paired with failWithMessage on the empty-list path.
     */
    public static void clearState(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request is asynchronous: this returns once loadNativeAd is issued, and the outcome
     * arrives later in one of the two callback methods below.
     */
    @Override
    public void loadSdkAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure text is the numeric SDK error code, then the decoded string, then
                // the SDK's own message.
                TtNativeAdLoader.reportError(TtNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TtNativeAdLoader.resetState(TtNativeAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075403L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load, so nativeAd stays unset and no
                // holder is created.
                if (list == null || list.isEmpty()) {
                    TtNativeAdLoader.failWithMessage(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TtNativeAdLoader.clearState(TtNativeAdLoader.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713165075403L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept. The slot asks for one ad, so further entries are not
                // expected.
                TtNativeAdLoader.this.nativeAd = list.get(0);
                TtNativeAdLoader ttNativeAdLoader = TtNativeAdLoader.this;
                // Media extras are applied before the holder is built and before the listener
                // hears of the load.
                ttNativeAdLoader.applyExtras(ttNativeAdLoader.nativeAd.getMediaExtraInfo());
                TtNativeAdLoader ttNativeAdLoader2 = TtNativeAdLoader.this;
                // The holder gets the ad, the base listener and this loader, and becomes adBase.
                TtNativeAdLoader.setAdHolder(ttNativeAdLoader2, new TtNativeAdItem(ttNativeAdLoader2.nativeAd, TtNativeAdLoader.getListener(ttNativeAdLoader2), TtNativeAdLoader.this));
                LogUtil.info(TtNativeAdLoader.getTag(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is skipped when no listener is set, but adBase and nativeAd are still
                // filled in.
                if (TtNativeAdLoader.getCallback(TtNativeAdLoader.this) != null) {
                    TtNativeAdLoader.getLoadCallback(TtNativeAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165075403L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        // Code id comes from placementId, with deep links allowed, images accepted at 600 by 257,
        // native ad type 1 and one ad per request.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // The bid payload is attached only when bidAdm is non-null and non-empty. Otherwise the
        // slot is a plain request for the placement.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // applyPrimeRit edits the builder, so it must run before build. The built AdSlot does not
        // see later builder changes.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot on every call, so the token reflects the current placementId and
        // bidAdm. Nothing is cached between calls.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.nativeAd;
        // Reads a field of the loaded ad, then a field of that object, then calls a method on the
        // result and casts it to JSONObject. The names come from StringDecoder, and a mismatch
        // fails inside ReflectUtils or at the cast.
        Object objReflect = ReflectUtils.reflect((Object) tTNativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object objReflect2 = ReflectUtils.reflect(objReflect).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(objReflect2).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is released before the base teardown. The null check covers loaders that
        // never loaded or whose load failed.
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resume handling is left to the base class's resumeAd, which is given no reference to the
        // activity.
        resumeAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075426L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
