/*
 * Keeps three group strings on one lazily created shared instance and reports whether the current
 * CodeChecksum.currentCheckDigit() value, as text, matches any piece of a group string split by a
 * decoded pattern. Each of the three group checks passes one stored field to isInTestGroup, so it
 * returns false until a caller sets that field.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.CodeChecksum
import unnamed.StringDecoder

class UserGroupTestManager private constructor() {

    companion object {
        val instance: UserGroupTestManager by lazy { UserGroupTestManager() }
    }

    var primaryGroup: String? = null
    var secondaryGroup: String? = null
    var tertiaryGroup: String? = null

    fun isPrimaryGroupTest(): Boolean {
        return isInTestGroup(primaryGroup)
    }

    fun isSecondaryGroupTest(): Boolean {
        return isInTestGroup(secondaryGroup)
    }

    fun isTertiaryGroupTest(): Boolean {
        return isInTestGroup(tertiaryGroup)
    }

    // 当前分组值是否在拆分后的分组列表中
    fun isInTestGroup(groups: String?): Boolean {
        // Null or empty input returns false before any split is tried.
        if (groups == null || TextUtils.isEmpty(groups)) return false
        val activeGroup: String = CodeChecksum.currentCheckDigit().toString()
        try {
            // Trailing empty pieces are dropped, and any exception from decoding, building the
            // pattern or splitting returns false instead of propagating.
            val groupList = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .split(groups, 0)
                .dropLastWhile { it.isEmpty() }
            for (group in groupList) {
                if (activeGroup == group) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }
}
