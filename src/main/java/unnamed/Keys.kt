/*
 * Holds two key strings, each decoded once by StringDecoder at companion initialisation and
 * exposed to Java as static fields.
 */
package unnamed

class Keys {


    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val KEY_SECONDARY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
