/*
 * Draws a clockwise arc from the top of the view that grows to a full ring during each animation
 * cycle, as a countdown indicator. startAnimation builds a linear animator whose cycle lasts the
 * given number of seconds. It calls onRepeat at each cycle boundary and onEnd after the final
 * cycle. cancelAnimation sets a flag that silences both callbacks. onLayout must run before
 * anything is drawn, because it computes the arc bounds inset by half the stroke width.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenLookup
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private var radius: Float = 0f
    private var sweepAngle: Float = 0f

    private var cancelled = false

    private var animator: ValueAnimator? = null


    /**
     * The same width sets the arc stroke and the inset of the arc bounds.
     */
    private val strokeWidth: Float = DimenLookup.getDimension(R.dimen.gz_dp_4)


    private val colors: IntArray = intArrayOf()

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color =
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    /**
     * Stays null until the first layout; onDraw draws nothing while it is null.
     */
    private var arcBounds: RectF?= null
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color =
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }




    /**
     * The sweep comes from animatedFraction, so with the linear interpolator half of a cycle gives
     * 180 degrees.
     */
    fun startAnimation(time: Int, repeatCount: Int, onRepeat: (()-> Unit)? = null, onEnd: (()-> Unit)? = null) {
        cancelled = false
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.addUpdateListener {
            sweepAngle = (360f * it.animatedFraction)
            invalidate()
        }
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cancelling a ValueAnimator also delivers onAnimationEnd, so this flag keeps
                // onEnd from firing after cancelAnimation.
                if (cancelled) {
                    return
                }
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                if (cancelled) {
                    return
                }
                onRepeat?.invoke()
            }
        })

        // The time is in seconds, so 5 gives 5000 ms per cycle. A negative count, including
        // ValueAnimator.INFINITE, instead gives a single 300 ms sweep with the default repeat
        // count of 0.
        var durationTime = time * 1000L
        if (repeatCount < 0) {
            durationTime = 300L
        } else {
            valueAnimator.repeatCount = repeatCount
        }
        valueAnimator.setDuration(durationTime).start()
        animator = valueAnimator
    }

    /**
     * Adds one more cycle to the most recent animator and does nothing if none has been started.
     */
    fun increaseRepeatCount() {
        val repeatCount = animator?.repeatCount
        repeatCount ?: return
        animator?.repeatCount = repeatCount + 1
    }
    /**
     * Clamps at zero, so a count of 0 stays 0.
     */
    fun decreaseRepeatCount() {
        var repeatCount = animator?.repeatCount
        repeatCount ?: return
        repeatCount -= 1
        if (repeatCount < 0) {
            repeatCount = 0
        }
        animator?.repeatCount = repeatCount
    }

    /**
     * Restarts the most recent animator from the beginning but leaves the cancelled flag
     * unchanged, so after cancelAnimation the callbacks stay silent.
     */
    fun playAnimation() {
        animator?.start()
    }

    /**
     * Clears only the drawn arc; a running animator sets the sweep again on its next frame.
     */
    fun resetProgress() {
        sweepAngle = 0f
        invalidate()
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.apply {
            arcBounds ?: return@apply
            canvas?.drawArc(arcBounds!!, -90f, sweepAngle, false, arcPaint)
        }
    }

    /**
     * The insets keep the stroke inside the view. For example, a 100 px wide view with an 8 px
     * stroke gives bounds from 4 to 96. Width and height are used separately, so a non-square view
     * draws an oval.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width/2f
        centerY = height/2f
        radius = width/2f
        arcBounds = RectF(
            0f + (strokeWidth / 2),
            0f + (strokeWidth / 2),
            width  - (strokeWidth / 2),
            height - (strokeWidth / 2)
        )
    }


}
