package com.syvetor.basis.componentprovider

import android.app.Activity
import android.content.Context
import com.syvetor.answer.router.AnswerMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.talratra.guang.debugtools.model.DebugModel
import com.talratra.guang.base.beans.UserInfo
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdConfigBean
import unnamed.AdEventListener2
import unnamed.AdRequest
import unnamed.AdTimingListener
import unnamed.AdWrapper
import unnamed.AppBootstrap
import unnamed.AppSettings
import unnamed.ServiceLocator
import unnamed.UserService

/**
 * The services the host app's modules give the SDK. This app ships no other module, so each service answers
 * from the SDK's own state: the ids it holds (AppBootstrap's store), its event recording, and "not set" for
 * the host's switches and overrides.
 */
class ComponentManager private constructor() {

    interface Provider {
        fun isEnabled(): Boolean
        fun getUserChannel(): String
        fun getDomesticRegion(): Boolean?
        fun getValue(): String?
    }

    interface ConfigProvider {
        /** The host's override of the SDK feature switch; null when the host sets none. */
        fun getFeatureOverride(): Boolean?
    }

    interface MdidService {
        fun convertDeviceId(deviceId: String?): String?
        fun getMdidInfo(): MdidInfoBean
    }

    interface DeviceService {
        fun getDeviceToken(): String?
        fun getDeviceIdentifier(): String?
    }

    interface InfoProvider {
        fun getValue(): String?
    }

    interface UserProvider {
        /** The signed-in member: user id and registration time; null before the SDK has a user. */
        fun getUserInfo(): AdConfigBean?
    }

    interface AccountService {
        fun getDeviceId(): String?
        fun getToken(): String?
        fun getUserInfo(): UserInfo?
    }

    interface AppService {
        fun init()
        fun refresh()
    }

    interface LoginProvider {
        /** Signs the user in through the host, then runs [onDone]. */
        fun login(context: Context, onDone: Runnable)
    }

    interface BasisProvider {
        fun isEnabled(): Boolean
    }

    interface DataProvider {
        fun getAdTypeName(): String?
    }

    interface EventTracker {
        fun track(eventName: String, params: JSONObject?)
    }

    interface DebugManager {
        /** The host's own model for the debug panel; null when the host adds none. */
        fun getDebugModel(): DebugModel?
    }

    interface StockDao {
        /** The host's own screen that the SDK's activity tracking skips; null when the host has none. */
        fun getActivityName(): String?
    }

    interface UsageUtils {
        fun shouldSkipNavigation(): Boolean
        fun onAppForeground()
        fun onAppBackground()
    }

    private val provider = object : Provider {
        override fun isEnabled() = false
        override fun getUserChannel() = ""
        override fun getDomesticRegion(): Boolean? = null
        override fun getValue(): String? = null
    }

    private val configProvider = object : ConfigProvider {
        override fun getFeatureOverride(): Boolean? = null
    }

    private val mdidService = object : MdidService {
        override fun convertDeviceId(deviceId: String?) = deviceId
        override fun getMdidInfo() = MdidInfoBean(AppBootstrap.getStore().oaid, null)
    }

    private val deviceService = object : DeviceService {
        override fun getDeviceToken(): String? = AppBootstrap.getStore().userId
        override fun getDeviceIdentifier(): String? = AppBootstrap.getStore().userId
    }

    private val infoProvider = object : InfoProvider {
        override fun getValue(): String? = null
    }

    private val eventTracker = object : EventTracker {
        override fun track(eventName: String, params: JSONObject?) = AppBootstrap.recordEvent(eventName, params)
    }

    private val pushService = object : IPushService {}

    private val userProvider = object : UserProvider {
        override fun getUserInfo(): AdConfigBean? {
            val user = ServiceLocator.get(UserService::class.java)?.getUserInfo() ?: return null
            return AdConfigBean().apply {
                userId = user.userId
                registerTime = user.ctime
            }
        }
    }

