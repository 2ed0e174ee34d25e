/*
 * Measures the gap between successive logEvent calls, keeping the previous call's timestamp and a
 * running call counter in this shared singleton.
 */
package unnamed

object EventLogger {
    @JvmField
    val TAG: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private var lastTimestamp: Long = 0
    private var eventCount = 1
    fun logEvent(eventName: String) {
        val timestamp = System.currentTimeMillis()
        // A zero timestamp marks the first call; later calls measure the gap since the previous
        // one, e.g. calls at 1000 and 1250 ms give 250.
        if (lastTimestamp == 0L) {
            lastTimestamp = timestamp
            eventName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } else {
            eventCount++
            val duration = timestamp - lastTimestamp
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + eventCount + "," + eventName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + duration
        }
        lastTimestamp = timestamp
    }
}
