/*
 * Groups five UI text strings, each decoded by StringDecoder once when the object first loads;
 * @JvmField exposes them to Java as static fields.
 */
package unnamed

object Labels {
    @JvmField
    val TITLE = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val SUBTITLE = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val HINT = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val BUTTON_TEXT = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val CAPTION = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
