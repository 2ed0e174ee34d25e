/*
 * Implements the main business service contract for the answer module and registers it with
 * ARouter under a route path. Most overrides do nothing or return fixed values. The working ones
 * ask AnswerCheckPermissionActivity whether a permission request is needed, build a page fragment
 * through ARouter and pass it back through a callback, and copy three group strings from a config
 * JSON into UserGroupTestManager. Others adjust the status bar and density, or update usage data
 * when an activity pauses. notifyServiceStart sets the started flag and onStopped clears it.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AppConfigKeys
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BusinessDelegate
import unnamed.CacheSyncGlobalVar
import unnamed.ChannelChecker
import unnamed.ChannelReader
import unnamed.DebugConfig
import unnamed.DisplayMetricsUtil
import unnamed.DrawOverlaysCallback
import unnamed.MainServiceCallback
import unnamed.PageConfig
import unnamed.PendingBoolean
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UsageRecord
import unnamed.UsageStats

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * True from notifyServiceStart until the next onStopped.
     */
    private var started = false

    override fun init(context: Context?) {

    }

    /**
     * Rejects every package name, null included.
     */
    override fun verifyPackage(verifyName: String?): Boolean {
        return false
    }

    override fun getSupportAppInfo(): String {
        return ""
    }

    /**
     * Tells the callback that a request is starting, then launches it with a
     * PermissionResultListener that wraps the same callback. When no request is needed it reports
     * granted at once. A null callback is skipped by the safe calls, but the request still runs.
     */
    override fun checkDrawOverlays(callback: DrawOverlaysCallback?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.onRequestPermission()
            AnswerCheckPermissionActivity.requestPermission(PermissionResultListener(callback))
        } else {
            callback?.onPermissionGranted()
        }
    }

    override fun recentTaskListener(registered: Boolean) {

    }

    override fun getCacheSyncGlobalVar(): CacheSyncGlobalVar? {
        return null
    }

    override fun displayFullAd(activity: Activity?, adValue: PageConfig?, callback: IMainBusinessService.FragmentCallback?) {
        // The ad setting picks the URL. When it is true, the page config's answerUrl is used,
        // falling back to the empty url when the config or the field is null. When it is false,
        // pageUrl is used instead.
        val isDisplayFullAd = AppSettings.getInstance().shouldShowAd()
        var url = ""
        if (isDisplayFullAd) {
            var answerUrl = adValue?.answerUrl ?: url
            // In a debug build, a non-empty AnswerDebug URL replaces answerUrl, while an empty one
            // keeps the config value.
            if (DebugConfig.isDebug()) {
                val url2 = AnswerDebug.getAnswerUrl()
                if (url2.isNotEmpty()) {
                    //测试地址
                    answerUrl = url2
                }
            }
            // The route gets the chosen URL and a true flag. navigation() returns a plain object,
            // so any result that is not a LayoutBaseFragment, null included, is dropped and the
            // callback is never called.
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), answerUrl).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            if (fragment is LayoutBaseFragment && callback != null) {
                callback.onFragmentCreated(fragment)
            }
        } else {
            // Same route and extras as the ad branch, but it carries the config's pageUrl.
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adValue?.pageUrl ?: url).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            if (fragment is LayoutBaseFragment && callback != null) {
                callback.onFragmentCreated(fragment)
            }
        }
    }

    override fun displayMiniGameFullAd(adValue: PageConfig?): LayoutBaseFragment? {
        return null
    }

    /**
     * Keeps the status bar visible by passing true, then makes it transparent.
     */
    override fun hideStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun setupFullScreen(activity: Activity) {
        // Density is adapted before the status bar is hidden.
        DisplayMetricsUtil.adaptDensity(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun realBackDoubleRequest(activity: Activity?, originRunnable: Runnable?, clickRunnable: Runnable?) {

    }

    /**
     * Runs the runnable immediately, with no extra back-press handling.
     */
    override fun handleBackPress(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun resetUserGroup(robotConf: JSONObject?) {
        // If robotConf is null or lacks the nested object, the existing groups stay unchanged.
        if (robotConf != null) {
            robotConf.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                // Each of the three keys falls back to an empty string when it is missing, so a
                // present nested object always overwrites all three groups. The order of
                // assignment is primary, tertiary, then secondary.
                UserGroupTestManager.instance.primaryGroup = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.tertiaryGroup = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.secondaryGroup = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun resetConfig(config: JSONObject?) {

    }

    // True only when the check is enabled, the build tag has the expected prefix and the channel is one of two expected values
    override fun isTargetChannel(): Boolean {
        if (ChannelChecker.isComponentEnabled()) {
            if (AppConfigKeys.BUILD_TAG.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppHelper.getApplication())) {
                    return true
                }
                // The channel is read again from ChannelReader for this second comparison instead
                // of being reused.
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppHelper.getApplication())) {
                    return true
                }
            }
        }
        return false
    }

    override fun getDebugModel(): DebugModel? {
        // Returns whatever AnswerDebug builds, and the type allows null.
        return AnswerDebug.createDebugModel()
    }

    override fun isTeenagerModeOpen(): Boolean {
        return false
    }

    override fun exitTeenagerMode(activity: Activity?) {
    }

    override fun requestRedpacketRain() {

    }

    override fun queryShowCoinFloatPage(): Boolean {
        return false
    }

    override fun closeRecentTaskReceiver() {
    }

    override fun canShowForbidWalkReport(): Boolean? {
        return null
    }

    override fun showFloatGame() {
    }

    override fun getForbidWalkConfig(): Boolean? {
        return null
    }

    override fun getIActivityListener(): ResultCallback<Boolean>? {
        return null
    }

    override fun registerCallback(callback: MainServiceCallback?) {
    }

    override fun getBusinessDelegate(): BusinessDelegate? {
        return null
    }

    override fun isPlayGameServiceEnable(): Boolean {
        return false
    }

    override fun notifyServiceStart() {
        started = true
    }

    override fun onStopped() {
        // The parent's stop handling runs before the flag is cleared.
        super.onStopped()
        started = false
    }

    override fun onCreate(activity: Activity?, bundle: Bundle?) {
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun enableGlobalConfig(data: JSONObject?) {

    }


    override fun onActivityPaused(activity: Activity?) {
        // The record is loaded before recordUsage runs, so the check sees stored usage from before
        // this pause. With no record or a totalCount of 0, pendingValue is left as it is. With a
        // totalCount of 1 or more, it is set to false.
        val usedStats: UsageRecord? = UsageStats.loadStats()
        if (usedStats != null && usedStats.totalCount > 0) {
            PendingBoolean.pendingValue = false
        }
        // Records usage on every pause, whatever the loaded record held.
        UsageStats.recordUsage()
    }

    override fun wdkCancelPendingTask(activity: Activity?) {
    }

    override fun ignoreVideoLimit(): Boolean = false

    override fun getSwiperTagConfig(): Boolean {
        return false
    }

    override fun isPagerAdapterListShowEnd(): Boolean {
        return false
    }

    override fun isFirstUse(): Boolean {
        // Always reports true, whatever the stored usage is.
        return true
    }

}
