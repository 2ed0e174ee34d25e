package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.AppBootstrap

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

    interface EventTracker {
        fun track(eventName: String, params: JSONObject?)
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

    fun getProvider(): Provider = provider
    fun getConfigProvider(): ConfigProvider = configProvider
    fun getMdidService(): MdidService = mdidService
    fun getDeviceService(): DeviceService = deviceService
    fun getInfoProvider(): InfoProvider = infoProvider
    fun getEventTracker(): EventTracker = eventTracker
    fun getPushService(): IPushService = pushService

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
    }
}
