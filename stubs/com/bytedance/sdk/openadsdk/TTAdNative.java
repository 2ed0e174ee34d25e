// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTAdNative: loads each kind of ad for a slot and
// answers through the listener with ads built from the slot (adCount of them; a slot without a code id,
// fails).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Ads are not fetched here. Each load posts once to the main thread and fails with 40006 only when
 * the slot or its code id is missing or empty. Otherwise it returns ads built from the slot, at
 * least one and adCount of them.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static String refusal(AdSlot slot) {
        if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) return "no code id";
        return null;
    }

    private static <T> List<T> fill(AdSlot slot, Function<AdSlot, T> make) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(make.apply(slot));
        return ads;
    }

    /**
     * timeoutMillis is ignored here, while the SDK uses it to limit how long the splash load may
     * take.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onSplashLoadFail(new CSJAdError(40006, refusal));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) listener.onError(40006, refusal);
            else listener.onDrawFeedAdLoad(fill(slot, TTDrawFeedAd::new));
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) listener.onError(40006, refusal);
            else listener.onNativeExpressAdLoad(fill(slot, s -> new TTNativeExpressAd(context, s)));
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40006, refusal);
                return;
            }
            // Load and both cached callbacks fire back to back in one post, whereas the SDK
            // reports cached once the video file is downloaded.
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) listener.onError(40006, refusal);
            else listener.onNativeAdLoad(fill(slot, TTNativeAd::new));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40006, refusal);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandInAd.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) listener.onError(40006, refusal);
            else listener.onFeedAdLoad(fill(slot, TTFeedAd::new));
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
