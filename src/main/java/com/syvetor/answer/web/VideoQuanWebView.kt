/*
 * Hosts a video layer inside a web page container. Setup data from the page either mounts a video
 * controller at once or is held until the page reports ready. After that, lifecycle, focus, pause
 * and answer callbacks are forwarded to the controller. dispatchTouchEvent lets checkTouchArea
 * decide, per gesture, whether the controller also receives touches; page-supplied dp rectangles
 * exclude regions. isPageReady and pendingBean change together under syncLock, so a bean arriving
 * around onPageReady is mounted by whichever side runs second rather than lost.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BitmapUtil
import unnamed.ConfigHolder
import unnamed.PendingKeyPool
import unnamed.StringDecoder
import unnamed.VideoAdController
import unnamed.VideoController
import unnamed.VideoHost
import unnamed.WebConfig
import unnamed.WebParams
import unnamed.WithdrawGuideHelper

/**
 * 视频页面的 WebView 容器：扩展基类 [QuanWebView]，实现 [VideoHost]。
 *
 * 根据前端下发的 [VideoInitBean] 创建 [VideoController]（[AnswerVideoView] 或
 * [ChallengeAnswerVideoView]），并把生命周期、触摸事件和回调转发给它。
 *
 * 页面就绪（[onPageReady]）之前收到的 [VideoInitBean] 会先暂存，就绪后再挂载视频 View。
 */
class VideoQuanWebView : QuanWebView, VideoHost {

    /**
     * 视频控制器接口：按游戏类型多态，统一视频生命周期。
     * 由 [attachVideoView] 创建。
     */
    private var video: VideoController? = null

    /** 容器FrameLayout。 */
    private var container: FrameLayout? = null

    /** 答案View。 */
    private var answerView: ViewGroup? = null

    /** 页面就绪前收到的初始化数据，就绪后再挂载视频 View。 */
    private var pendingBean: VideoInitBean? = null

    /** 是否已加载页面完毕（onPageReady 已被调用）。 */
    private val isPageReady = AtomicBoolean(false)

    /** 当前触摸是否转发给视频层。 */
    private var touchOnVideo = false

    /** 禁用区域列表是否刚更新，需要在移动时重新检测。 */
    private var activeTouchArea = false

    /** 视频层是否允许响应触摸。 */
    private var videoTouchEnabled = false

    /** 用于线程同步的锁：同步 isPageReady 和 pendingBean。 */
    private val syncLock = Any()

    /** 宿主 Fragment。 */
    private var hostFragment: Fragment? = null

    /** 禁用的触摸区域列表（由前端指定）。 */
    private var disabledAreas: List<DisableTouchAreaBean> = ArrayList()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getAnswerView(): ViewGroup? = answerView

    /** 在基类的 JS Bridge 安装之后，把自己绑定到 [VideoWebInterface]，以便回调到当前视频View。 */
    override fun attachInterface(webParams: WebParams?, webConfig: WebConfig?) {
        super.attachInterface(webParams, webConfig)
        // Read only after the base call has set up the bridge; a bridge of any other type gets no
        // container, so its callbacks cannot reach this view.
        val wi = jsBridge
        if (wi is VideoWebInterface) {
            wi.setContainer(this)
        }
    }

    /** 把焦点状态转发给视频层。 */
    override fun setFocused(focused: Boolean) {
        // With no controller mounted yet, the focus change is dropped, not remembered.
        video?.onVisibilityChanged(focused)
    }

