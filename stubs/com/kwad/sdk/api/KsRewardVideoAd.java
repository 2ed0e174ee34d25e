// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsRewardVideoAd: a reward video built from the
// request; showing it plays it to the end, verifies the reward and closes it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends StandInVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        play(activity, listener, () -> listener.onVideoPlayStart(), () -> {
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
