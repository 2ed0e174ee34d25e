/*
 * Holds an optional flag; whenPresent runs the callback only once it is set.
 */
package unnamed

// 保存一个可空布尔值，有值时以该值执行回调。
object PendingBoolean {
    var pendingValue: Boolean? = null

    fun whenPresent(block: (Boolean) -> Unit) {
        pendingValue?.let { block(it) }
    }
}
