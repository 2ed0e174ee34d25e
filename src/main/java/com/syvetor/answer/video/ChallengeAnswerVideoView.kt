/*
 * Shows a two-choice quiz over a video for challenge mode and handles its timer, its answer
 * feedback and its slide from one question to the next. Two copies of the same question layout are
 * inflated, and isFirstLayer picks the one that is on screen; showExam fills either that copy or
 * the hidden one. A pick, a tap or a timeout runs through onAnswerSelected, which stops the
 * countdown, marks both buttons, queues a clip through playExam and sends the result to the
 * WebView after a delay. advanceExam slides the hidden copy in, and when the slide ends the layer
 * is flipped and a new countdown starts. onVideoInit and setVideoShow share lock, dataReady and
 * pendingActions, so that a video shown during re-initialisation starts only after the data has
 * been reset.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ExamBridgeReporter
import unnamed.HandlerUtils
import unnamed.PendingKeyPool
import unnamed.SmoothInterpolator
import unnamed.StringDecoder
import unnamed.VideoAdController

/**
 * 挑战模式答题视频视图
 */
class ChallengeAnswerVideoView : BaseAnswerVideoView {

    /**
     * Root of the inflated selection layout. Every lazy view below looks up its view from here, so
     * it must be set before any of them is first read.
     */
    private var selectionContainer: View? = null

