/*
 * Exposes one name string, decoded by StringDecoder at companion initialisation.
 */
package unnamed

class Names {


    companion object {
        @JvmField
        val NAME = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
