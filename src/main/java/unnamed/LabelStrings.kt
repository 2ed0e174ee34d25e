/*
 * Holds four strings, each decoded by StringDecoder once when LabelStrings is first accessed, and
 * exposed to Java as plain static fields through @JvmField.
 */
package unnamed

// Classe unica che contiene costanti stringa
object LabelStrings {
    @JvmField
    val CONSTANT_TEXT_A = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONSTANT_TEXT_B = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONSTANT_TEXT_C = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONSTANT_TEXT_D = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
