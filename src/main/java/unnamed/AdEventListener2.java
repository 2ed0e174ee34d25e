package unnamed;

/**
 * A web page's ad events (JsonAdBridge) under the names the page's callback codes follow, taken from the engine's
 * AdTimingListener events. A failed show comes as an error with {@link #SHOW_FAILED}; a failed load with {@link #LOAD_FAILED}.
 */
public abstract class AdEventListener2 extends AdTimingListener {
    public static final int LOAD_FAILED = -1;
    public static final int SHOW_FAILED = -2;

    public void onError(ConfigEntry error) {
    }

    public void onAdRequest() {
    }

    public void onAdExpose() {
    }

    public void onAdClose() {
    }

    public void onAdClick() {
    }

    public void onAdSkip() {
    }

    public void onAdComplete() {
    }

    public void onAdReward() {
    }

    public void onAdMessage(String message) {
    }

    @Override
    public void onAdShowed() {
        onAdRequest();
    }

    @Override
    public void onAdExposed() {
        onAdExpose();
    }

    @Override
    public void onAdClicked() {
        onAdClick();
    }

    @Override
    public void onAdClosed() {
        onAdClose();
    }

    @Override
    public void onSkippedVideo() {
        onAdSkip();
    }

    @Override
    public void onVideoFinish() {
        onAdComplete();
    }

    @Override
    public void onRewardFinish() {
        onAdReward();
    }

    @Override
    public void onAdFailed(String msg) {
        onError(new ConfigEntry(LOAD_FAILED, msg));
    }

    @Override
    public void onAdShowFailed(NamedCode error) {
        onError(new ConfigEntry(SHOW_FAILED, error != null ? error.getName() : null));
    }
}
