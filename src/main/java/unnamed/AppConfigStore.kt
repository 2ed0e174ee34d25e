/*
 * Keeps one string in a single shared instance, cached in memory and in an MMKV store under
 * STORE_NAME and STORE_KEY. loadValue reads the memory copy first and goes to MMKV only while that
 * copy is empty. saveValue writes non-empty values to both places. addListener fills the store
 * from the component provider when nothing is stored, then hands the current value to the caller.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

// Keeps a string value cached in memory and in MMKV, falling back to the
// component provider when nothing is stored yet, and opens an ARouter page
// carrying routePath when routePath is set.
class AppConfigStore private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val loading = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Empty means not yet loaded, so every loadValue call reads MMKV again until a non-empty value
     * turns up.
     */
    private var cachedValue: String = ""

    companion object {
        @JvmField
        val STORE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val STORE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val INSTANCE: AppConfigStore = Holder.instance
    }

    /**
     * The instance is built once, when Holder is first initialized, and JVM class initialization
     * makes that thread-safe.
     */
    object Holder {
        val instance: AppConfigStore = AppConfigStore()
    }

    /**
     * Returns the provider's value, or an empty string when it gives null.
     */
    private fun fetchComponentValue(): String {
        return ComponentManager.Companion.getInstance()
            .getProvider()
            .getValue() ?: ""
    }

    fun addListener(listener: (String) -> Unit) {
        // saveValue drops empty input, so a null or empty provider value leaves the store empty
        // and the listener gets an empty string.
        if (loadValue().isEmpty()) {
            val value = ComponentManager.Companion.getInstance()
                .getProvider()
                .getValue()
            saveValue(value ?: "")
        }
        val value = loadValue()
        // The listener runs at once, on the caller's thread.
        listener(value)
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun openRoute() {
        if (routePath.isEmpty()) return
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
            .navigation()
    }

    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            // Memory is set before MMKV, so loadValue in this process sees the value even before
            // the write persists.
            cachedValue = value
            MmkvManager.getInstance().getStore(STORE_NAME).encode(STORE_KEY, value)
        }
    }

    fun loadValue(): String {
        if (cachedValue.isEmpty()) {
            // For example, if MMKV holds "abc", the first call caches it and later calls return
            // "abc" without reading MMKV.
            cachedValue = MmkvManager.getInstance().getStore(STORE_NAME).decodeString(STORE_KEY, "") ?: ""
        }
        return cachedValue
    }
}
