/*
 * Hosts an ad slot in an overlay page sized to 77% of the screen. show can put a custom view in
 * the page and attach it to a caller's root, then builds an AdRequest aimed at the inner container
 * and starts an AdManager load with a timeout, sending events through PageAdListener to a
 * Callback2. The close button and dismiss detach the page; warmUp requests the same placement with
 * a detached container.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import unnamed.AdTimingListener
import unnamed.AdManager
import unnamed.AdRequest
import unnamed.ConfigEntry
import unnamed.ViewUtils2

class CPOnSPage2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val container: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_container)!! }
    private val content: ViewGroup by lazy { findViewById<ViewGroup>(R.id.custom_view)!! }
    private val close: View by lazy { findViewById<View>(R.id.iv_close)!! }
    private var mController: AdManager? = null
    private var closed = false

    init {
        // The layout must be inflated first, because the lazy lookups below resolve on first
        // access and throw if an id is missing.
        View.inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // toInt truncates, so a 1080-pixel-wide screen gives 831.6 and then 831.
        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        container.layoutParams.width = width
        container.layoutParams.height = height
    }

    fun show(
        root: ViewGroup,
        custom: View?,
        id: String,
        timeout: Long,
        listener: Callback2?
    ) {
        // The button is hidden but still takes its space; on click, the page is removed before the
        // listener's onClose runs.
        close.visibility = View.INVISIBLE
        close.setOnClickListener {
            dismissInternal()
            listener?.onClose()
        }

        if (custom != null) {
            try {
                content.removeAllViews()
                content.addView(custom)
                // Detaching first lets the same page be shown again, since addView rejects a child
                // that already has a parent; any exception in this block is ignored and the ad
                // load below still runs.
                ViewUtils2.removeFromParent(this)
                container.removeAllViewsInLayout()
                root.visibility = View.VISIBLE
                root.addView(this)
            } catch (ignored: Exception) {
            }
        }

        val params = AdRequest().also {
            it.context = root.context
            it.placementId = id
            it.container = container
        }

        mController = AdManager(params)
        mController?.setAdListener(PageAdListener(listener, this))
        // The listener receives the controller before loading starts.
        listener?.controller = mController
        mController?.loadWithTimeout(timeout)
    }

    companion object {
        fun warmUp(
            root: ViewGroup,
            id: String
        ) {
            val params = AdRequest().also {
                it.context = root.context
                it.placementId = id
                // This container is never laid out, so its bounds are set directly to the 77% size
                // the page uses.
                it.container = FrameLayout(root.context).also {
                    it.left = 0
                    it.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    it.top = 0
                    it.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                }
            }

            AdManager(params).loadWithDefaultTimeout()
        }
    }

    /**
     * The hooks do nothing unless a subclass overrides them; show fills controller.
     */
    open class Callback2 : AdTimingListener() {
        var controller: AdManager? = null

        open fun onInit() {}
        open fun onMessage(message: String) {}
        open fun onLoad() {}
        open fun onReady() {}
        open fun onShown() {}
        open fun onError(error: ConfigEntry) {}
        open fun onComplete() {}
        open fun onStart() {}
        open fun onClose() {}
        open fun onDismiss() {}
        open fun onCancel() {}
    }

    fun dismiss() {
        dismissInternal()
    }

    private fun dismissInternal() {
        try {
            ViewUtils2.removeFromParent(this)
        } catch (e: Exception) {
        }
    }
}
