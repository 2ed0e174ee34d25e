package unnamed

// Classe che contiene una costante stringa
class MarkerStrings {

    companion object {
        @JvmField
        val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