    /** 返回视频层提供的禁用触摸区域，没有视频层时返回空列表。 */
    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        // Comes from the controller, not from the list stored by setDisableTouchAreas, so the two
        // can differ.
        return video?.getTouchAreas() ?: emptyList()
    }

    /** 更新前端指定的禁用触摸区域，并在下一次移动时重新检测。 */
    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        this.disabledAreas = areas
        // Makes the next ACTION_MOVE rerun the hit test, so a gesture already in progress is
        // judged against the new list without waiting for the next ACTION_DOWN.
        activeTouchArea = true
    }

    /** 设置视频区域的触摸是否启用。 */
    override fun setTouchEnabled(enable: Boolean) {
        setVideoTouchEnabled(enable)
    }

    /**
     * 触摸事件分发：
     * 1. ACTION_DOWN 时检测触摸坐标是否在禁用区域内。
     * 2. ACTION_MOVE 时，如果禁用区域刚更新，则重新检测；触摸不再交给视频层时，向视频层发送 ACTION_CANCEL。
     * 3. 如果触摸交给视频层，把触摸事件直接派发到视频层处理。
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared with the areas after dp-to-px conversion, so the
        // area offsets act as screen positions.
        val x = ev.rawX
        val y = ev.rawY

        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }
        // Only the first move after an update rechecks, because checkTouchArea clears
        // activeTouchArea.
        if (activeTouchArea && ev.action == MotionEvent.ACTION_MOVE) {
            checkTouchArea(x, y)
            if (!touchOnVideo) {
                // Reusing the gesture's downTime lets the controller treat this cancel as the end
                // of the gesture it already received.
                val cancel = MotionEvent.obtain(
                    ev.downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    x, y, 0
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                video?.passTouchEvent(cancel)
            }
        }

        // The video layer gets the event in addition to the web view, never instead of it: super
        // is still called and its result returned.
        video?.let {
            if (touchOnVideo) it.passTouchEvent(ev)
        }

        return super.dispatchTouchEvent(ev)
    }

    /** 遍历禁用区域列表，判断当前触摸位置是否在某个区域内。 */
    private fun checkTouchArea(x: Float, y: Float) {
        if (activeTouchArea) {
            activeTouchArea = false
        }
        // Each check starts from "not on video", so a missing controller or disabled touch leaves
        // it false.
        touchOnVideo = false
        // When the controller exists and touch is enabled, the touch goes to video unless it falls
        // inside a disabled area.
        if (video != null && videoTouchEnabled) {
            touchOnVideo = true

            for (area in disabledAreas) {
                val left = BitmapUtil.dpToPx(area.x.toFloat()).toFloat()
                val rightPx = BitmapUtil.dpToPx(area.w.toFloat()) + left
                val topPx = BitmapUtil.dpToPx(area.y.toFloat()).toFloat()
                val bottomPx = BitmapUtil.dpToPx(area.h.toFloat()) + topPx
                // Bounds are strict. If dpToPx gives 20 for x and 40 for w, the area spans 20 to
                // 60 px; a touch at 40 is inside, but one at exactly 20 or 60 still reaches the
                // video.
                if (x > left && x < rightPx && y > topPx && y < bottomPx) {
                    touchOnVideo = false
                    // The first matching area settles the result, so the remaining areas are
                    // skipped.
                    return
                }
            }
        }
    }

    /* ----------------------------------------------------------------------- *
     *  VideoHost：视频层需要的接口
     * ----------------------------------------------------------------------- */

    /** 设置是否允许视频 View 响应触摸。 */
    fun setVideoTouchEnabled(enabled: Boolean) {
        videoTouchEnabled = enabled
        // Before a controller exists, only the flag is kept, and attachVideoView later overwrites
        // it with true.
        video?.updateCanAdvance(enabled)
    }

    /** 以 JSON 字符串返回容器的宽高（dp），容器不存在或出错时返回空字符串。 */
    override fun getContainerSize(): String {
        // A zero width or height reports 0 instead of being converted. A missing container and a
        // failed JSON build both give an empty string, so callers cannot tell them apart.
        return webContainer?.let { view ->
            val height = view.height
            val width = view.width
            try {
                JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        if (height > 0) BitmapUtil.pxToDp(height.toFloat()) else 0
                    )
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        if (width > 0) BitmapUtil.pxToDp(width.toFloat()) else 0
                    )
                }.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    /** 转发给视频层释放。 */
    override fun release() {
        // Only stops the controller; it remains in video and in the container, so later forwarded
        // calls still reach it.
        video?.onStop()
    }

    /** 设置视频层的暂停状态。 */
    override fun setPaused(paused: Boolean) {
        setVideoPaused(paused)
    }

    /* ----------------------------------------------------------------------- *
     *  生命周期 / Fragment
     * ----------------------------------------------------------------------- */

    override fun onDetach() {
        super.onDetach()
    }

    /** 保存宿主 Fragment。 */
    fun setFragment(fragment: Fragment?) {
        this.hostFragment = fragment
    }

    /* ----------------------------------------------------------------------- *
     *  内部工具 / 回调
     * ----------------------------------------------------------------------- */

    /** 页面就绪时显示容器、隐藏答案View，并挂载之前暂存的视频数据。 */
    override fun onPageReady() {
        // container must be found here, before the pending mount below, because attachVideoView
        // adds the view only when container is non-null.
        container = findViewById(R.id.container_fl)
        container?.visibility = View.VISIBLE
        super.onPageReady()
        answerView = findViewById(R.id.answer_a_view)
        answerView?.visibility = View.GONE

        // Under the lock, a concurrent loadVideoInit either sees the page ready or leaves its bean
        // for this block.
        synchronized(syncLock) {
            isPageReady.set(true)
            pendingBean?.let {
                // 页面就绪前已收到初始化数据，现在挂载视频 View
                attachVideoView(it, getInnerWebView())
                // Cleared so a later onPageReady does not mount the same bean twice.
                pendingBean = null
            }
        }
    }

    /** 页面就绪之前把 bean 暂存，等页面onPageReady时再挂载。 */
    override fun loadVideoInit(bean: VideoInitBean?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val body = if (bean == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            JsonUtils.formatJson(JSON.toJSONString(bean))
        }
        prefix + body

        // A null bean stops here, so no ad, guide, key or preload state is touched.
        bean ?: return
        // Ad data, guide, keys and exam preload are all handled before the mount decision, so they
        // run even when mounting is deferred.
        VideoAdController.getInstance().initData(bean)
        WithdrawGuideHelper.setWithdrawGuide(bean.withdrawGuide)

        bean.examGroupInfo?.commonUrls?.let { urls ->
            PendingKeyPool.getInstance().activateThirdKeys(urls)
        }
        handleExamGroup(bean)
        synchronized(syncLock) {
            // A missing inner web view also defers the bean, even on a ready page; it then waits
            // for a later onPageReady.
            if (!isPageReady.get() || getInnerWebView() == null) {
                pendingBean = bean
            } else {
                attachVideoView(bean, getInnerWebView())
            }
        }
    }

    /** 更新初始化数据、处理习题组首个题目，并转发给视频层。 */
    override fun onVideoInit(bean: VideoInitBean?) {
        // Unlike loadVideoInit, this never creates a controller; with none mounted, it only
        // refreshes ad data and the preload.
        bean ?: return
        VideoAdController.getInstance().initData(bean)
        bean.examGroupInfo?.let {
            // Only the first exam is used; an empty list or blank URL skips the preload, and a
            // missing examId becomes 0.
            val exam = it.exams?.getOrNull(0)
            val playUrl = exam?.playUrl.orEmpty()
            val examId = exam?.examId ?: 0
            if (playUrl.isNotEmpty()) {
                ConfigHolder.get().preload(playUrl, examId)
            }
        }
        video?.onVideoInit(bean)
    }

    /**
     * 实际挂载视频 View：
     * - 根据 [VideoInitBean.gameType] 决定实现
     * - 根据 [VideoInitBean.height] 动态设置高度
     * - 最后把新 View 加到 [container] 中，并打开触摸交互
     */
    private fun attachVideoView(bean: VideoInitBean, web: WebView) {
        val ctx = context
        // Any gameType other than GAME_TYPE_CHALLENGE, unknown values included, gets
        // AnswerVideoView.
        video = when (bean.gameType) {
            VideoInitBean.GAME_TYPE_CHALLENGE -> ChallengeAnswerVideoView(ctx, web, bean)
            else -> AnswerVideoView(ctx, web, bean)
        }
        val height = bean.height
        // heightDp holds bean.height converted to pixels, or MATCH_PARENT when height is 0 or
        // below.
        val heightDp = if (height > 0) BitmapUtil.dpToPx(height.toFloat()) else ViewGroup.LayoutParams.MATCH_PARENT
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp)
        container?.let {
            // Both implementations must be Views for this cast. If container is null, the
            // controller is still created and receives forwarded calls but is never shown.
            it.addView(video as View, params)
        }

        // Enabling here overrides any earlier setVideoTouchEnabled(false); touchOnVideo itself is
        // only recomputed on the next down or post-update move.
        videoTouchEnabled = true
    }

    /** 手动设置暂停/播放状态。 */
    fun setVideoPaused(paused: Boolean) {
        // Pausing is expressed as turning autoplay off: paused true becomes enableAutoPlay(false).
        video?.enableAutoPlay(!paused)
    }

    /** onResume 时转发给视频层。 */
    override fun onResume() {
        // The base class resumes first, then the controller.
        super.onResume()
        video?.onResume()
    }

    /** onPause 时转发给视频层。 */
    override fun onPause() {
        super.onPause()
        video?.onPause()
    }

    override fun guideAnswer(guide: Boolean) {
        video?.refreshAnswerState(guide)
    }

    override fun showVideo(show: Boolean) {
        video?.setVideoShow(show)
    }

    /**
     * Maps to the controller's onRestart; disabled areas and touch flags here are left as they
     * are.
     */
    override fun resetVideo() {
        video?.onRestart()
    }

    /** JS Bridge 传来答题回调：转发给视频层。 */
    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        // A null bean is passed through unchanged for the controller to handle.
        video?.onWebCallback(bean)
    }

    /** 处理习题组首个题目的视频地址，并通知 [PendingKeyPool]。 */
    private fun handleExamGroup(bean: VideoInitBean) {
        // Same first-exam preload as onVideoInit.
        bean.examGroupInfo?.let {
            val exam = it.exams?.getOrNull(0)
            val playUrl = exam?.playUrl.orEmpty()
            val examId = exam?.examId ?: 0
            if (playUrl.isNotEmpty()) {
                ConfigHolder.get().preload(playUrl, examId)
            }
        }
        // These activations run on every non-null bean, whether or not it carries an exam group.
        val pool = PendingKeyPool.getInstance()
        pool.activateFirstOfEach()
        pool.activateFirstOfTwo()
    }
}
