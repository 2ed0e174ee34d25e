/*
 * Draws a rounded-rectangle outline whose colours are a sweep gradient that rotates once every 1.5
 * s while the view is attached. On attach, a new animator is created that feeds the angle and
 * counts completed turns. onDraw picks the colour array, builds a fresh SweepGradient around the
 * centre and rotates it by the current angle. The animator is cancelled on detach.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running light drawn around an ad: style 2 sweeps the two colours of setColors, style 3 the
 * colours of setMultiColors (the first set, then the second set on every other turn).
 */
public class AdMarqueeView extends View {
    private int style = 2;
    /**
     * The default is two equal colours, so the ring is a plain solid colour until setColors is
     * called.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFFCC00};
    private int[] altColors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float angle;
    /**
     * Counts animation repeats and is never reset, so after a re-attach the odd/even parity
     * carries on from before.
     */
    private int turn;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke converted to pixels; half of it becomes the inset used in onDraw.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] altColors) {
        this.colors = colors;
        this.altColors = altColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator a) {
                turn++;
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In style 3 with altColors set, turn 0 uses colors, turn 1 uses altColors, turn 2 uses
        // colors again, and so on; other styles always use colors.
        int[] c = style == 3 && altColors != null && turn % 2 == 1 ? altColors : colors;
        // SweepGradient without positions needs at least two colours, and a zero width leaves
        // nothing to draw, so both cases skip drawing.
        if (c == null || c.length < 2 || getWidth() == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        SweepGradient shader = new SweepGradient(cx, cy, c, null);
        // Rotating the shader's local matrix about the centre turns the colours while the outline
        // itself stays put.
        matrix.setRotate(angle, cx, cy);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view; for example, at
        // density 2 the stroke is 8 px and the rect runs from 4 to width minus 4.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The corner radius equals the full stroke width, which is 8 px in that example.
        canvas.drawRoundRect(rect, 2 * half, 2 * half, paint);
    }
}
