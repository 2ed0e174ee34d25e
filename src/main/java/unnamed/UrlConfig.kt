package unnamed

// Classe unica che contiene costanti stringa, in parte precedute dal canale
object UrlConfig {
    val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val PREFIXED_TEXT_A = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val PREFIXED_TEXT_B = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val PREFIXED_TEXT_C = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
