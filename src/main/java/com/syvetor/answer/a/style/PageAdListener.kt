package com.syvetor.answer.a.style

import unnamed.AdTimingListener
import unnamed.ConfigEntry
import unnamed.HandlerUtils
import unnamed.NamedCode

/**
 * Turns the ad events of the in-quiz ad page into the page's status calls: init when set up, load and
 * ready when the ad has come (it is then shown), start when shown, complete at the video's end, close and
 * dismiss when closed (the page goes), cancel when skipped, error when it fails (the page goes).
 */
class PageAdListener(private val listener: CPOnSPage2.Callback2?, private val page: CPOnSPage2) : AdTimingListener() {

    init {
        listener?.onInit()
    }

    override fun onAdLoaded() {
        listener?.onLoad()
        // on the main thread's next turn: the load's own listeners (AdCacheManager3's) are through by then
        HandlerUtils.runOnUi { listener?.controller?.show() }
        listener?.onReady()
    }

    override fun onAdShowed() {
        listener?.onShown()
        listener?.onStart()
    }

    override fun onVideoFinish() {
        listener?.onComplete()
    }

    override fun onSkippedVideo() {
        listener?.onCancel()
    }

    override fun onAdClosed() {
        listener?.onClose()
        page.dismiss()
        listener?.onDismiss()
    }

    override fun onAdFailed(msg: String?) {
        fail(ConfigEntry(-1, msg))
    }

    override fun onAdShowFailed(error: NamedCode?) {
        fail(ConfigEntry(error?.code ?: -1, error?.name))
    }

    private fun fail(error: ConfigEntry) {
        page.dismiss()
        listener?.onError(error)
    }
}
