/*
 * Holds a name and age; toString joins decoded fragments with both fields and a closing
 * parenthesis.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class AnswerTestBean (val name : String = "", val age : Int = 0){
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$name${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$age)"
    }
}
