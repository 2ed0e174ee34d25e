// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsRewardVideoAd: a reward video built from the
// request; showing it plays it to the end, verifies the reward and closes it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends StandInAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) return;
        shown = true;
        if (listener == null) return;
        listener.onVideoPlayStart();
        post(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }
}
