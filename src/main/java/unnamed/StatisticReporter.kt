/*
 * Sends a numeric code to the statistics backend only when it is higher than the last code
 * reported successfully. report gets the stored code from readCount, which loads it from the
 * default MMKV store and then serves it from cachedCount. StatisticNetModel sends the request and
 * calls back into onSuccess or onError. Only onSuccess calls saveCount, which updates both the
 * cache and MMKV.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {


    @JvmField
    val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val COUNT_KEY = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    const val CODE_FAILED: Int = -1
    const val CODE_PENDING: Int = -2
    const val CODE_SKIPPED: Int = -3
    const val CODE_TIMEOUT: Int = -4

    // -5 means the stored value has not been read yet
    private var cachedCount: Int = -5

    /**
     * A failed request leaves the stored code unchanged, so the same code can be sent again later.
     */
    private fun onError(code: Int, err: VolleyError) {
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
    }


    private fun onSuccess(code: Int, result: JSONObject?) {
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
        saveCount(code)
    }

    private fun saveCount(code: Int) {
        // The cache is set first, so readCount sees the new code even when defaultMMKV returns
        // null.
        cachedCount = code
        val dataProvider = MMKV.defaultMMKV()
        if (dataProvider != null) {
            dataProvider.putInt(COUNT_KEY, code)
        }
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
    }

    private fun readCount(): Int {
        // -5 is both the unread marker and the MMKV default, so when nothing is stored or no store
        // opens, each call queries again.
        if (cachedCount == -5) {
            val dataProvider = MMKV.defaultMMKV()
            cachedCount = if (dataProvider != null) dataProvider.getInt(COUNT_KEY, -5) else -5
        }
        val cnt = cachedCount
        return cnt
    }


    // 分析 code 上报结果--只报告一次
    fun report(code: Int) {
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code +
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + readCount()
        // Codes equal to or below the stored one are skipped: with 3 stored, report(3) returns
        // while report(4) is sent; with nothing stored (-5), even CODE_TIMEOUT is sent.
        if (code <= readCount()) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        }
        try {
            StatisticNetModel.Companion.getInstance().reportCode(
                code,
                { result -> onSuccess(code, result) },
                { err -> onError(code, err) })
        } catch (ex: Exception) {
            ex.stackTrace
            val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + ex
        }
    }
}
