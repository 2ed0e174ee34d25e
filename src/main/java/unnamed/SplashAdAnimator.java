/*
 * Moves a splash view from where it sits on screen into a small frame near a bottom corner of a
 * root ViewGroup. It animates the view's scale and position, then re-parents it into a frame-sized
 * container. One shared instance holds the layout settings. Margins, gravity and duration come
 * from the constructor. frameWidth, frameHeight and the default screen sizes start at 0, so they
 * must be set before animateViewIntoPlace. The returned container stays empty until the animation
 * ends; then the view is moved into it and AnimationCallback.onEnd fires.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * volatile so that the double-checked creation in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile SplashAdAnimator instance;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View anchorView;
    public int horizontalMargin;
    public int verticalMargin;
    // 0 places the view at the left margin, any other value at the right margin
    public int gravity;
    /**
     * Milliseconds, passed both to setDuration and to AnimationCallback.onStart.
     */
    public int animationDuration;
    public int frameWidth;
    public int frameHeight;
    /**
     * Fallbacks used when the root reports a width or height of 0 because it has not been laid out
     * yet.
     */
    public int defaultScreenHeight;
    public int defaultScreenWidth;
    public boolean isPlaying = false;
    public int[] screenLocation = new int[2];

    public SplashAdAnimator() {
        Application app = AppBootstrap.getApplication();
        // The margins are converted from dp to pixels once, using the application context.
        horizontalMargin = ViewUtils2.dpToPx(app, 16.0F);
        verticalMargin = ViewUtils2.dpToPx(app, 100.0F);
        // The default puts the frame at the right margin.
        gravity = 1;
        animationDuration = 300;
    }

    public static SplashAdAnimator getInstance() {
        long methodStartTime = System.currentTimeMillis();

        // The unlocked check skips the monitor once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                try {
                    if (instance == null) {
                        instance = new SplashAdAnimator();
                    }
                } catch (Throwable e) {
                    long executionTime = System.currentTimeMillis() - methodStartTime;
                    if(executionTime > 1713165075445L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SplashAdAnimator result = instance;

        // elapsed-time report; the threshold is practically never reached
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if(executionTime > 1713165075445L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void reset() {
        long methodStartTime = System.currentTimeMillis();

        // Drops the held ad and anchor references; the layout settings are kept.
        this.splashAdRef = null;
        this.anchorView = null;

        long executionTime = System.currentTimeMillis() - methodStartTime;
        if(executionTime > 1713165075445L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup animateViewIntoPlace(View view, ViewGroup rootView,
            AnimationCallback callback) {
        long methodStartTime = System.currentTimeMillis();

        // Returns null without animating when either argument is missing.
        if (view == null || rootView == null) {
            long executionTime = System.currentTimeMillis() - methodStartTime;
            if(executionTime > 1713165075445L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int[] rootScreenLocation = new int[2];
        // rootScreenLocation holds the moving view's own screen position, taken before it is
        // re-parented; onAnimationEnd uses it to place the container.
        view.getLocationOnScreen(rootScreenLocation);
        Context context = rootView.getContext();
        int w1 = view.getWidth();
        int h1 = view.getHeight();
        int w2 = rootView.getWidth();
        int h2 = rootView.getHeight();
        if (w2 == 0) w2 = defaultScreenWidth;
        if (h2 == 0) h2 = defaultScreenHeight;
        // Maps the measured size onto the frame: a 1080x1920 view into a 270x480 frame gives 0.25
        // on both axes. This is float division, so a view of width 0 gives an infinite scale
        // rather than an exception.
        float scaleX = frameWidth * 1f / w1;
        float scaleY = frameHeight * 1f / h1;
        // Target top-left in root coordinates. With gravity 1, root width 1080, margin 48 and
        // frame width 270, x = 1080 - 48 - 270 = 762; with gravity 0, x = 48. With root height
        // 1920, vertical margin 300 and frame height 480, y = 1140.
        float targetX = gravity == 0 ? horizontalMargin : w2 - horizontalMargin - frameWidth;
        // bottom margin
        float targetY = h2 - verticalMargin - frameHeight;
        ViewUtils2.removeFromParent(view);
        // Re-attached at its original measured size, so the scale factors above shrink it to
        // exactly frameWidth by frameHeight.
        rootView.addView(view, new FrameLayout.LayoutParams(w1, h1));

        // Created now but attached to the root and filled only in onAnimationEnd.
        FrameLayout targetContainer = new FrameLayout(context);
        // A pivot at the top-left makes scaling shrink toward the corner that x and y move, so the
        // scaled view's top-left lands on targetX, targetY.
        view.setPivotX(0);
        view.setPivotY(0);
        // Scale and position animate together. OvershootInterpolator with tension 0 eases out
        // without passing the target.
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0.0f))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long methodStartTime = System.currentTimeMillis();

                        // Passes the configured duration so the caller can time its own effects to
                        // match.
                        if (callback != null) callback.onStart(animationDuration);

                        long executionTime = System.currentTimeMillis() - methodStartTime;
                        if(executionTime > 1713165075403L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long methodStartTime = System.currentTimeMillis();

                        // Detaches the view so it can go into the container. Scale and position
                        // are reset because the container is already frame-sized and the view
                        // fills it.
                        ViewUtils2.removeFromParent(view);

                        // reset params
                        view.setScaleX(1);
                        view.setScaleY(1);
                        view.setX(0);
                        view.setY(0);

                        int[] rootOnScreenLocation = new int[2];
                        rootView.getLocationOnScreen(rootOnScreenLocation);

                        // Shifts targetX by the gap between the view's start position and the
                        // root's screen position. With both at screen x 0, dX = targetX; with both
                        // at screen y 60, dY = targetY - 60 + 60 = targetY.
                        float dX = targetX - rootOnScreenLocation[0] + rootScreenLocation[0];
                        float dY = targetY - rootOnScreenLocation[1] + rootScreenLocation[1];

                        targetContainer.addView(view,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        // add to root
                        rootView.addView(targetContainer,
                                new FrameLayout.LayoutParams(frameWidth, frameHeight));

                        targetContainer.setTranslationX(dX);
                        targetContainer.setTranslationY(dY);
                        // onEnd fires only once the container is attached and translated into
                        // place.
                        if (callback != null) {
                            callback.onEnd();
                        }

                        long executionTime = System.currentTimeMillis() - methodStartTime;
                        if(executionTime > 1713165075403L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long methodStartTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - methodStartTime;
                        if(executionTime > 1713165075403L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long methodStartTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - methodStartTime;
                        if(executionTime > 1713165075403L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long executionTime = System.currentTimeMillis() - methodStartTime;
        if(executionTime > 1713165075445L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned before the animation runs. Callers that need the view in its place should wait
        // for AnimationCallback.onEnd.
        return targetContainer;
    }

    public interface AnimationCallback {
        /**
         * Receives animationDuration in milliseconds when the animation begins.
         */
        void onStart(int duration);
        void onEnd();
    }
}
