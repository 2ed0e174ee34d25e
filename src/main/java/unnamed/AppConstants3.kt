/*
 * Holds one label string, decoded by StringDecoder when the companion initialises.
 */
package unnamed

class AppConstants3 {


    companion object {
        val label = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
