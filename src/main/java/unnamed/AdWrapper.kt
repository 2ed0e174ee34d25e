/*
 * Adapts an AdRequest to an AdController-driven ad. The init block turns the request's placement
 * id into a StringHolder and its container, view provider and debug flag into a SlotState, then
 * builds the controller with a ControllerListener. load and show are deferred through InitGate and
 * must pass the position and frequency checks in the companion before reaching the controller.
 * ControllerListener relays controller callbacks to request.listener and keeps three pieces of
 * state: the rewarded field, a TargetKey on AdStackManager, and the InitGate ready flag for
 * reward-video ads. getAdInfo merges loader data and controller.adInfo into one AdResult2.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdWrapper(request: AdRequest) : AdComponent(request) {

    /**
     * Becomes true in onAdShowed and false again in onAdClosed; onAdClosed reads it to decide
     * whether the shown ad's TargetKey is removed from AdStackManager.
     */
    private var rewarded = false
    /**
     * Assigned once at the end of init; every later override delegates to it, and getAdInfo reads
     * its adLoader and adInfo.
     */
    private val controller: AdController

    init {
        val params = StringHolder(request.placementId)
        // Each setter runs only when its request value is present, so a missing container or view
        // provider leaves that part of SlotState unconfigured.
        val strategy = SlotState()
        val container = request.container
        if (container != null) {
            strategy.setContainer(container)
        }
        // Wire view provider if present
        val viewProvider = request.viewProvider
        if (viewProvider != null) {
            // The lambda ignores typ and ad and only passes ctx, parent and the provider on to
            // buildInteractionView.
            strategy.setListener { typ: Int, ctx: Context?, parent: ViewGroup?, ad: AdBase<*>? ->
                buildInteractionView(
                    viewProvider,
                    typ,
                    ctx,
                    parent,
                    ad
                )
            }
        }
        try {
            // Any Throwable from setFinished is swallowed, so the controller is still created if
            // setting the debug flag fails.
            strategy.setFinished(request.isDebug)
        } catch (ignored: Throwable) {}


        // The listener gets this wrapper so its callbacks can update rewarded and the InitGate
        // flag through the companion helpers.
        controller = AdController(request.context, params, strategy, ControllerListener(request, this))
    }

    public override fun load() {
        // checkAndPlay runs only once InitGate lets this placement id through; onAdLoaded and
        // onAdFailed later call InitGate.release for the same id.
        InitGate.getInstance().runWhenReady(request.placementId, Runnable { checkAndPlay(this) })
    }

    public override fun show() {
        // Same gate as load, but checkAndShow ends in controller.loadAd instead of
        // loadAdWithPreload.
        InitGate.getInstance().runWhenReady(request.placementId, Runnable { checkAndShow(this) })
    }

    public override fun destroy() {
        controller.cancelLoad()
    }

    public override fun dispose() {
        controller.resumeAd()
    }

    public override fun pause() {
        controller.pauseAd()
    }

    public override fun resume() {
        controller.showAd()
    }

    public override fun onActivityResume(context: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // For a reward-video ad this resets the InitGate ready flag to false before the controller
        // call; bindAndShow and onActivityPause do the same.
        clearRewardFlag()
        controller.showAdInActivity(context)
    }

    public override fun onActivityPause(context: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardFlag()
        controller.releaseAd(context)

    }

    public override fun bindAndShow(
        context: Activity?,
        request: AdRequest
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardFlag()
        // Bridge view provider for style
        val strategy = SlotState()
        val container = request.container
        if (container != null) {
            strategy.setContainer(container)
        }
        val viewProvider = request.viewProvider
        if (viewProvider != null) {
            strategy.setListener { typ: Int, ctx: Context?, parent: ViewGroup?, ad: AdBase<*>? ->
                buildAdView(
                    viewProvider,
                    typ,
                    ctx,
                    parent,
                    ad
                )
            }
        }
        try {
            strategy.setFinished(request.isDebug)
        } catch (ignored: Throwable) {}
        // The new strategy is handed over with this call only, while the SlotState built in init
        // stays with the controller.
        controller.loadAdInActivity(context, strategy)
    }

    public override fun isReady(): Boolean
        = controller.adLoader != null && controller.adLoader!!.isValid()

    public override fun getAdInfo(): AdResult2
        {
            // Fields stay at AdResult2 defaults when the loader or adInfo is null; adStyle falls
            // back to 0 when the source info or its style is null.
            val info = AdResult2()
            val loader = controller.adLoader
            if (loader != null) {
                info.placementId = loader.getAdId()
                info.ecpm = loader.getEcpm()
                info.isAvailable = loader.isReady()
                info.description = loader.getStatistics()?.getDescription()
                info.title = loader.getStatistics()?.getTitle()
                info.platform = loader.getSourceInfo()?.getAdPlatform()
                info.adStyle = loader.getSourceInfo()?.getAdStyle() ?: 0
            }
            val ai = controller.adInfo
            if (ai != null) {
                info.adId = ai.slotName

                val source = ai.adSource
                if (source != null) {
                    // Maps each of the nine AdSourceType values to the same-named
                    // AInfoAdSourceType. A null source leaves adSourceType unset, which
                    // setRewardFlag and clearRewardFlag treat as not a reward video.
                    info.adSourceType = when (source) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                }
            }
            return info
        }

    /**
     * Nested so it can reach the private companion helpers; targetKey carries the key from
     * onAdShowed to the next onAdClosed.
     */
    private class ControllerListener(private val request: AdRequest, private val wrapper: AdWrapper) :
        AdErrorListener {
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The InitGate hold for the placement is released on load success here and on failure
            // in onAdFailed, so either outcome lets the next gated request run.
            InitGate.getInstance().release(request.placementId)
            request.listener?.onAdLoaded()
        }

        override fun onAdClicked() {
            request.listener?.onAdClicked()
        }

        override fun onAdClosed() {
            // The key is removed only after a show has set rewarded; resetting rewarded afterwards
            // stops a second close from removing it again.
            if (isRewarded(wrapper)) {
                if (targetKey != null) {
                    AdStackManager.getInstance().remove(targetKey!!)
                }
                setRewarded(wrapper, false)
            }
            // Runs on every close, whether or not rewarded was set.
            clearRewardFlagOf(wrapper)
            request.listener?.onAdClosed()
        }

        override fun onVideoFinish() {
            request.listener?.onVideoFinish()
        }

        override fun onSkippedVideo() {
            request.listener?.onSkippedVideo()
        }

        override fun onAdShowed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The key is derived from the current getAdInfo, and its stringKey is then overwritten
            // with the request's sceneId; push receives whatever ofSource returned, including
            // null.
            targetKey = TargetKey.ofSource(wrapper.getAdInfo())
            if (targetKey != null) {
                targetKey!!.stringKey = request.sceneId
            }
            AdStackManager.getInstance().push(targetKey)
            setRewarded(wrapper, true)
            markRewardFlag(wrapper)
            request.listener?.onAdShowed()

            // The show is recorded after the listener has been notified.
            ShowCountCache.getInstance().recordShow(request.placementId)
        }

        override fun onCacheReady(result: AdCacheCallback?) {
            request.listener?.onCacheReady(result)
        }

        override fun onVideoStart() {
            request.listener?.onVideoStart()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            InitGate.getInstance().release(request.placementId)
            request.listener?.onAdFailed(msg)
        }

        /**
         * Error callbacks end here and are not forwarded to request.listener.
         */
        override fun onAdError(failType: NamedCode?) {
        }

        override fun onAdShowFailed(failType: NamedCode?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The fail type is appended to the message only when it is non-null.
            val s1 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (failType == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + failType)
            request.listener?.onAdShowFailed(failType)
        }

        override fun onAdExposed() {
            request.listener?.onAdExposed()
        }

        override fun onRewardFinish() {
            // Clears the reward flag without notifying request.listener.
            clearRewardFlagOf(wrapper)
        }

        private var targetKey: TargetKey? = null

    }


    private fun setRewardFlag() {
        // Only REWARD_VIDEO changes the InitGate flag. For example, a FEED ad or an unset source
        // leaves it as it was; clearRewardFlag mirrors this with false.
        val source: AInfoAdSourceType? = getAdInfo().adSourceType
        if (source != null && source == AInfoAdSourceType.REWARD_VIDEO) {
            InitGate.getInstance().setReady(true)
        }
    }

    private fun clearRewardFlag() {
        val source: AInfoAdSourceType? = getAdInfo().adSourceType
        if (source != null && source == AInfoAdSourceType.REWARD_VIDEO) {
            InitGate.getInstance().setReady(false)
        }
    }

    companion object {
        /**
         * Each notify helper reports onAdFailed to the request's listener with a decoded message;
         * checkAndPlay and checkAndShow post them to the UI thread through HandlerUtils.runOnUi.
         */
        private fun notifyAdReady(wrapper: AdWrapper) {
            wrapper.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdShown(wrapper: AdWrapper) {
            wrapper.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdClicked(wrapper: AdWrapper) {
            wrapper.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdRetry(wrapper: AdWrapper) {
            wrapper.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun buildInteractionView(
            viewProvider: ViewProvider,
            typ: Int,
            ctx: Context?,
            parent: ViewGroup?,
            ad: AdBase<*>?
        ): AdStyle {
            // typ and ad are not used; buildAdView below builds its AdStyle the same way.
            return AdViewCreator(ctx, parent, viewProvider).create()
        }

        private fun buildAdView(
            viewProvider: ViewProvider,
            typ: Int,
            ctx: Context?,
            parent: ViewGroup?,
            ad: AdBase<*>?
        ): AdStyle {
            return AdViewCreator(ctx, parent, viewProvider).create()
        }

        private fun isRewarded(wrapper: AdWrapper): Boolean {
            return wrapper.rewarded
        }

        private fun setRewarded(wrapper: AdWrapper, rewarded: Boolean) {
            wrapper.rewarded = rewarded
        }

        private fun checkAndPlay(wrapper: AdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
            // There are two early exits. If shouldShowAd is false, notifyAdClicked runs; if
            // isAllowed returns true, notifyAdRetry runs. loadAdWithPreload is reached only when
            // shouldShowAd is true and isAllowed is false.
            if (!AdPositionManager.getInstance().shouldShowAd(wrapper.request.placementId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
                HandlerUtils.runOnUi(Runnable { notifyAdClicked(wrapper) })
                return
            }
            val can = AdFrequencyController.getInstance().isAllowed(
                wrapper.request.placementId
            )
            if (can) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
                HandlerUtils.runOnUi(Runnable { notifyAdRetry(wrapper) })
                return
            }
            wrapper.controller.loadAdWithPreload()
        }

        private fun checkAndShow(wrapper: AdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
            // Same decision order as checkAndPlay: shouldShowAd false leads to notifyAdShown,
            // isAllowed true leads to notifyAdReady, and only shouldShowAd true with isAllowed
            // false reaches controller.loadAd.
            if (!AdPositionManager.getInstance().shouldShowAd(wrapper.request.placementId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
                HandlerUtils.runOnUi(Runnable { notifyAdShown(wrapper) })
                return
            }
            val can = AdFrequencyController.getInstance().isAllowed(
                wrapper.request.placementId
            )
            if (can) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.request.placementId
                HandlerUtils.runOnUi(Runnable { notifyAdReady(wrapper) })
                return
            }
            wrapper.controller.loadAd()
        }

        private fun markRewardFlag(wrapper: AdWrapper) {
            // These two helpers let ControllerListener call the wrapper's private setRewardFlag
            // and clearRewardFlag through the companion.
            wrapper.setRewardFlag()
        }

        private fun clearRewardFlagOf(wrapper: AdWrapper) {
            wrapper.clearRewardFlag()
        }
    }
}
