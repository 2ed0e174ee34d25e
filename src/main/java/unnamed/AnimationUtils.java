/*
 * Static helpers for view animations. Several methods build an AnimationSet and return it for the
 * caller to start on a view, while shake, spinAndScale and animateHeight start their animation at
 * once. The static block builds three interpolators once and every call shares them, but only
 * spinAndScale uses the shared accelerate and overshoot ones; the other methods create fresh
 * interpolators each call. makeTransitionBundle turns an optional shared view into activity
 * options for a scene transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {


    private static BounceInterpolator bounceInterpolator = null;


    private static AccelerateInterpolator accelerateInterpolator = null;


    private static OvershootInterpolator overshootInterpolator = null;

    static {
        bounceInterpolator = new BounceInterpolator();

        accelerateInterpolator = new AccelerateInterpolator();

        // Tension 4 gives a larger overshoot past the end value than the default-constructed
        // OvershootInterpolator used in shake and fadeScaleOut.
        overshootInterpolator = new OvershootInterpolator(4);
    }

    public AnimationUtils() {

        // Throws on every call, so the class can only be used through its static methods even
        // though the constructor is public.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static AnimationSet slideInFromTop(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        // The Y delta runs from 0 to 1.0 of the view's own height with no X change, so the view
        // starts where it lies and ends one full height lower, over 250 ms.
        Animation mHiddenPanelAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenPanelAction.setDuration(250);
        set.addAnimation(mHiddenPanelAction);
        return set;
    }

    public static AnimationSet slideInFromBottom(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        // This is the reverse of slideInFromTop: the view starts one full height below its place
        // and moves up into it.
        Animation mHiddenPanelAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenPanelAction.setDuration(250);
        set.addAnimation(mHiddenPanelAction);
        return set;
    }

    public static void shake(View v) {

        // These are absolute pixels: X goes from 0 to -5, so the view nudges 5 px to the left.
        Animation translateAnimation =
                new TranslateAnimation(0, -5, 0, 0);

        translateAnimation.setInterpolator(new OvershootInterpolator());

        translateAnimation.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms runs (left, back, left, back), about 400
        // ms in all, ending where the view started.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAnimation);

    }

    public static void spinAndScale(TextView textView, AnimatorListenerAdapter animListener) {

        AnimatorSet animatorSet = new AnimatorSet();
        // The property names come from StringDecoder, and ObjectAnimator sets them through the
        // TextView's matching setters. Each name must therefore match a float property of the
        // view.
        ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0F,
                360.0F);
        spinAnimator.setDuration(250);
        spinAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator scaleDownAnimator = ObjectAnimator.ofFloat(textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0.2F, 1.0F);
        scaleDownAnimator.setDuration(250);
        scaleDownAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator scaleDownAnimator2 = ObjectAnimator.ofFloat(textView,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0.2F, 1.0F);

        scaleDownAnimator2.setDuration(250);
        scaleDownAnimator2.setInterpolator(overshootInterpolator);
        // Only the second scale animator carries the listener. Both scales start together with the
        // same 250 ms duration, so its end marks the end of the whole set.
        scaleDownAnimator2.addListener(animListener);
        // The spin plays first for 250 ms, then both scale animators play together, so the
        // sequence takes about 500 ms.
        animatorSet.play(scaleDownAnimator).with(scaleDownAnimator2).after(spinAnimator);
        animatorSet.start();


    }

    public static AnimationSet fadeScaleIn(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        // Scales from 80% to full size, pivoting on the view's center (0.5 of its own width and
        // height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Alpha finishes at 100 ms while the scale keeps running until 150 ms.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    public static AnimationSet fadeScaleOut(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        // Mirror of fadeScaleIn: the view fades out and shrinks to 80% about its center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    public static void animateHeight(View view, int newHeight, long
            duration, Animator.AnimatorListener animatorListener) {

        final int finalHeight = newHeight;
        // Read at call time. A view that has not been laid out yet reports 0, and the animation
        // then grows from zero height.
        final int initialHeight = view.getHeight();

        // Animates 1..100 and maps the value to a fraction of the height change.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // The animated int runs 1..100 and becomes a fraction. For example, value 50 gives
                // 0.5, and going from 200 px to 400 px IntEvaluator returns 200 + 0.5 × 200 = 300.
                // The first frame is already 1% of the way.
                final float fraction = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 100.0F;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writes the height into the existing layout params, so the view must already have
                // them. requestLayout makes each new height take effect.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, initialHeight,
                        finalHeight);
                view.requestLayout();
            }
        });

        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }

        valueAnimator.setDuration(duration).start();
    }

    public static Bundle makeTransitionBundle(Activity context, View transitionView, String
            transitionName) {

        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null view the array is empty, and the options describe a scene transition with no
        // shared element.
        if (transitionView != null) {
            pairs.add(Pair.create(transitionView, transitionName));
        }
        ActivityOptionsCompat activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(context,
                        pairs.toArray(new Pair[pairs.size()]));
        return activityOptions.toBundle();
    }

    public static AnimationSet zoomInBounce(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // The scale runs 3000 ms from half size to full size about the center, and fillAfter keeps
        // the full size after it ends.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        set.addAnimation(scale);

        return set;
    }
}
