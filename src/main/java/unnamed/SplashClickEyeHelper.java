/*
 * Shows a CSJ splash ad's small follow-up view in an activity once the splash has finished.
 * showSplashClickEye reads state shared through the SplashAdAnimator singleton (the isPlaying
 * flag, a soft reference to the ad and an anchor view) and has the animator move the anchor into
 * the activity's content view. If that yields a container, a ClickEyeListener is registered on the
 * ad. On close, the listener hides and detaches the container and resets the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    /**
     * Its content view receives the moved anchor view.
     */
    public final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    public void showSplashClickEye() {
        long startTime = System.currentTimeMillis();

        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // When nothing is playing, the animator is reset and the method returns without touching
        // the activity.
        if (!animator.isPlaying) {
            animator.reset();
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165075434L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdAnimator helper = SplashAdAnimator.getInstance();
        // The soft reference can be cleared under memory pressure, which leaves splashAd null and
        // skips the move.
        CSJSplashAd splashAd = helper.splashAdRef != null ? helper.splashAdRef.get() : null;
        ViewGroup clickEyeContainer = null;
        if (splashAd != null) {
            // android.R.id.content is the activity's content frame, which becomes the parent of
            // the moved view.
            ViewGroup decorView = activity.findViewById(android.R.id.content);
            SplashAdShowHandler showHandler = new SplashAdShowHandler(
                    this, splashAd, helper);
            // Both views are required; without either the container stays null and the method
            // returns early.
            if (decorView != null && helper.anchorView != null) {
                clickEyeContainer = helper.animateViewIntoPlace(
                        helper.anchorView, decorView, showHandler);
            }
        }

        if (clickEyeContainer == null) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165075434L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passing 0 for both animations turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
        // The reference is read again, so this value may be null even though splashAd was not.
        CSJSplashAd _splashAd = animator.splashAdRef != null
                ? animator.splashAdRef.get() : null;
        ClickEyeListener clickEyeListener = new ClickEyeListener(
                clickEyeContainer, _splashAd);
        // The listener is built even for a null ad but is only registered when the ad is still
        // reachable.
        if (_splashAd != null) {
            _splashAd.setSplashClickEyeListener(clickEyeListener);
        }

        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1713165075434L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Held softly and set to null after the first close, so a repeated close skips the view
         * work.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd splashAd) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        /**
         * Does nothing apart from its own timing.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();

            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165075445L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();

            if (viewRef != null && viewRef.get() != null) {
                // Hidden first, then removed from its parent.
                viewRef.get().setVisibility(View.GONE);
                ViewUtils2.removeFromParent(viewRef.get());
                viewRef = null;
            }
            // Runs on every close, even when the view was already gone or collected.
            SplashAdAnimator.getInstance().reset();

            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165075445L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Does nothing apart from its own timing.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();

            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165075445L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
