/*
 * Holds a prefix string, decoded by StringDecoder when the object first loads.
 */
package unnamed

object Tags {


    @JvmField
    val PREFIX = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
