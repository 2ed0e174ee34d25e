/*
 * Draws an open arc whose sweep is the progress times 360 degrees, and updateProcess clamps the
 * value and redraws. The view never advances the progress itself; whoever calls updateProcess
 * drives it. An animator handed in through setAnimator is only held so it can be cancelled and
 * dropped on detach.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn clockwise from the top as far as the progress (0..1) goes; the splash template's
 * countdown around its close button. The animator that drives it is cancelled when the view goes away.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        // The width is in pixels; until it is set, the stroke width is 0, which Paint draws as a
        // one-pixel hairline.
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // For example, 1.3 becomes 1 (a full ring) and -0.2 becomes 0 (nothing visible).
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // Clearing the field stops the detached view from holding on to the animator.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view bounds.
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is 12 o'clock, and the sweep runs clockwise; for example, progress 0.25
        // sweeps 90 degrees to 3 o'clock.
        canvas.drawArc(oval, -90f, 360f * process, false, paint);
    }
}
