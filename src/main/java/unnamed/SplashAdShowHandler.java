/*
 * Reacts to the end of a SplashAdAnimator animation by passing the content view of the helper's
 * activity to the CSJ splash ad so it shows its click-eye view, then resetting the animator.
 * onStart only measures elapsed time and prints a decoded message when the cost exceeds a fixed
 * threshold.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdShowHandler implements SplashAdAnimator.AnimationCallback {
    /**
     * Its activity field supplies the content view in onEnd.
     */
    public final SplashClickEyeHelper activity;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator callback;

    public SplashAdShowHandler(SplashClickEyeHelper activity, CSJSplashAd splashAd,
                              SplashAdAnimator callback) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onStart(int slideDirection) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713165075439L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + message);
        }
    }

    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();

        // android.R.id.content is the activity's content frame; the result is cast to ViewGroup.
        ViewGroup decorView = (ViewGroup) activity.activity.findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(decorView);
        // Runs only after showSplashClickEyeView returns; an exception there skips the reset.
        callback.reset();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713165075439L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + message);
        }
    }

}
