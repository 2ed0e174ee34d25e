/*
 * Shows an answer option whose text color, border stroke color and background switch between a
 * default, a correct and a wrong look. onAnswerClick applies the correct or wrong set, and
 * resetAnswerState restores the defaults; it also runs right after inflation. Two private 80 ms
 * animators scale the view up by 20% on press and back to normal on release. Starting either one
 * cancels the other, so only one listener writes the scale at a time.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {


    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 默认边框颜色
    private val defaultStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // 正确边框颜色
    private val correctStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // 错误边框颜色
    private val wrongStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    // 默认文字颜色
    private val defaultTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // 正确文字颜色
    private val correctTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // 错误文字颜色
    private val wrongTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    /**
     * Each drawable is loaded once per view and may be null, in which case assigning it as
     * background leaves the view with no background.
     */
    private val correctDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)

    private val wrongDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)

    private val defaultDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)


    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null

    /**
     * These hold the scale at the moment the release animation begins, so it shrinks from wherever
     * the press animation stopped.
     */
    private var touchUpStartScaleX: Float = 0f
    private var touchUpStartScaleY: Float = 0f
    private var isStartTouchUpAnimatorInOneTouch: Boolean = false

    /**
     * Builds the press animator lazily, animating 0 to 1 over 80 ms with scale = 1 + 0.2 * value,
     * so at value 0.5 the scale is 1.1 and it ends at 1.2.
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80L)
            touchDownAnimator?.addUpdateListener {
                scaleX = 1.0f + 0.2f * (it.animatedValue as Float)
                scaleY = 1.0f + 0.2f * (it.animatedValue as Float)
            }
        }

        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }
        // A press during a running press animation restarts it from value 0, which snaps the scale
        // back to 1.0 before it grows again.
        if (touchDownAnimator?.isRunning == false) {
            touchDownAnimator?.start()
        } else {
            touchDownAnimator?.cancel()
            touchDownAnimator?.start()
        }
    }

    /**
     * Builds the release animator lazily, animating 1 to 0 with scale = 1 + (startScale - 1) *
     * value. For example, a release at scale 1.12 gives 1.06 halfway and 1.0 at the end.
     */
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80L)
            touchUpAnimator!!.addUpdateListener {
                // Only the frame with value exactly 1, at the start of a run, records the starting
                // scale, and later frames scale down from it.
                if (it.animatedValue as Float == 1f) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY
                }
                scaleX = 1.0f + (touchUpStartScaleX - 1.0f) * (it.animatedValue as Float)
                scaleY = 1.0f + (touchUpStartScaleY - 1.0f) * (it.animatedValue as Float)
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.animatedValue as Float}"
            }
        }

        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }

        if (touchUpAnimator?.isRunning == false) {
            touchUpAnimator?.start()
        } else {
            touchUpAnimator?.cancel()
            touchUpAnimator?.start()
        }
    }


    /**
     * Sets text color, stroke color and background together, the same three properties
     * resetAnswerState sets, so a reset fully undoes either result.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) { // 选对了
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else { // 选错了
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }


    /**
     * Runs after super so the default colors and background replace any text color or background
     * set in the layout XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }



}