    /**
     * A lazy delegate caches its first result, so if it is read while selectionContainer is still
     * null it stays null for the life of the view.
     */
    private val questionContainer by lazy { selectionContainer?.findViewById<View>(R.id.question_container) }
    private val questionNumCl by lazy { questionContainer?.findViewById<View>(R.id.question_num_cl) }
    private val answerTimeoutProgressBar by lazy { questionContainer?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondTv by lazy { questionContainer?.findViewById<TextView>(R.id.time_out_second_tv) }
    private val questionContentBgV by lazy { questionContainer?.findViewById<View>(R.id.question_content_bg_v) }
    private val questionContentView by lazy { questionContainer?.findViewById<TextView>(R.id.question_content_stv) }
    private val selection1View by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }
    private val selection2View by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }
    private val selection1FingerLightIv by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    // 下一题 - 缓存布局
    private val questionContainer2 by lazy { selectionContainer?.findViewById<View>(R.id.question_container_2) }
    /**
     * Both containers use the same ids, so each lookup is scoped to its own container to get that
     * copy's views.
     */
    private val questionNumCl2 by lazy { questionContainer2?.findViewById<View>(R.id.question_num_cl) }
    private val answerTimeoutProgressBar2 by lazy { questionContainer2?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondTv2 by lazy { questionContainer2?.findViewById<TextView>(R.id.time_out_second_tv) }
    private val questionContentBgV2 by lazy { questionContainer2?.findViewById<View>(R.id.question_content_bg_v) }
    private val questionContentView2 by lazy { questionContainer2?.findViewById<TextView>(R.id.question_content_stv) }
    private val selection1View2 by lazy { questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }
    private val selection2View2 by lazy { questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }
    private val selection1FingerLightIv2 by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv2 by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv2 by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv2 by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    private var answerAnimatorSet: AnimatorSet? = null
    private var timeoutAnimatorSet: AnimatorSet? = null
    /**
     * True while questionContainer is on screen and false while questionContainer2 is. Only
     * toggleLayer changes it, at the end of each slide.
     */
    private var isFirstLayer = true
    /**
     * Set by the delayed check in onPause, and read and cleared in onResume.
     */
    private var isLeftApp = false

    // 动画
    private var enterAnimation: Animation? = null
    private var exitAnimation: Animation? = null
    /**
     * enterView and nextView are reassigned on every slide. The cached animation listeners read
     * these fields when they fire, so they always act on the current pair.
     */
    private var enterView: View? = null
    private var nextView: View? = null
    /**
     * Each animation is built once and reused. scaleTarget and fadeView are set again before every
     * warning so that the pulse lands on the visible layer.
     */
    private var scaleAnimation: Animation? = null
    private var scaleUpAnimation: Animation? = null
    private var scaleTarget: View? = null
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var fadeView: View? = null
    private var countdownObservable: Observable<Long>? = null
    /**
     * Holds the single running countdown subscription. It is disposed before each restart and in
     * stopCountdown, so two timers never tick together.
     */
    private var countdownDisposable: Disposable? = null
    
    // 动画时长
    private val ANIM_DURATION = 300L

    // 控制视频显示与答题倒计时同步
    private val pendingVideoShow = AtomicBoolean(false)
    /**
     * pendingVideoShow is armed by onVideoInit and consumed once by setVideoShow. dataReady
     * becomes true only at the end of the locked reset in onVideoInit.
     */
    private val dataReady = AtomicBoolean(false)
    /**
     * Start actions queued by setVideoShow while dataReady is false. They run and are cleared
     * inside onVideoInit's locked block.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(
        context,
        webView,
        videoInitBean
    ) {
        // Runs first because showExam, called below, writes through the lazy views.
        initSelectionView()
        autoContinue = false
        autoPlayAllowed = false  // 首次视频不自动播放
        // With forFirstLayer true, showExam fills the visible copy. Here that is the first copy.
        currentExam?.let { showExam(it, true) }
        // 加载答题页音效
        SoundPoolManager.getInstance().loadSound()
    }

    /**
     * 初始化布局
     */
    private fun initSelectionView() {
        // The view is inflated with attachToRoot false and then added with explicit MATCH_PARENT
        // params, so it fills this FrameLayout.
        selectionContainer = LayoutInflater.from(context).inflate(R.layout.gz_answer_challenge_selection_layout, this, false)
        addView(selectionContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // The callback gets the button's position (0 or 1), not the answer's index in answerVos.
        // onAnswerSelected maps the answer back to that index by matching its text.
        selection1View?.setOnClickListener {
            val answer = selection1View?.getAnswerText() ?: ""
            onAnswerSelected(0, answer)
        }

        selection2View?.setOnClickListener {
            val answer = selection2View?.getAnswerText() ?: ""
            onAnswerSelected(1, answer)
        }

        // The second copy reports the same positions, so onAnswerSelected does not need to know
        // which layer was tapped.
        selection1View2?.setOnClickListener {
            val answer = selection1View2?.getAnswerText() ?: ""
            onAnswerSelected(0, answer)
        }

        selection2View2?.setOnClickListener {
            val answer = selection2View2?.getAnswerText() ?: ""
            onAnswerSelected(1, answer)
        }
    }

    /**
     * 显示题目
     */
    override fun showExam(exam: ExamGroupDto.Exam, forFirstLayer: Boolean) {
        interactive = VideoAdController.getInstance().shouldShowAnswerAd()
        // Picks which answer goes on the first button. With 1, the first button shows answerVos[1]
        // and the second shows answerVos[0].
        val answerRandom = (0..1).random()
        SelectionStrokeTextView2.randomizeStoredValue()

        val isFirstLayer = this.isFirstLayer
        // Same as isFirstLayer == forFirstLayer. So forFirstLayer true always fills the visible
        // copy and false fills the hidden one, whichever copy that is at the moment.
        if (isFirstLayer && forFirstLayer || !isFirstLayer && !forFirstLayer) {
            timeOutSecondTv?.text = VideoAdController.getInstance().answerTimeoutSec.toString()
            questionContentView?.text = exam.question ?: ""
            selection1View?.resetState()
            selection2View?.resetState()
            val answerVos = exam.answerVos
            // With fewer than two answers, the question text and the reset buttons are kept but no
            // answers are set.
            if (answerVos == null || answerVos.size < 2) {
                return
            }
            val firstAnswer = answerVos[answerRandom]
            selection1View?.setAnswer(firstAnswer.answerName, firstAnswer.isCorrect)
            val secondAnswer = answerVos[if (answerRandom == 0) 1 else 0]
            selection2View?.setAnswer(secondAnswer.answerName, secondAnswer.isCorrect)
        } else {
            timeOutSecondTv2?.text = VideoAdController.getInstance().answerTimeoutSec.toString()
            questionContentView2?.text = exam.question ?: ""
            selection1View2?.resetState()
            selection2View2?.resetState()
            val answerVos = exam.answerVos
            if (answerVos == null || answerVos.size < 2) {
                return
            }
            val firstAnswer = answerVos[answerRandom]
            selection1View2?.setAnswer(firstAnswer.answerName, firstAnswer.isCorrect)
            val secondAnswer = answerVos[if (answerRandom == 0) 1 else 0]
            selection2View2?.setAnswer(secondAnswer.answerName, secondAnswer.isCorrect)
        }
    }

    /**
     * Rebuilds the list from the first copy's two buttons when both exist. If either is missing,
     * it returns disableTouchAreas unchanged.
     */
    override fun getTouchAreas(): List<DisableTouchAreaBean> {
        if (selection1View != null && selection2View != null) {
            disableTouchAreas.clear()
            disableTouchAreas.add(selection1View!!.getTouchArea())
            disableTouchAreas.add(selection2View!!.getTouchArea())
        }
        return disableTouchAreas
    }

    /**
     * 进度条读秒
     */
    private fun startCountdown() {
        val answerWaitSec = VideoAdController.getInstance().answerTimeoutSec

        // Emits 1, 2, …, answerWaitSec, one value per second after a 1 s delay. For example, with
        // 10 it emits 1 to 10. With 0 it emits nothing, so the timeout branch never runs.
        countdownObservable = Observable.intervalRange(1, answerWaitSec, 1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The previous subscription is disposed before the new one is stored, so a restart never
        // leaves an old timer ticking.
        countdownDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answerWaitSec
        countdownDisposable = countdownObservable!!.subscribe { time ->
            val remainingTime = answerWaitSec - time
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingTime
            if (isFirstLayer) {
                timeOutSecondTv?.text = remainingTime.toString()
            } else {
                timeOutSecondTv2?.text = remainingTime.toString()
            }
            
            // A timeout is passed as the answer index maxExams with an empty answer, which takes
            // the timeout branch in onAnswerSelected.
            if (time >= answerWaitSec) {
                onAnswerSelected(maxExams, "")
            } else if (remainingTime in 1..3) {
                playWarningAnimation()
            }
        }
        // Starts the progress bar of whichever copy is visible at the moment, matching the text
        // updates above.
        if (isFirstLayer) {
            answerTimeoutProgressBar?.startAnimation(answerWaitSec.toInt(), 0)
        } else {
            answerTimeoutProgressBar2?.startAnimation(answerWaitSec.toInt(), 0)
        }
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        // After dispose no more ticks arrive, so neither the timeout nor the warnings can fire
        // until startCountdown runs again.
        countdownDisposable?.dispose()
        if (isFirstLayer) {
            answerTimeoutProgressBar?.pauseAnimation()
        } else {
            answerTimeoutProgressBar2?.pauseAnimation()
        }
    }

    /**
     * 横向滑动切题
     */
    private fun playSlideTransition() {
        // Before the flip, enterView is the hidden copy that slides in and nextView is the visible
        // copy that slides out.
        enterView = if (isFirstLayer) questionContainer2 else questionContainer
        nextView = if (isFirstLayer) questionContainer else questionContainer2

        // 创建进入动画（新视图从右侧滑入）
        if (enterAnimation == null) {
            // The new view moves from one full width right of its place (1.0 of its own width) to
            // 0, with no vertical movement.
            enterAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500
                interpolator = SmoothInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // isFirstLayer still holds the old value here, so the incoming copy's
                        // seconds text and progress bar are reset.
                        if (isFirstLayer) {
                            timeOutSecondTv2?.text = VideoAdController.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar2?.resetProgress()
                        } else {
                            timeOutSecondTv?.text = VideoAdController.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar?.resetProgress()
                        }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The flip must come before startCountdown, so that the countdown writes
                        // to and animates the copy that just slid in.
                        toggleLayer()
                        startCountdown()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }

        // 创建退出动画（当前视图向左侧滑出）
        if (exitAnimation == null) {
            // The old view moves from 0 to one full width left (-1.0), with the same 500 ms length
            // as the entry.
            exitAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500
                interpolator = SmoothInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hides the copy that slid out, so only one copy stays visible once the
                        // slide ends.
                        nextView?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }

        // 开始动画
        enterView?.visibility = View.VISIBLE
        // The entering copy is made visible first, and then both animations start together.
        enterView?.startAnimation(enterAnimation)
        nextView?.startAnimation(exitAnimation)
    }

    /**
     * 剩余读秒为 1~3 秒时的警示动画
     */
    private fun playWarningAnimation() {
        // Picks the seconds text of the visible copy.
        scaleTarget = if (isFirstLayer) timeOutSecondTv else timeOutSecondTv2
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.5f,  // 从 1f 到 1.5f 缩放
                1.0f, 1.5f,  // 从 1f 到 1.5f 缩放
                Animation.RELATIVE_TO_SELF, 0.5f,  // 以中心点为基准
                Animation.RELATIVE_TO_SELF, 0.5f   // 以中心点为基准
            ).apply {
                // ANIM_DURATION 300 / 2 = 150 ms to grow. Shrinking back takes another 150 ms, so
                // the pulse lasts 300 ms.
                duration = ANIM_DURATION / 2  // 每个方向用一半时间
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // 放大动画结束后执行缩小动画
                        if (scaleUpAnimation == null) {
                            // The shrink animation is created on the first grow end and reused
                            // after that. It starts from 1.5 so the size continues without a jump.
                            scaleUpAnimation = ScaleAnimation(
                                1.5f, 1.0f,  // 从 1.5f 到 1f 缩放
                                1.5f, 1.0f,  // 从 1.5f 到 1f 缩放
                                Animation.RELATIVE_TO_SELF, 0.5f,  // 以中心点为基准
                                Animation.RELATIVE_TO_SELF, 0.5f   // 以中心点为基准
                            ).apply {
                                duration = ANIM_DURATION / 2
                            }
                        }
                        scaleTarget?.startAnimation(scaleUpAnimation)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        scaleTarget?.startAnimation(scaleAnimation)
        // 透明度动画，一半时间渐现，一半时间渐隐，与缩放动画一起播放
        fadeView = if (isFirstLayer) questionContentBgV else questionContentBgV2
        
        if (fadeInAnimation == null) {
            fadeInAnimation = AlphaAnimation(0f, 1f).apply {
                duration = ANIM_DURATION / 2
                // fillAfter keeps the faded-in alpha until the fade-out starts. The fade-out's own
                // fillAfter keeps it at 0 before the view is set to GONE.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        fadeView?.visibility = View.VISIBLE
                    }
                    
                    override fun onAnimationEnd(animation: Animation?) {
                        // 渐现动画结束后执行渐隐动画
                        if (fadeOutAnimation == null) {
                            fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
                                duration = ANIM_DURATION / 2
                                fillAfter = true
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }
                                    
                                    override fun onAnimationEnd(animation: Animation?) {
                                        fadeView?.visibility = View.GONE
                                    }
                                    
                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                            }
                        }
                        fadeView?.startAnimation(fadeOutAnimation)
                    }
                    
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        // The fade runs alongside the scale pulse: 150 ms to show the background and 150 ms to
        // hide it.
        fadeView?.startAnimation(fadeInAnimation)
        
        // The warning sound is posted 150 ms after the pulse starts, at the peak of the grow
        // animation.
        HandlerUtils.postBackgroundDelayed(timeOutSoundRunnable, ANIM_DURATION / 2)
    }

    /**
     * Lazy, so one Runnable is reused for every warning.
     */
    private val timeOutSoundRunnable: Runnable by lazy {
        Runnable {
            SoundPoolManager.getInstance().playSound()
        }
    }

    /**
     * 切换显示层级
     */
    private fun toggleLayer() {
        // Called only from the end of the entry slide.
        isFirstLayer = !isFirstLayer
    }

    private fun onAnswerSelected(answerIndex: Int, answer: String) {
        // 防止重复触发
        if (ended) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        // The countdown stops before any other check, so it stays stopped even if the method
        // returns early below.
        stopCountdown()
        
        val exam = currentExam
        if (exam == null ) {
            return
        }
        
        val answerVos = exam.answerVos

        if (answerVos == null || answerVos.isEmpty()) {
            return
        }
        
        // finalAnswerIndex becomes the position in answerVos of the last answer whose text
        // matches. If none matches, as with a timeout's empty text, it stays 0. correctAnswer
        // becomes the text of the last answer marked correct.
        var finalAnswerIndex = 0
        var correctAnswer = ""
        for ((index,it) in answerVos.withIndex()) {
            if (it.answerName == answer) {
                finalAnswerIndex = index
            }
            if (it.isCorrect) {
                correctAnswer = it.answerName
            }
        }

        // Compares text, not position. So it is right even when the buttons were swapped: a tap on
        // button 0 that shows answerVos[1] gives answerIndex 0 and finalAnswerIndex 1.
        val isCorrectAnswer = correctAnswer == answer
        // The result is reported with false and the method returns without setting ended, so
        // another tap is still handled. The countdown stays stopped.
        if (!canAdvance) {
            ExamBridgeReporter.reportResult(webView, exam, finalAnswerIndex, answerIndex, false, interactive, played)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // From here on, later taps or a late timeout return at the ended check at the top.
        ended = true
        
        // Local names shadow the fields, so the marks go to the buttons of the visible copy.
        val selection1View = if (isFirstLayer) selection1View else selection1View2
        val selection2View = if (isFirstLayer) selection2View else selection2View2

        // 超时处理
        if (answerIndex == maxExams) {
            // On a timeout, both buttons are marked false and the method returns here, before any
            // delayed report and before playLocked is set.
            playExam(PendingKeyPool.getInstance().pickTwelveKey(), TYPE_FINISHED)
            // 两个都显示X
            selection1View?.setResult(false)
            selection2View?.setResult(false)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        // 设置结果显示
        if (answerIndex == 0) {
            // 选择了第一个答案
            selection1View?.setResult(true)
            selection2View?.setResult(false)
        } else {
            // 选择了第二个答案
            selection1View?.setResult(false)
            selection2View?.setResult(true)
        }

        // 延迟处理结果
        if (isCorrectAnswer) {
            // 播放答对音效
            playExam(PendingKeyPool.getInstance().pickPrimaryKey(), TYPE_WAIT_FINISH)
            // 延迟上报结果
            HandlerUtils.postMainDelayed({
                // currentExam is read when the callback runs, 800 ms later, not when the tap
                // happens.
                ExamBridgeReporter.reportResult(webView, currentExam, finalAnswerIndex, answerIndex, true, interactive, played)
            }, 800)
        } else {
            // 播放答错音效
            playExam(PendingKeyPool.getInstance().pickSecondaryKey(), TYPE_SYNC_WAIT)
            // A wrong answer is reported after 2500 ms instead of 800 ms.
            HandlerUtils.postMainDelayed({
                ExamBridgeReporter.reportResult(webView, currentExam, finalAnswerIndex, answerIndex, true, interactive, played)
            }, 2500)
        }

        // Set only on the tap paths. The timeout and early-return paths leave it unchanged.
        playLocked.set(true)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    /**
     * 切题时播放滑动动画
     */
    override fun advanceExam() {
        // The base class advance runs before the slide starts.
        super.advanceExam()
        playSlideTransition()
    }


    override fun setVideoShow(isShow: Boolean) {
        super.setVideoShow(isShow)
        if (isShow) {
            // compareAndSet consumes the flag set by onVideoInit once, so only the first show
            // after a re-init goes through the lock.
            if (pendingVideoShow.compareAndSet(true, false)) {
                // 需要等数据重置完再显示视频
                synchronized(lock) {
                    // Holding lock means this check cannot fall in the middle of onVideoInit's
                    // reset. It either starts now or queues the start for onVideoInit to run.
                    if (dataReady.get()) {
                        playCurrentExam()
                        startCountdown()
                    } else {
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                playCurrentExam()
                startCountdown()
            }
        } else {
            // Hiding pauses the video and the timer, so the countdown cannot time out while
            // hidden.
            pauseVideo()
            stopCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        // 500 ms later, the top activity's canonical name is checked against a prefix from
        // StringDecoder. A name without that prefix sets isLeftApp, which stops onResume from
        // resuming the video.
        HandlerUtils.postMainDelayed({
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val clazz = topActivity.javaClass.canonicalName ?: ""
                if (!clazz.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topActivity.javaClass.canonicalName
                    isLeftApp = true
                } else {
                    isLeftApp = false
                }
            }
        }, 500L)
    }

    override fun onResume() {
        super.onResume()
        // The video resumes only if the last pause check did not set isLeftApp. The flag is then
        // cleared for the next pause.
        if (!isLeftApp) {
            resumeVideo()
        }
        isLeftApp = false
    }

    override fun onVideoInit(videoInitBean: VideoInitBean?) {
        super.onVideoInit(videoInitBean)
        // With a null bean, the base handler still runs, but the flags and data here are left as
        // they were.
        if (videoInitBean == null) return
        // 视频再次显示时需要等待
        pendingVideoShow.set(true)
        // Both flags are set before the lock is taken, so a setVideoShow in between queues its
        // start instead of running on stale data.
        dataReady.set(false)
        synchronized(lock) {
            initData(videoInitBean, false)
            VideoAdController.getInstance().initData(videoInitBean)
            currentExam?.let { showExam(it, true) }
            // Queued starts run after showExam has filled the visible copy, and before
            // resetPlayState and dataReady are set.
            for (action in pendingActions) {
                action.invoke()
            }
            pendingActions.clear()
            resetPlayState()
            dataReady.set(true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Play state is reset, and then the current question is shown again on the visible copy
        // with a fresh countdown.
        resetPlayState()
        currentExam?.let {
            showExam(it, true)
            playCurrentExam()
            startCountdown()
        }
    }
}