    fun getProvider(): Provider = provider
    fun getConfigProvider(): ConfigProvider = configProvider
    fun getMdidService(): MdidService = mdidService
    fun getDeviceService(): DeviceService = deviceService
    fun getInfoProvider(): InfoProvider = infoProvider
    fun getEventTracker(): EventTracker = eventTracker
    private val accountService = object : AccountService {
        override fun getDeviceId(): String? = AppBootstrap.getDeviceId(AppBootstrap.getApplication())
        override fun getToken(): String? = AppSettings.getInstance().cachedToken
        override fun getUserInfo(): UserInfo? = ServiceLocator.get(UserService::class.java)?.getUserInfo()
    }

    /** The host has no app service of its own: there is nothing to start or refresh. */
    private val appService = object : AppService {
        override fun init() {}
        override fun refresh() {}
    }

    /** The host has no sign-in of its own: the SDK's user is the one signed in, so the login is done at once. */
    private val loginProvider = object : LoginProvider {
        override fun login(context: Context, onDone: Runnable) = onDone.run()
    }

    private val basisProvider = object : BasisProvider {
        override fun isEnabled() = false
    }

    private val dataProvider = object : DataProvider {
        override fun getAdTypeName(): String? = null
    }

    interface AdService {
        /** An ad for the request, loaded and shown through the SDK's own engine. */
        fun createAd(request: AdRequest): AdComponent
    }

    interface AdProvider {
        /** An ad for the request whose events go to [listener]. */
        fun createAd(request: AdRequest, listener: AdTimingListener?): AdComponent

        /** Whether the ad source is the host's live-streaming source (the host has none). */
        fun isLiveAdSource(sourceId: String?): Boolean

        /** Shows a web page's container ad (JsonAdBridge, type 1): rendered into its request's container in the activity. */
        fun showAd(activity: Activity, params: JSONObject, ad: AdComponent)
    }

    interface AdConfig {
        /** The ad error on which a web page's pending action runs (JsonAdBridge): the ad could not be shown. */
        fun getErrorCode(): Int
    }

    private val adService = object : AdService {
        override fun createAd(request: AdRequest): AdComponent = AdWrapper(request)
    }

    private val adProvider = object : AdProvider {
        override fun createAd(request: AdRequest, listener: AdTimingListener?): AdComponent =
            AdWrapper(request).also { if (listener != null) it.setListener(listener) }

        override fun isLiveAdSource(sourceId: String?) = false

        override fun showAd(activity: Activity, params: JSONObject, ad: AdComponent) = ad.bindAndShow(activity, ad.getRequest())
    }

    private val adConfig = object : AdConfig {
        override fun getErrorCode() = AdEventListener2.SHOW_FAILED
    }

    fun getAdService(): AdService = adService
    fun getAdProvider(): AdProvider = adProvider
    fun getAdConfig(): AdConfig = adConfig
    fun getPushService(): IPushService = pushService
    fun getAccountService(): AccountService = accountService
    fun getAppService(): AppService = appService
    fun getLoginProvider(): LoginProvider = loginProvider
    fun getBasisProvider(): BasisProvider = basisProvider
    fun getDataProvider(): DataProvider = dataProvider
    fun getUserProvider(): UserProvider = userProvider
    fun getAccountProvider(): AccountService = accountService
    fun getUserService(): UserService? = ServiceLocator.get(UserService::class.java)

    /** The host's debug model for the panel: the quiz module's own (its main business service's). */
    private val debugManager = object : DebugManager {
        override fun getDebugModel(): DebugModel? = AnswerMainBusinessService().getDebugModel()
    }

    fun getDebugManager(): DebugManager = debugManager

    /** The host's own services (usage statistics, its activity store). */
    class HostProvider internal constructor() {
        private val usageUtils = object : UsageUtils {
            override fun shouldSkipNavigation() = false
            override fun onAppForeground() {}
            override fun onAppBackground() {}
        }

        private val stockDao = object : StockDao {
            override fun getActivityName(): String? = null
        }

        fun usageUtils(): UsageUtils = usageUtils
        fun stockDao(): StockDao = stockDao
    }

    companion object {
        private val instance = ComponentManager()
        private val hostProvider = HostProvider()

        fun getInstance(): ComponentManager = instance
        fun provider(): HostProvider = hostProvider
        fun getProvider(): ComponentManager = instance
    }
}
