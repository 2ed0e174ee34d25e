/*
 * Animation callback that, once the splash ad animation ends, shows the ad's click-eye view inside
 * the helper's container and then resets the shared animator. onStart does no work beyond timing
 * itself, and both methods print the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdAnimator.AnimationCallback {

    public final CsjSplashAdLoader.ClickEyeHelper splashInfo;
    public final CSJSplashAd splashAd;

    public SplashClickEyeCallback(CsjSplashAdLoader.ClickEyeHelper splashInfo, CSJSplashAd splashAd) {
        this.splashInfo = splashInfo;
        this.splashAd = splashAd;
    }

    @Override
    public void onStart(int i) {
        long stt = System.currentTimeMillis();
        long lit = System.currentTimeMillis() - stt;
        if (lit > 1713165075408L) System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEnd() {
        long stt = System.currentTimeMillis();
        // The reset runs only after the show call returns, on the same thread.
        splashAd.showSplashClickEyeView(splashInfo.container);
        SplashAdAnimator.getInstance().reset();
        long lit = System.currentTimeMillis() - stt;
        if (lit > 1713165075408L) System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
