/*
 * Maps animation progress through a cube-root curve centred on 0.5, so motion is slow near both
 * ends and fastest through the midpoint.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

// Classe che implementa l'interpolatore personalizzato per animazioni
class SmoothInterpolator : AccelerateDecelerateInterpolator() {

    override fun getInterpolation(input: Float): Float {
        // Inputs at or below 0 return 0, and anything the other branches miss, including values
        // above 1 and NaN, returns 1. If the helpers multiply and divide as named, 0.25 gives
        // about 0.5 - 0.6312*0.63 = 0.10, and 0.75 gives about 0.90.
        val result = when {
            input <= 0 -> 0f
            input < 0.5f -> 0.5f + BigDecimalUtils.multiplyDoubles(0.6312, BigDecimalUtils.multiplyDoubles(-1.0, Math.pow(0.5 - input, BigDecimalUtils.divideDoubles(1.0, 3.0)))).toFloat()
            input == 0.5f -> 0.5f
            input in 0.5f..1f -> 0.5f + BigDecimalUtils.multiplyDoubles(0.6312, Math.pow(input - 0.5, BigDecimalUtils.divideDoubles(1.0, 3.0))).toFloat()
            else -> 1f
        }

        // Messaggio di debug costruito ma non usato
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sb = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(input).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(result).toString()
        return result
    }
}
