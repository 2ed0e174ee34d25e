/*
 * Stacks a video player under a cover image and steps through a queue of exams, playing each
 * exam's clip and then follow-up clips chosen by the current play type. initData fills the queue
 * and picks the current and next exam, and the next exam's video is preloaded. When a clip
 * finishes, handleStateChange acts on playType. In the two waiting types it sets examReady, and
 * onWebCallback sets webDataReady after appending exams sent from the web page. Both flags are
 * checked under one lock, so whichever arrives second calls advanceExam. A 30 s timer calls
 * refreshAnswerState and a 60 s timer replays the current exam; subclasses supply showExam.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.ConfigHolder
import unnamed.DebugConfig
import unnamed.ExamBridgeReporter
import unnamed.PendingKeyPool
import unnamed.SdkConfigBuilder
import unnamed.SdkInitializer
import unnamed.StringDecoder
import unnamed.VideoAdController
import unnamed.VideoController
import unnamed.VideoData
import unnamed.ApiHostProvider
import unnamed.LogProvider

import xyz.doikki.videoplayer.player.MyVideoView

/**
 * 播放视频base类
 */
abstract class BaseAnswerVideoView(
    context: Context, webView: WebView, videoInitBean: VideoInitBean,
) : FrameLayout(context), VideoController, MyVideoView.Il1l, MyVideoView.iIiil1 {

    /**
     * 视频播放器
     */
    var videoView: MyVideoView<VideoData>? = null

    /**
     * 封面
     */
    var coverImage: ImageView? = null

    /**
     * Cleared by resetPlayState and advanceExam; when true, the 30 s auto-play timer does nothing
     * on expiry.
     */
    var ended = false

    var loading = false

    /**
     * 是否暂停
     */
    var paused = false

    var interactive = false

    var played = false

    /**
     * 是否最后一题
     */
    var theLastExam = false

    /**
     * 当前播放类型
     */
    var playType = 0

    var canAdvance = true
    /**
     * One half of the advance handshake: set when a waiting-type clip completes, cleared by
     * advanceExam.
     */
    var examReady: AtomicBoolean = AtomicBoolean(false)
    /**
     * Other half of the handshake: set by onWebCallback, cleared by advanceExam.
     */
    var webDataReady: AtomicBoolean = AtomicBoolean(false)
    /**
     * Created once on first use and reused; each start disposes the previous subscription, so at
     * most one 30 s countdown is pending.
     */
    private var autoPlayTimer: Observable<Long>? = null
    private var autoPlayDisposable: Disposable? = null
    /**
     * Same reuse pattern as the auto-play timer, with a 60 s delay.
     */
    private var inactivityTimer: Observable<Long>? = null
    private var inactivityDisposable: Disposable? = null
    var playLocked: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards each set-then-check of examReady and webDataReady, so the two callers cannot both see
     * the other flag unset and leave the exam stuck, or both see it set and advance twice.
     */
    val lock = Object()

    /**
     * 是否允许自动播放
     */
    var autoPlayAllowed = true

    /**
     * Changed only through enableAutoPlay; it gates resumeVideo, the auto-play timer callback and
     * automatic playback in advanceExam.
     */
    var autoPlayEnabled = true
        private set
    /**
     * When true, finishing a TYPE_LOAD_EXAM clip starts the 60 s inactivity timer.
     */
    var autoContinue = true

    /**
     * 当前播放的视频
     */
    var currentExam: ExamGroupDto.Exam? = null

    /**
     * 上一个视频
     */
    var previousExam: ExamGroupDto.Exam? = null

    /**
     * 下一个视频
     */
    var nextExam: ExamGroupDto.Exam? = null

    /**
     * 题目队列
     */
    val examQueue: LinkedBlockingQueue<ExamGroupDto.Exam> = LinkedBlockingQueue()
    /**
     * Passed as both count arguments to ExamBridgeReporter.reportResult once playType is
     * TYPE_FINISHED.
     */
    val maxExams = 5
    /**
     * Returned as is by getTouchAreas, so callers see later changes to this list.
     */
    var disableTouchAreas: ArrayList<DisableTouchAreaBean> = ArrayList<DisableTouchAreaBean>(2)
    /**
     * Set to null on detach, after which reporter calls receive null.
     */
    var webView: WebView? = webView

    /**
     * Runs initData with flushQueue true, so the key pool is flushed on construction.
     */
    init {
        initViews()
        initData(videoInitBean, true)
    }

    private fun showCover() {
        coverImage?.visibility = View.VISIBLE
    }

    private fun initViews() {
        SdkInitializer.init(
            SdkConfigBuilder
                .newBuilder()
                .setDebugConfig(DebugConfig.isDebug())
                .setApiHost(ApiHostProvider.getInstance())
                .setLogProvider(LogProvider.getInstance())
                .build()
        )
        // The player is added before the cover, and FrameLayout draws later children on top, so
        // the cover hides the player until hideCover runs.
        videoView = MyVideoView(context)
        videoView!!.I1IlII(6)
        videoView!!.lliIIliliI(false)
        videoView!!.i1IIIill(this)
        videoView!!.II11Il1(this)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        coverImage = ImageView(context)
        coverImage!!.scaleType = ImageView.ScaleType.CENTER_CROP
        coverImage!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Sends the event to FrameLayout's own dispatch.
     */
    override fun passTouchEvent(ev: MotionEvent) {
        super.dispatchTouchEvent(ev)
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            MyVideoView.STATE_ERROR -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // A paused view (see onPause) pauses again as soon as playback starts instead of
            // revealing the video.
            MyVideoView.STATE_PLAYING -> {
                if (paused) {
                    pauseVideo()
                    return
                }
                // Posted so the cover is hidden on the UI thread after this callback returns.
                post { hideCover() }
            }

            MyVideoView.STATE_PLAYBACK_COMPLETED -> {
                handleStateChange()
            }

            else -> {}
        }
    }

    /**
     * Picks the follow-up by playType. The exam clip and the answer clip each chain another answer
     * clip from the key pool, and the exam clip may also start the inactivity timer. Both waiting
     * types try to advance. TYPE_FINISHED reports the result. TYPE_IDLE and TYPE_AUTO_NEXT do
     * nothing.
     */
    private fun handleStateChange() {
        when (playType) {
            TYPE_LOAD_EXAM -> {
                val nextUrl = PendingKeyPool.factory.getInstance().pickTertiaryKey()
                playExam(nextUrl, TYPE_SHOW_ANSWER)
                if (autoContinue) {
                    startInactivityTimer()
                }
            }

            TYPE_SHOW_ANSWER -> {
                val nextUrl = PendingKeyPool.factory.getInstance().pickTertiaryKey()
                playExam(nextUrl, TYPE_SHOW_ANSWER)
            }

            TYPE_WAIT_FINISH -> {
                // The view advances only if the web data has already arrived; otherwise
                // onWebCallback advances it later.
                synchronized(lock) {
                    examReady.set(true)
                    if (webDataReady.get()) {
                        advanceExam()
                    }
                }
                return
            }

            TYPE_SYNC_WAIT -> {
                synchronized(lock) {
                    examReady.set(true)
                    if (webDataReady.get()) {
                        advanceExam()
                    }
                }
                return
            }

            TYPE_FINISHED -> {
                ExamBridgeReporter.reportResult(webView, currentExam, maxExams, maxExams, canAdvance, interactive, played, true)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            else -> {}
        }
    }

    /**
     * Sets playType first, so the next completion is routed by the new type. If url equals the
     * player's current source, iiIlil is called without showing the cover. Otherwise the cover is
     * shown and li1i1li gets the resolved path and the original url. Only TYPE_LOAD_EXAM reports
     * the question and may start the auto-play timer. Example: the same url with TYPE_SHOW_ANSWER
     * only sets playType to 2 and calls iiIlil.
     */
    fun playExam(
        url: String,
        type: Int,
        question: ExamGroupDto.Exam? = null,
    ) {
        val currentUrl = videoView?.liIil1lI1()
        val isSame = currentUrl == url
        playType = type
        // Exam clips resolve through cancelAndGetPath; every other type resolves through
        // getLocalPath.
        val resolvedUrl =
            if (type == TYPE_LOAD_EXAM) ConfigHolder.get().cancelAndGetPath(url) else ConfigHolder.get().getLocalPath(
                url
            )
        if (isSame) {
            videoView?.iiIlil()
        } else {
            showCover()
            videoView?.li1i1li(resolvedUrl, url)
        }
        if (type == TYPE_LOAD_EXAM) {
            ExamBridgeReporter.reportAnswer(webView, question, interactive)
            if (autoPlayAllowed) {
                startAutoPlayTimer()
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resolvedUrl
    }

    private fun startAutoPlayTimer() {
        if (autoPlayTimer == null) {
            autoPlayTimer = Observable.timer(30L, TimeUnit.SECONDS)
        }
        autoPlayDisposable?.dispose()
        // Waits 30 s on the io scheduler and delivers on the main thread; the callback fires once.
        autoPlayDisposable = autoPlayTimer?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            if (!ended && autoPlayEnabled) {
                refreshAnswerState(true)
            }
        }
    }

    fun cancelAutoPlayTimer() {
        autoPlayDisposable?.dispose()
    }

    fun cancelInactivityTimer() {
        inactivityDisposable?.dispose()
    }

    /**
     * After 60 s of no cancellation, the current exam is replayed as TYPE_LOAD_EXAM, which can
     * start the auto-play timer again.
     */
    fun startInactivityTimer() {
        if (inactivityTimer == null) {
            inactivityTimer = Observable.timer(60L, TimeUnit.SECONDS)
        }
        inactivityDisposable?.dispose()
        inactivityDisposable =
            inactivityTimer?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                playCurrentExam()
            }
    }

    fun playCurrentExam() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentExam
        val exam = currentExam
        // Skipped when there is no current exam or its playUrl is null or empty.
        if (exam != null && !exam.playUrl.isNullOrEmpty()) {
            playExam(exam.playUrl, TYPE_LOAD_EXAM, exam)
        }
    }

    override fun onVideoInit(videoInitBean: VideoInitBean?) {
    }

    /**
     * The queue is replaced only when the bean carries a non-empty exam list; otherwise the
     * existing queue is used. Example: exams [A, B, C] give current A and next B, leave C queued,
     * and preload B. A poll that returns null leaves the earlier value in place.
     */
    fun initData(videoInitBean: VideoInitBean, flushQueue: Boolean) {
        if (videoInitBean.examGroupInfo != null && videoInitBean.examGroupInfo.exams != null && videoInitBean.examGroupInfo.exams.isNotEmpty()) {
            examQueue.clear()
            examQueue.addAll(videoInitBean.examGroupInfo.exams)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugInfo = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$videoInitBean"
        val firstExam = examQueue.poll()
        if (firstExam != null) {
            currentExam = firstExam
        }
        val secondExam = examQueue.poll()
        if (secondExam != null) {
            nextExam = secondExam
            if (!nextExam?.playUrl.isNullOrEmpty()) {
                ConfigHolder.get().preload(secondExam.playUrl, secondExam.examId)
            }
        }
        if (flushQueue) {
            PendingKeyPool.factory.getInstance().flushPending()
        }
    }

    /**
     * Leaves webDataReady as it is, so a web callback that already arrived still counts.
     */
    fun resetPlayState() {
        ended = false
        examReady.set(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player through lli1lI1l and drops the WebView reference.
        videoView?.lli1lI1l()
        webView = null
    }

    override fun onTimeUpdate(time: Int) {
    }

    override fun onStop() {
    }

    override fun onStart() {
    }

    /**
     * Also cancels the inactivity timer; the auto-play timer keeps running.
     */
    open fun pauseVideo() {
        cancelInactivityTimer()
        videoView?.pause()
    }

    /**
     * Only records the flag; the actual pause happens in onPlayStateChanged when playback next
     * starts.
     */
    override fun onPause() {
        this.paused = true
    }

    override fun onResume() {
        this.paused = false
    }

    /**
     * Does nothing while auto-play is disabled.
     */
    open fun resumeVideo() {
        if (autoPlayEnabled) {
            videoView?.lilI1II1I()
        }
    }

    override fun enableAutoPlay(enable: Boolean) {
        autoPlayEnabled = enable
    }

    private fun hideCover() {
        coverImage?.visibility = View.GONE
    }

    /**
     * Clears the handshake flags and shifts exams forward. Example: current A, next B and queue
     * [C, D] become previous A, current B, next C and queue [D]. If next was null, for example
     * because the queue was empty and exams came later through onWebCallback, a poll fills it
     * first. With queue [E, F] that gives current E and next F.
     */
    open fun advanceExam() {
        examReady.set(false)
        webDataReady.set(false)
        playLocked.set(false)
        ended = false
        previousExam = currentExam
        if (nextExam == null) {
            nextExam = examQueue.poll()
        }
        currentExam = nextExam
        nextExam = examQueue.poll()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (currentExam == null) StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) else JsonUtils.formatJson(
            JSON.toJSONString(currentExam)
        ))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (nextExam == null) StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) else JsonUtils.formatJson(
            JSON.toJSONString(nextExam)
        ))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val queueInfo = "${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}${JsonUtils.formatJson(JSON.toJSONString(examQueue))}"
        // The exam is shown with buttons not clickable, then played automatically if it has a URL
        // and auto-play is on.
        currentExam?.let {
            showExam(it, false)
            if (!it.playUrl.isNullOrEmpty() && autoPlayEnabled) {
                playExam(it.playUrl, TYPE_LOAD_EXAM, it)
            }
        }
        // Preloads the new next exam so it is ready when the view advances again.
        nextExam?.let {
            if (!it.playUrl.isNullOrEmpty()) {
                ConfigHolder.get().preload(it.playUrl, it.examId)
            }
        }
    }

    /**
     * 显示题目
     */
    abstract fun showExam(exam: ExamGroupDto.Exam, buttonClickable: Boolean)

    override fun getTouchAreas(): List<DisableTouchAreaBean> = disableTouchAreas

    override fun refreshAnswerState(showAnswer: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun setVideoShow(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onRestart() {
    }

    override fun updateCanAdvance(canAdvance: Boolean) {
        this.canAdvance = canAdvance
    }

    /**
     * Null input is ignored. Otherwise the counters go to VideoAdController, non-null exams are
     * appended to the queue tail, and the handshake is completed.
     */
    override fun onWebCallback(bridgeInfo: AnswerWebCallbackBean?) {
        if (bridgeInfo != null) {
            VideoAdController.getInstance().setAnswerExamTotal(bridgeInfo.answerExamTotal)
            VideoAdController.getInstance().setCorrectTotal(bridgeInfo.correctTotal)
            VideoAdController.getInstance().setCorrectTotalEachChallenge(bridgeInfo.currChallengeCorrect)
            VideoAdController.getInstance().setNeedShowExcitationAd(bridgeInfo.showVideoAd)
            theLastExam = bridgeInfo.isTheLastExam
            if (!bridgeInfo.exams.isNullOrEmpty()) {
                bridgeInfo.exams.forEach {
                    if (it != null) {
                        examQueue.offer(it)
                    }
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val examsInfo = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${if (bridgeInfo.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(bridgeInfo.exams))}"
            // Mirrors the examReady side: advances now if the clip has already finished.
            synchronized(lock) {
                webDataReady.set(true)
                if (examReady.get()) {
                    advanceExam()
                }
            }
        }
    }

    /**
     * Play-type codes stored in playType: 1 to 4 and 7 have branches in handleStateChange, while 5
     * and 6 fall through to the empty default.
     */
    companion object {
        const val TYPE_IDLE = 5
        @JvmStatic
        @Deprecated("无效字段，前端没有传值")
        fun unusedField() {

        }
        const val TYPE_AUTO_NEXT = 6
        const val TYPE_FINISHED = 7

        const val TYPE_LOAD_EXAM = 1
        const val TYPE_SHOW_ANSWER = 2
        const val TYPE_WAIT_FINISH = 3
        const val TYPE_SYNC_WAIT = 4

    }
}
