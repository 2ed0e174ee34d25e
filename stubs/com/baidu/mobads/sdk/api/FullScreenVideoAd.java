// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. FullScreenVideoAd: loads a full-screen
// video; show() plays it to the end and closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends StandInAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        super(placementId);
        this.listener = listener;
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
            listener.onAdClose(1f);
        });
    }

    public interface FullScreenVideoAdListener {
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String error);
        void onAdLoaded();
        void onAdShow();
        void onAdSkip(float playScale);
        void onVideoDownloadFailed();
        void onVideoDownloadSuccess();
        void playCompletion();
    }
}
