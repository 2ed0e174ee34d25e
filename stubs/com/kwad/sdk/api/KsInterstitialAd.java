// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsInterstitialAd: an interstitial built from the
// request; showing it shows it, plays its video and the user closes it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends StandInAd {
    private AdInteractionListener listener;
    private boolean shown;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) return;
        shown = true;
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoPlayStart();
        post(() -> {
            listener.onVideoPlayEnd();
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }
}
