// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsLoadManager: loads each kind of ad for a scene and
// answers through the listener with one ad built from the scene (a scene without a placement id fails);
// getBidRequestToken() is the request for server-to-server bidding.
package com.kwad.sdk.api;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class KsLoadManager {
    private static final int ERROR_NO_POS_ID = 40003;

    KsLoadManager() {
    }

    public String getBidRequestToken(KsScene scene) {
        if (scene == null) return null;
        return Base64.encodeToString(("ks|" + scene.posId).getBytes(), Base64.NO_WRAP);
    }

    /**
     * In this stub a request fails only with no scene or a placement id of zero or below, and any
     * other scene is filled at once with one ad and no network request; the real SDK can also fail
     * for other reasons, such as no fill or a lost connection.
     */
    private static boolean refused(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    private static <T> List<T> one(KsScene scene, Function<KsScene, T> make) {
        List<T> ads = new ArrayList<>();
        ads.add(make.apply(scene));
        return ads;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_POS_ID, "no placement id");
                return;
            }
            List<KsFullScreenVideoAd> ads = one(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_POS_ID, "no placement id");
                return;
            }
            List<KsRewardVideoAd> ads = one(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_POS_ID, "no placement id");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(one(scene, KsInterstitialAd::new));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) listener.onError(ERROR_NO_POS_ID, "no placement id");
            else listener.onNativeAdLoad(one(scene, KsNativeAd::new));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_POS_ID, "no placement id");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandInAd.post(() -> {
            if (refused(scene)) listener.onError(ERROR_NO_POS_ID, "no placement id");
            else listener.onDrawAdLoad(one(scene, KsDrawAd::new));
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }
}
