/*
 * Static helpers that build or start common view animations: slides, fades with scaling, a shake,
 * a two-phase text spin, a height change and scene-transition options. The constructor throws, so
 * the class is used only through its static methods. Each method records its start time and prints
 * the elapsed time only when that time exceeds a fixed threshold. The three interpolator fields
 * are shared by all calls, and the overshoot one uses a tension of 4.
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

/**
 * 动画辅助类
 */
public class AnimationHelper2 {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();    // 弹跳
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);    // 超过

    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向下移出
     */
    public static AnimationSet slideInFromTop(Context context) {
        // Timing used only by the threshold check before the return.
        long startAt= System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        // Y moves from the resting position to one full own height below it over 250 ms, so the
        // view ends displaced downward by its height.
        TranslateAnimation inFromTop  =  new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,    0.0f,
                Animation.RELATIVE_TO_SELF,    0.0f,
                Animation.RELATIVE_TO_SELF,    1.0f);
        inFromTop.setDuration( 250);
        set.addAnimation(inFromTop);


        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 底部移入
     */
    public static AnimationSet slideInFromBottom(Context context) {
        long startAt= System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        // Starts one own height below the resting position and ends at rest, so the view rises
        // into place over 250 ms.
        TranslateAnimation inFromBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inFromBottom .setDuration(250);
        set.addAnimation(inFromBottom );


        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 震动视图
     */
    public static void shakeView(final View viewToBeShaked) {
        long startAt= System.currentTimeMillis();

        // It moves 5 pixels left along X only; with 3 repeats in REVERSE mode it makes four 100 ms
        // passes (out, back, out, back) and ends at its start after 400 ms.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode( Animation.REVERSE);
        viewToBeShaked.startAnimation(shake);


        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 文本视图旋转
     */
    public static void animateTextSpin(TextView textView, AnimatorListenerAdapter listener) {
        long startAt= System.currentTimeMillis();

        AnimatorSet set = new AnimatorSet();

        // First phase: this property runs from 0 to 360 over 250 ms on the shared accelerating
        // interpolator.
        ObjectAnimator xRotate = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f,360f);
        xRotate.setDuration(250);
        xRotate.setInterpolator(accelerateInterpolator );

        ObjectAnimator xScale= ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f,1f );
        xScale.setDuration(250);
        xScale.setInterpolator(overshootInterpolator);

        ObjectAnimator yScale = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f,1f );
        yScale.setDuration(250);
        yScale.setInterpolator(overshootInterpolator);
        // The listener sits on yScale, which finishes with xScale in the second phase, so it hears
        // the end roughly 500 ms after the start.
        yScale.addListener(listener);

        // xScale and yScale start together, only after xRotate ends.
        set.play(xScale).with(yScale).after(xRotate );
        set.start();

        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 淡化缩放进入
     */
    public static AnimationSet fadeScaleIn(Context context) {
        long startAt= System.currentTimeMillis();

        AnimationSet set = null;

        set = new AnimationSet(context, null);

        AlphaAnimation fadeInAnimation = new AlphaAnimation(  0.0f, 1.0f);
        // Scaling from 0.8 to 1.0 is pivoted at the view's center (0.5 of its own size on each
        // axis), and it outlasts the 100 ms fade by 50 ms.
        ScaleAnimation scaleInAnimation = new ScaleAnimation( 0.8f, 1.0f, 0.8f, 1.0f,  ScaleAnimation.RELATIVE_TO_SELF, 0.5f,  ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        fadeInAnimation.setDuration(100);
        scaleInAnimation.setDuration(150);
        set.addAnimation(fadeInAnimation);
        set.addAnimation(scaleInAnimation);
        // The interpolator is set on the whole set rather than on each child animation.
        set.setInterpolator(new BounceInterpolator());

        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 淡化缩放消失
     */
    public static AnimationSet fadeScaleOut(Context context) {
        long startAt= System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(  1.0f, 0.0f);
        // Mirrors fadeScaleIn: it shrinks toward the center to 0.8 while fading out, with the fade
        // done 50 ms before the scale.
        ScaleAnimation scaleOutAnimation = new ScaleAnimation( 1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        fadeOutAnimation.setDuration(100);
        scaleOutAnimation.setDuration(150);
        set.addAnimation(fadeOutAnimation);
        set.addAnimation(scaleOutAnimation);
        set.setInterpolator(new OvershootInterpolator());
        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }



    /**
     * 高度动画
     */
    public static void animateHeight(View view, int height, long duration, final Animator.AnimatorListener listener) {
        long startAt= System.currentTimeMillis();

        // The start height is read once, before the animation starts, so layout changes during the
        // run do not move the starting point.
        final int startHeight = view.getHeight();

        // Values 1 to 100 become fractions 0.01 to 1.0, so the first frame is already slightly
        // past startHeight.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long startAt= System.currentTimeMillis();

                // For example, with startHeight 200, height 400 and an animated value of 50, the
                // fraction is 0.5 and the evaluator gives 200 + 0.5 × 200 = 300.
                float fraction = ((Integer) animator.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // Writes straight into the existing layout params, so the view must already have
                // them; requestLayout then applies the new height.
                view.getLayoutParams().height = evaluator.evaluate(fraction,
                        startHeight, height);
                view.requestLayout();

                long cost=System.currentTimeMillis()-startAt;
                if (cost>1713165074613L){
                    System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null listener is allowed and simply skipped.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }


        valueAnimator.setDuration(duration).start();

        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 创建打开时候的动画
     */
    public static Bundle makeTransitionOptions(Activity Activity2, View view, String transitionName) {
        long startAt= System.currentTimeMillis();

        List<Pair<View, String>> list = new ArrayList<>();
        if(view != null) {
            list.add(Pair.create(view, transitionName));
        }
        // With a null view, the pair array is empty and the options still carry the activity's
        // transition without a shared element.
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(Activity2, list.toArray(new Pair[list.size()])).toBundle();

        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }


    public static AnimationSet scaleInBounce(Context context) {

        long startAt= System.currentTimeMillis();

        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation fadeanimation = new AlphaAnimation(0f, 1f);
        // Scales from half size to full size around the view's center over 3000 ms with a bouncing
        // interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);


        scaleAnimation.setDuration(3000);
        // Fill-after keeps the full-size scale once the animation ends, and fill-before is off for
        // the time before it starts.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        // Only the scale animation is added to the returned set.
        animationSet.addAnimation(scaleAnimation);

        long cost=System.currentTimeMillis()-startAt;
        if (cost>1713165074614L){
            System.out.println(""+cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animationSet;
    }
}
