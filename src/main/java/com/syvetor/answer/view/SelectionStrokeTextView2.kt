/*
 * A FrameLayout that inflates an answer-option layout and, once told whether its option is correct
 * and whether the user picked it, shows a percentage and plays a chain of progress, color, icon,
 * Lottie and shake animations. setAnswer must run before setResult, because setResult branches on
 * the isCorrect flag that setAnswer stores. Every child view is null until onFinishInflate runs,
 * and the safe calls then skip all work on them. The percentages come from companion-object state
 * shared by every instance: baseValue is a random number from 800 to 900, and storedValue is 1000
 * minus it, so the correct and wrong options show complementary shares. Each animator is built
 * lazily on first use and reused afterwards.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import kotlin.random.Random
import unnamed.BitmapUtil
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Set as the progress bar's max in onFinishInflate; percent labels divide values by 10, so
         * 1000 reads as 100.0%.
         */
        const val MAX_PROGRESS = 1000

        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Shared by every instance in the process; a baseValue of 0 means no value has been picked
         * yet.
         */
        private var storedValue = 0
        private var baseValue = 0

        /**
         * Both ends are inclusive, so results run from 800 through 900.
         */
        private fun randomDelay() = (800..900).random(Random)

        /**
         * Goes through computeBaseValue, so calling it alone also fixes baseValue if unset.
         * Example: baseValue 850 gives storedValue 150, shown as "15.0%".
         */
        private fun computeStoredValue(): Int {
            storedValue = (MAX_PROGRESS - computeBaseValue()).coerceAtLeast(0)
            logTag
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + storedValue
            return storedValue
        }

        /**
         * Replaces baseValue, not storedValue; storedValue follows the new base the next time
         * computeStoredValue runs.
         */
        fun randomizeStoredValue() {
            baseValue = randomDelay().coerceAtLeast(0)
        }

        /**
         * Picks a value only while baseValue is 0, then keeps returning it until
         * randomizeStoredValue rolls a new one.
         */
        private fun computeBaseValue(): Int {
            if (baseValue == 0) {
                baseValue = randomDelay().coerceAtLeast(0)
            }
            logTag
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseValue
            return baseValue
        }

        /**
         * Maps the animated 0..1 onto a scale of 1.0..1.2 on both axes.
         */
        private fun onGrowUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
            view.scaleX = (animator.animatedValue as Float) * 0.2f + 1f
            view.scaleY = (animator.animatedValue as Float) * 0.2f + 1f
        }

        /**
         * When the value equals 1f, the start of the 1-to-0 run, it captures the current scale,
         * which may be part-way through a cancelled grow. It then eases from that scale back to 1.
         * Example: captured 1.1 at value 0.5 gives 1.05.
         */
        private fun onShrinkUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
            if ((animator.animatedValue as Float) == 1f) {
                view.savedScaleX = view.scaleX
                view.savedScaleY = view.scaleY
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.savedScaleX +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.savedScaleY
            }
            view.scaleX = (view.savedScaleX - 1f) * (animator.animatedValue as Float) + 1f
            view.scaleY = (view.savedScaleY - 1f) * (animator.animatedValue as Float) + 1f
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.savedScaleX +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (animator.animatedValue as Float)
        }

        /**
         * Writes secondaryProgress, not progress; only the wrong-answer end listener later sets
         * primary progress.
         */
        private fun onProgressUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
            view.progressBar?.secondaryProgress = animator.animatedValue as Int
        }

        private fun onColorUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
            view.answerTextView?.setTextColor(animator.animatedValue as Int)
        }
    }

    /**
     * Scale captured at the start of a shrink, used as the shrink's starting point.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f

    private var backLottieView: LottieAnimationView? = null
    private var frontLottieView: LottieAnimationView? = null

    private var lightSlipLottieView: LottieAnimationView? = null
    private var progressAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null

    private var pressAnimator: ValueAnimator? = null
    private var shrinkAnimator: ValueAnimator? = null
    private var shakeAnimator: Animator? = null

    /**
     * Built once per view on first need, then reused by later setResult calls.
     */
    private var correctEndListener: Animator.AnimatorListener? = null
    private var wrongEndListener: Animator.AnimatorListener? = null
    private var completionListener: Animator.AnimatorListener? = null

    private var popAnimation: Animation? = null

    private var rootView: View? = null
    private var progressBar: ProgressBar? = null
    private var answerTextView: TextView? = null

    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var percentTextView: TextView? = null
    /**
     * Written by setAnswer and read by each setResult branch.
     */
    private var isCorrect: Boolean = false
    private var pendingFlag: Boolean = false

    /**
     * Parsed once per instance at construction. startColor is both the answer text's reset color
     * and the start of the text color fade toward endColor.
     */
    private val startColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val endColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val percentColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val targetColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val resultColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The same DisableTouchAreaBean is returned and mutated by every getTouchArea call, so earlier
     * holders see later values.
     */
    private val touchArea: DisableTouchAreaBean = DisableTouchAreaBean()
    private val locationBuffer = IntArray(2)

    private val correctBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)
    private val correctProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    /**
     * Cancels a running shrink so the two animators don't both write scale. Restarting from 0 sets
     * scale to 1.0 on the first frame, before growing to 1.2.
     */
    private fun animatePress() {
        if (pressAnimator == null) {
            pressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
                addUpdateListener { onGrowUpdate(this@SelectionStrokeTextView2, it) }
            }
        }
        shrinkAnimator?.run { if (isRunning) cancel() }
        pressAnimator?.run {
            if (isRunning) cancel()
            start()
        }
    }

    private fun cancelLottieAnimations() {
        backLottieView?.cancelAnimation()
        frontLottieView?.cancelAnimation()
    }

    /**
     * Starts the back and front Lottie views together; called from the text color animator's end
     * listener.
     */
    private fun playLottieAnimations() {
        backLottieView?.playAnimation()
        frontLottieView?.playAnimation()
    }

    private fun playLightSlip() {
        lightSlipLottieView?.playAnimation()
    }

    /**
     * Cancelling before removeAllListeners means a run still in flight delivers its end callback
     * to the old listener before that listener is dropped. OvershootInterpolator(1f) lets the bar
     * briefly pass its target before settling.
     */
    private fun animateProgress(i: Int, listener: Animator.AnimatorListener? = null) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
                interpolator = OvershootInterpolator(1f)
                addUpdateListener { onProgressUpdate(this@SelectionStrokeTextView2, it) }
            }
        }
        progressAnimator?.run {
            cancel()
            removeAllListeners()
            if (listener != null) addListener(listener)
            setIntValues(i)
            start()
        }
    }

    /**
     * Built once with a 160 ms linear fade from startColor to endColor. Its end listener, added
     * only at creation, finishes the correct-answer chain.
     */
    private fun animateTextColor() {
        if (colorAnimator == null) {
            colorAnimator = ValueAnimator.ofArgb(startColor, endColor)?.apply {
                duration = 160
                interpolator = LinearInterpolator()
                addUpdateListener { onColorUpdate(this@SelectionStrokeTextView2, it) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        percentTextView?.setTextColor(targetColor)
                        updateResultIcons(true)
                        playLottieAnimations()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    /**
     * One ScaleAnimation is shared by both icons; it pops the shown icon from zero to full size
     * around its center, and the other icon is set to GONE.
     */
    private fun updateResultIcons(correct: Boolean) {
        if (popAnimation == null) {
            popAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                interpolator = OvershootInterpolator(2f)
            }
        }
        if (correct) {
            correctIcon?.visibility = View.VISIBLE
            wrongIcon?.visibility = View.GONE
            correctIcon?.startAnimation(popAnimation)
        } else {
            correctIcon?.visibility = View.GONE
            wrongIcon?.visibility = View.VISIBLE
            wrongIcon?.startAnimation(popAnimation)
        }
    }

    /**
     * The reverse of animatePress: it cancels a running grow, then shrinks from the captured scale
     * back to 1.0 over 80 ms.
     */
    private fun animateShrink() {
        if (shrinkAnimator == null) {
            shrinkAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80).apply {
                addUpdateListener { onShrinkUpdate(this@SelectionStrokeTextView2, it) }
            }
        }
        pressAnimator?.run { if (isRunning) cancel() }
        shrinkAnimator?.run {
            if (isRunning) cancel()
            start()
        }
    }

    /**
     * Does nothing while rootView is null. Once built, the animator stays bound to that view and
     * moves it between -5 and 5 three times before ending at 0 over 500 ms.
     */
    private fun playShake() {
        rootView?.let { view ->
            if (shakeAnimator == null) {
                shakeAnimator = ObjectAnimator.ofFloat(
                    view, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    -5f, 5f, -5f, 5f, -5f, 5f, 0f
                ).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                }
            }
            shakeAnimator?.start()
        }
    }

    /**
     * Returns an empty string when the text view or its text is missing.
     */
    fun getAnswerText(): String = answerTextView?.text?.toString() ?: ""

    @SuppressLint("")
    fun setResult(selected: Boolean) {
        if (selected) {
            if (isCorrect) {
                rootView?.background = correctBackground
                percentTextView?.run {
                    text = (computeBaseValue() / 10.0).toString() + "%"
                    setTextColor(percentColor)
                    visibility = View.VISIBLE
                }
                progressBar?.run {
                    progressDrawable = correctProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    if (correctEndListener == null) {
                        correctEndListener = CorrectEndListener(this, this@SelectionStrokeTextView2)
                    }
                    animateProgress(computeBaseValue(), correctEndListener!!)
                }
            } else {
                rootView?.background = wrongBackground
                percentTextView?.run {
                    text = "${computeStoredValue() / 10.0}%"
                    setTextColor(startColor)
                    visibility = View.VISIBLE
                }
                progressBar?.run {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    if (wrongEndListener == null) {
                        wrongEndListener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                percentTextView?.setTextColor(resultColor)
                                // Keeps the same 150 floor as the animation target. Example:
                                // storedValue 120 reads "12.0%" while the bar ends at 150.
                                progress = computeStoredValue().coerceAtLeast(150)
                                updateResultIcons(false)
                                playShake()
                            }
                        }
                    }
                    // storedValue always falls between 100 and 200, so the floor only lifts values
                    // from 100 to 149.
                    animateProgress(computeStoredValue().coerceAtLeast(150), wrongEndListener!!)
                }
            }
        } else {
            percentTextView?.run {
                text = "${(if (isCorrect) computeBaseValue() else computeStoredValue()) / 10.0}%"
                setTextColor(percentColor)
                visibility = View.VISIBLE
            }
            progressBar?.run {
                progress = 0
                progressDrawable = wrongProgressDrawable
                visibility = View.VISIBLE
                // No listener is passed, so the removeAllListeners in animateProgress leaves this
                // run with none, and no icons, color change or shake follow.
                animateProgress(if (isCorrect) computeBaseValue() else computeStoredValue())
            }
        }
    }

    @SuppressLint("")
    fun setAnswer(answer: String, result: Boolean) {
        answerTextView?.text = answer
        isCorrect = result
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answer +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
    }

    /**
     * Window coordinates and size are converted from px to dp. When rootView is null, it returns
     * whatever the bean last held.
     */
    fun getTouchArea(): DisableTouchAreaBean {
        rootView?.let { view ->
            view.getLocationInWindow(locationBuffer)
            touchArea.apply {
                setX(BitmapUtil.pxToDp(locationBuffer[0].toFloat()))
                setY(BitmapUtil.pxToDp(locationBuffer[1].toFloat()))
                setW(BitmapUtil.pxToDp(view.width.toFloat()))
                setH(BitmapUtil.pxToDp(view.height.toFloat()))
            }
        }
        return touchArea
    }

    /**
     * Hides the percent, progress and both icons, and restores the default background and answer
     * text color; called at the end of onFinishInflate.
     */
    fun resetState() {
        rootView?.background = defaultBackground
        correctIcon?.visibility = View.GONE
        wrongIcon?.visibility = View.GONE
        answerTextView?.setTextColor(startColor)
        percentTextView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot true, inflate returns this FrameLayout, so the lookups below search
        // the newly added children.
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = view.findViewById(R.id.answer_root_view)
        progressBar = view.findViewById(R.id.progress_bar)
        // Set before any animateProgress call, so targets up to 1000 fit the bar's range.
        progressBar?.max = MAX_PROGRESS
        answerTextView = view.findViewById(R.id.answer_text_tv)
        correctIcon = view.findViewById(R.id.answer_result_correct_iv)
        wrongIcon = view.findViewById(R.id.answer_result_wrong_iv)
        percentTextView = view.findViewById(R.id.select_percent_tv)
        backLottieView = view.findViewById(R.id.lottie_animation_view_back)
        frontLottieView = view.findViewById(R.id.lottie_animation_view_front)
        lightSlipLottieView = view.findViewById(R.id.lottie_animation_view_light_slip)
        resetState()
    }

    /**
     * Attaches the listener to the inflated root instead of this view. Before onFinishInflate,
     * rootView is null and the listener is silently dropped.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        rootView?.setOnClickListener(l)
    }

    // Runs once the correct-answer progress animation has finished.
    private class CorrectEndListener(
        progressBar: ProgressBar,
        private val view: SelectionStrokeTextView2
    ) : AnimatorListenerAdapter() {
        /**
         * Starts the text color fade and the light-slip Lottie together; the icons and the other
         * Lottie views wait for the fade to end.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.animateTextColor()
            view.playLightSlip()
        }
    }
}
