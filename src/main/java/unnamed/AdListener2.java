package unnamed;

/**
 * Ad events a loader or ad object reports to its owner. Every event has an empty default so that a
 * listener overrides only the events it needs.
 */
public interface AdListener2 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdExposed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onRewardFinish() {
    }

    default void onStimulateSuccess() {
    }

    /** A splash ad's countdown is about to end (GDT: under 900 ms left). */
    default void onAdTick() {
    }

    // The ad object's own lifecycle, fanned out to every listener (CompositeAdListener).
    default void loadAd() {
    }

    default void show() {
    }

    default void resume() {
    }

    default void destroy() {
    }
}
