/*
 * Keeps usage counters and an on/off flag in a named MMKV store, which each method opens again by
 * storeId. recordUsage reads, changes and writes back: loadStats parses the stored JSON into a
 * UsageRecord, the counters are updated, and saveStats writes the whole record back as JSON.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * Persistent usage statistics store backed by MMKV.
 */
object UsageStats {

    private val storeId = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val statsKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val enabledKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private fun saveStats(usageRecord: UsageRecord) {
        val mmKV = MMKV.mmkvWithID(storeId)
        if (mmKV != null) {
            mmKV.encode(statsKey, JSON.toJSONString(usageRecord))
        }
    }

    fun isEnabled(): Boolean {
        val mmKV = MMKV.mmkvWithID(storeId)
        if (mmKV != null) {
            // Returns false when the flag was never set or the store cannot be opened.
            return mmKV.decodeBool(enabledKey, false)
        }
        return false
    }

    fun loadStats(): UsageRecord? {
        val mmKV = MMKV.mmkvWithID(storeId)
        var usageLog: UsageRecord? = null
        if (mmKV != null) {
            // A missing or empty entry, or JSON that fails to parse, leaves the result null, so
            // recordUsage starts from a new UsageRecord.
            try {
                val readDate = mmKV.decodeString(statsKey, "")
                if (!TextUtils.isEmpty(readDate)) {
                    usageLog = JSON.parseObject(readDate, UsageRecord::class.java)
                }
            } catch (ex: Exception) {
            }
        }
        return usageLog
    }

    fun recordUsage() {
        var usageLog = loadStats()
        if (usageLog == null)
            usageLog = UsageRecord()
        val today = usageLog.todayCount
        val total = usageLog.totalCount
        // The daily count resets to 1 when the last use was not today, e.g. last use yesterday
        // with todayCount 7 gives 1; totalCount grows by one on each call.
        if (!DateUtils.isToday(usageLog.lastTime)) {
            usageLog.todayCount = 1
        } else {
            usageLog.todayCount = today + 1
        }
        usageLog.totalCount = total + 1
        usageLog.lastTime = System.currentTimeMillis()

        saveStats(usageLog)
    }

    fun setEnabled(enabled: Boolean) {
        val mmKV = MMKV.mmkvWithID(storeId)
        if (mmKV != null) {
            mmKV.encode(enabledKey, enabled)
        }
    }
}
