// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. RewardVideoAd: loads a reward video;
// show() plays it to the end, verifies the reward and closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandInAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener,
                         boolean useSurfaceView) {
        super(placementId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        loadVideo(listener, error -> listener.onAdFailed(error), () -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        showVideo(listener, () -> listener.onAdShow(), () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClose(float playScale);
        void onAdClick();
        void onAdFailed(String error);
        void onAdLoaded();
        void onAdSkip(float playScale);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onRewardVerify(boolean verified);
        void playCompletion();
    }
}
