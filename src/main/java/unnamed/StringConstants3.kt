/*
 * Groups decoded string constants and two integer constants under one outer class, using companion
 * objects so each value acts as a static field. The outer companion and the nested KeyStrings
 * companion belong to separate classes, so each is initialized on its own first access: reading a
 * KEY_n value runs the thirty-one KeyStrings decode calls but not the outer CONSTANT_TEXT decode,
 * and the reverse. No value depends on another, so callers need no particular order.
 */
package unnamed

// Classe che raccoglie costanti stringa decodificate all'avvio
class StringConstants3 {

    companion object {
        // Costante stringa generica
        @JvmField
        val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Costanti stringa
    class KeyStrings {
        /**
         * All thirty-one keys are decoded together, in declaration order, the first time any
         * member of KeyStrings is touched. An exception thrown by any one decode call stops the
         * class from initializing, which leaves every key unusable.
         */
        companion object {
            @JvmField
            val KEY_1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_7 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_9 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    // Costanti numeriche
    class FlagConstants {
        /**
         * VALUE_ONE and VALUE_TWO are compile-time constants copied into each caller at build
         * time, so a change here reaches already compiled callers only after they are rebuilt.
         */
        companion object {
            const val VALUE_ONE = 1
            const val VALUE_TWO = 2
        }
    }
}
