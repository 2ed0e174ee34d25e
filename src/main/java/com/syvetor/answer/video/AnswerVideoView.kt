/*
 * Shows a two-choice quiz over a video view. It inflates a selection layout, fills in the question
 * and two answer buttons for each exam, and judges a tap by comparing the chosen text with the
 * correct answer. It then plays a result clip and reports the outcome to the web view. Answer
 * order is random, except on the guided first question, where a hand-and-glow hint points at the
 * correct slot and a red-pocket icon marks one slot. Base-class state (ended, canAdvance, played,
 * playLocked) blocks repeated taps. The visibility and lifecycle callbacks either pause and resume
 * the video or move on to the next exam once an answer has been given.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView

import kotlin.math.ceil

import unnamed.ExamBridgeReporter
import unnamed.PendingKeyPool
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.UsageStats
import unnamed.VideoAdController
import unnamed.WithdrawGuideHelper

/**
 * Acts as the click listener for both selection buttons; addSelectionLayout registers it.
 */
class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * Holds the inflated selection layout that every lazy lookup below searches. A lazy value
     * keeps its first result even when that result is null, so none of these views may be read
     * before addSelectionLayout assigns this field.
     */
    private var rootView: View? = null

    private val questionContainer by lazy {
        rootView?.findViewById<View>(R.id.question_container)
    }
    private val questionNumView by lazy {
        rootView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv)
    }
    private val questionContentView by lazy {
        rootView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv)
    }
    private val questionContentTipView by lazy {
        rootView?.findViewById<TextView>(R.id.question_content_tip_tv)
    }
    /**
     * Falls back to an empty string when the bean has no tip; in guide mode, an empty tip hides
     * the tip label.
     */
    private var questionTip = ""
    /**
     * Treated as the pixel width of one line of question text when updateQuestionContent estimates
     * how many lines the question wraps to.
     */
    private val questionWidth =
        ResourceUtils.getDimensionPixelSize(R.dimen.gz_dp_274)
    /**
     * Added after the measured end of the last text line, so the tip starts a fixed gap past the
     * text.
     */
    private val tipMarginStart =
        ResourceUtils.getDimensionPixelSize(R.dimen.gz_dp_30)
    private val tipMarginBottom =
        ResourceUtils.getDimensionPixelSize(R.dimen.gz_dp_2)

    private val selection1View by lazy {
        rootView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }
    private val selection2View by lazy {
        rootView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }
    private val selection1RedPocketIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }
    private val selection2RedPocketIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }
    private val selection1FingerLightIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv by lazy {
        rootView?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }
    /**
     * Inflated once on first use and then retargeted to whichever slot needs the hint.
     */
    private var lightAnimator: AnimatorSet? = null
    private var fingerAnimator: AnimatorSet? = null
    /**
     * Cached fallback drawable that Glide shows if the ad icon fails to load.
     */
    private var redPocketDrawable: Drawable? = null

    private var translateAnimation: Animation? = null

    /**
     * Read from UsageStats at start-up and set there again after the first correct answer, so it
     * persists beyond this view.
     */
    private var hasCorrectAnswer = false

    init {
        questionTip = videoInitBean.questionViewTip ?: ""
        hasCorrectAnswer = UsageStats.isEnabled()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasCorrectAnswer
        // The layout must be added before showExam, because showExam writes into the lazily found
        // views.
        addSelectionLayout()
        super.autoContinue = true
        // Shows the exam the base class already holds, if any, right away.
        currentExam?.let { exam ->
            showExam(exam, true)
        }
    }

    private fun addSelectionLayout() {
        // attachToRoot is false so that the match-parent params can be given explicitly in addView
        // below.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_selection_layout, this, false)
        // Assigned before the listeners are set, because the lazy lookups on the next lines
        // resolve against this field.
        rootView = layout
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * 更新问题内容，根据文字长度显示tip标签内容的位置
     */
    private fun updateQuestionContent() {
        val content = questionContentView?.text?.toString() ?: ""
        // If the view is missing, the width defaults to 1 px, which gives a line count of 1.
        val ms = questionContentView?.paint?.measureText(content) ?: 1F
        // Estimates lines as measured width divided by line width, rounded up, with a minimum of
        // 1. Example: text 600 px wide and questionWidth 274 px gives 600/274 = 2.19, so 3 lines.
        val line = ceil(ms.toDouble() / questionWidth).toInt().coerceAtLeast(1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ms + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionWidth + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + line
        // For wrapped text, the tip is pinned to the question's start and bottom and pushed right
        // by the width the last line uses. In the example, 600 % 274 = 52, so marginStart becomes
        // 52 + tipMarginStart.
        if (line > 1) {
            val remain = ms % questionWidth
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remain
            val layoutParams = questionContentTipView?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                questionContentView?.let {
                    layoutParams.startToStart = it.id
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.bottomToBottom = it.id
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.marginStart = remain.toInt() + tipMarginStart
                    layoutParams.bottomMargin = tipMarginBottom
                }
                questionContentTipView?.layoutParams = layoutParams
            }
        } else {
            if (content.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val tempContent = content.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                questionContentView?.text = tempContent
            }
            // The same params object is reused across questions, so constraints set by the
            // multi-line branch are cleared before the single-line ones are applied.
            val layoutParams = questionContentTipView?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.marginStart = 0
                // Constraining both start and end to the question centres the tip horizontally
                // just below it.
                questionContentView?.let {
                    layoutParams.topToBottom = it.id
                    layoutParams.startToStart = it.id
                    layoutParams.endToEnd = it.id
                }
                questionContentTipView?.layoutParams = layoutParams
            }
        }
        // Whichever branch ran, the tip ends up visible with the current tip text.
        questionContentTipView?.apply {
            visibility = View.VISIBLE
            text = questionTip
        }
    }

    override fun showExam(exam: ExamGroupDto.Exam, isPlay: Boolean) {
        val questionNumber = VideoAdController.getInstance().getNextQuestionNumber()
        questionNumView?.text = questionNumber.toString()
        questionContentView?.text = exam.question ?: ""
        var isGuideFirstQuestion = false
        var redPocketIsSelection2 = false
        // Only the first two answers are used. With fewer than two, the selection texts are left
        // as they were and the red pocket stays on slot 1.
        if (exam.answerVos != null && exam.answerVos!!.size >= 2) {
            // On the guided first question the list order is kept, so slot 1 shows answer 0;
            // otherwise slot 1 gets answer 0 or 1 at random.
            val firstIndex = if (WithdrawGuideHelper.instance.isGuideEnabled() && questionNumber == 1) {
                0
            } else {
                (0..1).random()
            }
            val secondIndex = if (firstIndex == 0) 1 else 0
            selection1View?.text = exam.answerVos!![firstIndex].answerName
            selection2View?.text = exam.answerVos!![secondIndex].answerName
            // The red pocket goes on slot 2 exactly when the answer shown in slot 1 is not marked
            // correct.
            redPocketIsSelection2 = !exam.answerVos!![firstIndex].isCorrect
        }
        // Clears any correct or wrong styling left from the previous question.
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        if (WithdrawGuideHelper.instance.isGuideEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionNumber + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasCorrectAnswer
            // Evaluates as (not question 1 and already answered correctly) or empty tip. So
            // question 1 always shows a non-empty tip, and question 3 shows it only while
            // hasCorrectAnswer is still false.
            if (questionNumber != 1 && hasCorrectAnswer || questionTip.isEmpty()) {
                questionContentTipView?.visibility = View.GONE
            } else {
                updateQuestionContent()
            }

            if (questionNumber == 1) {
                isGuideFirstQuestion = true
                // Starts the hand hint on the correct slot for the guided first question.
                refreshAnswerState(true)
            }
        }

        // Both are base-class fields written here: interactive is later passed to reportResult,
        // and loading decides the red pocket below.
        interactive = VideoAdController.getInstance().shouldShowAdVideo()
        loading = VideoAdController.getInstance().checkExcitationAd()
        // The red pocket shows when the excitation ad is available or on the guided first question
        if (loading || isGuideFirstQuestion) {
            // Loaded once and kept for use as Glide's error fallback.
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.gz_answer_red_pocket_icon
                )
            }
            if (!redPocketIsSelection2) {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.apply {
                    visibility = View.VISIBLE
                    // The ad icon is fetched only while the image view is empty, so after one
                    // successful load the same icon is reused for later exams.
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context)
                            .load(VideoAdController.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.apply {
                    visibility = View.VISIBLE
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context)
                            .load(VideoAdController.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            }
        } else {
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }
    }

    // Slides the question container in from the right
    private fun startQuestionAnimation() {
        // Created on first use and reused. It moves from one full own-width to the right back to
        // the resting position over 500 ms.
        if (translateAnimation == null) {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F
            )
            translateAnimation!!.duration = 500L
        }
        questionContainer?.startAnimation(translateAnimation)
    }

    override fun advanceExam() {
        // The base class switches the exam before the slide starts.
        super.advanceExam()
        startQuestionAnimation()
    }

    override fun onClick(v: View?) {
        // Passes the slot index together with the displayed text, because the random order means
        // the slot alone does not identify the answer.
        if (v?.id == R.id.selection_1_stv) {
            selectAnswer(0, selection1View?.text?.toString() ?: "")
        } else if (v?.id == R.id.selection_2_stv) {
            selectAnswer(1, selection2View?.text?.toString() ?: "")
        }
    }

    private fun selectAnswer(index: Int, answer: String) {
        // Drops taps after an answer has already been taken, until something resets ended.
        if (ended) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam ?: return
        if (exam.answerVos.isNullOrEmpty()) return
        // Set before any work so that a second tap during processing is ignored.
        ended = true
        var position = 0
        var correctAnswer = ""
        var selectedPosition = 0
        // Finds the tapped answer's list position and the name of the correct answer. On duplicate
        // names the last match wins; with no match, selectedPosition stays 0. Example: list [A
        // correct, B], slot 1 shows B; tapping slot 1 gives index 0, selectedPosition 1 and a
        // wrong answer.
        exam.answerVos?.forEach { answerVo ->
            if (answerVo.answerName == answer) {
                selectedPosition = position
            }
            if (answerVo.isCorrect) {
                correctAnswer = answerVo.answerName
            }
            position++
        }
        // When the exam cannot advance, the tap is only reported (with the false flag) and ended
        // is cleared, so the user can tap again without styling or playback.
        if (!canAdvance) {
            ExamBridgeReporter.reportResult(
                webView,
                exam,
                selectedPosition,
                index,
                false,
                interactive,
                super.played
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ended = false
            return
        }

        // Correctness is decided by comparing names, not positions.
        val isCorrect = correctAnswer == answer
        if (index == 0) {
            selection1View?.onAnswerClick(isCorrect)
        } else {
            selection2View?.onAnswerClick(isCorrect)
        }

        if (isCorrect) {
            // The first correct answer is recorded through UsageStats, which affects whether tips
            // show on later guided questions.
            if (!hasCorrectAnswer) {
                hasCorrectAnswer = true
                UsageStats.setEnabled(true)
            }
            playExam(
                PendingKeyPool.getInstance().correctAnswerKey(),
                TYPE_WAIT_FINISH
            )
        } else {
            playExam(
                PendingKeyPool.getInstance().wrongAnswerKey(),
                TYPE_SYNC_WAIT
            )
        }

        // Reported with the true flag once playback of the result clip has been requested.
        ExamBridgeReporter.reportResult(
            webView,
            currentExam,
            selectedPosition,
            index,
            true,
            interactive,
            super.played
        )
        // Marks that an answer was given; onVisibilityChanged then advances to the next exam
        // instead of resuming the video.
        playLocked.set(true)
        super.cancelInactivityTimer()
        stopFingerAnimation()
    }

    override fun refreshAnswerState(showAnswer: Boolean) {
        // No hint once the exam cannot advance or has been answered.
        if (!canAdvance || ended) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Keeps a repeated call from restarting a hint that is already running.
        if (fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (showAnswer) {
            val answerVos = currentExam?.answerVos
            if (answerVos.isNullOrEmpty()) {
                return
            }
            val tvAnswer = selection1View?.text?.toString() ?: ""
            // Starts at slot 1 and stays there if no answer is marked correct; otherwise it
            // becomes 1 when slot 1 does not show the correct text.
            var positon = 0
            for (answerVo in answerVos) {
                if (answerVo.isCorrect) {
                    positon = if (tvAnswer == answerVo.answerName) {
                        0
                    } else {
                        1
                    }
                    break
                }
            }
            startFingerAnimation(positon)
        } else {
            stopFingerAnimation()
        }
    }

    private fun startFingerAnimation(position: Int) {
        // Marks the hint as shown; stopFingerAnimation checks this flag, and it is also sent with
        // every reportResult.
        super.played = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (fingerAnimator == null) {
            fingerAnimator =
                AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        // Both animators are retargeted to the chosen slot's images, which are made visible before
        // starting.
        if (position == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    private fun stopFingerAnimation() {
        // Acts only after a hint was started, clears the flag, and cancels the base auto-play
        // timer.
        if (super.played) {
            super.played = false
            super.cancelAutoPlayTimer()
            // isStarted also covers an animator still in its start delay, so a hint that is not
            // yet visible is hidden as well.
            if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fingerAnimator!!.cancel()
                lightAnimator!!.cancel()
                selection1FingerLightIv?.visibility = View.GONE
                selection1FingerIv?.visibility = View.GONE
                selection2FingerLightIv?.visibility = View.GONE
                selection2FingerIv?.visibility = View.GONE
            }
        }
    }

    override fun onVisibilityChanged(screenVisible: Boolean) {
        super.onVisibilityChanged(screenVisible)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + screenVisible
        if (screenVisible) {
            // Once an answer is locked in, coming back on screen advances to the next exam under
            // the shared lock, but only when web data is ready. Either way it returns without
            // resuming the video.
            if (playLocked.get()) {
                synchronized(lock) {
                    if (webDataReady.get()) {
                        advanceExam()
                    }
                }
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resumeVideo()
        } else {
            pauseVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps playback in step with the host lifecycle, as onVisibilityChanged does for screen
        // visibility.
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

}
