/*
 * Exposes two decoded text constants as static fields, decoded once when the class initializes.
 */
package unnamed

/**
 * 编码文本常量。
 */
class StringConstants5 {
    companion object {
        @JvmField
        val firstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
