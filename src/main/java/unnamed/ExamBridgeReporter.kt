/*
 * Pushes exam state from native code into a WebView page by serializing an exam plus extra fields
 * to JSON and loading it as a URL. reportAnswer remembers the last non-empty playUrl and stamps
 * the time whenever a new one arrives. reportResult reads that stamp to attach elapsed
 * milliseconds, so it carries timing only after reportAnswer has seen a change.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

// 通过 WebView 向页面脚本传递题目状态与考试统计：
//   记录上一次的 playUrl，变化时记下时间
//   统计时附带自变化以来经过的毫秒数
object ExamBridgeReporter {

    /**
     * Last non-empty playUrl seen by reportAnswer; it starts as a decoded constant, so the first
     * call counts as a change unless it matches that constant.
     */
    private var lastAnswer: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Time of the last playUrl change; zero means none yet, and reportResult then omits elapsed
     * time.
     */
    private var lastChangeMillis: Long = 0

    private fun logJson(prefix: String, json: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prefix +
            JsonUtils.formatJson(json.toJSONString())
    }

    fun reportAnswer(webView: WebView?, exam: ExamGroupDto.Exam?, isCorrect: Boolean) {
        // Without a view or exam nothing is sent, and neither the stored playUrl nor the timestamp
        // changes.
        if (webView == null || exam == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // A null playUrl compares as empty, so it registers as a change against any stored
        // non-empty value.
        val playUrl = exam.playUrl ?: ""
        val urlUnchanged = playUrl == lastAnswer
        if (!urlUnchanged) {
            lastChangeMillis = System.currentTimeMillis()
        }
        try {
            val examJson = JSON.toJSON(exam)
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examJson)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isCorrect)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), urlUnchanged)
            // The JSON text sits between a decoded prefix and a closing parenthesis, then is
            // loaded into the page and also passed to the tracking helper.
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // An empty or null playUrl never replaces the stored one: for a, null, a the third call is
        // unchanged again, though the null call reset the timer.
        if (!exam.playUrl.isNullOrEmpty()) {
            lastAnswer = exam.playUrl
        }
    }

    fun reportResult(
        webView: WebView?,
        exam: ExamGroupDto.Exam?,
        correct: Int,
        total: Int,
        transfer: Boolean,
        identification: Boolean,
        understanding: Boolean,
        totalResult: Boolean = false
    ) {
        if (webView == null || exam == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val examJson = JSON.toJSON(exam)
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examJson)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), correct)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), total)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), transfer)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), identification)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), understanding)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalResult)
            // Elapsed time is added only after a playUrl change; a change at 1000 ms and a result
            // at 4500 ms gives 3500.
            if (lastChangeMillis > 0) {
                val spentTime = System.currentTimeMillis() - lastChangeMillis
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), spentTime)
            }
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
