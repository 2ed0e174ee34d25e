/*
 * Posts a code to the statistic service through the shared network client and hands the JSON reply
 * or the VolleyError to the caller's lambdas. One instance, built on the Application context,
 * serves the whole process.
 */
package com.syvetor.basis.statistics

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppBootstrap
import unnamed.BaseNetworkClient

/**
 * 上报分析进度码（StatisticReporter.report）：带签名的 POST，结果交给调用方的两个回调。
 */
class StatisticNetModel private constructor(context: Context) : BaseNetworkClient(context) {

    override fun getBaseUrl(): String = "statistic"

    fun reportCode(code: Int, onSuccess: (JSONObject?) -> Unit, onError: (VolleyError) -> Unit) {
        // Each call builds a fresh session, so concurrent reports do not share request state.
        // Method 1 is Volley's POST, and the body is {"code": code}.
        createHttpSession()
            .setUrl(encryptWithBaseKey("code"))
            .setParams(JSONObject().put("code", code))
            .setMethod(1)
            .setResponseListener { response -> onSuccess(response) }
            .setErrorListener { error -> onError(error) }
            .build()
            .sendRequest()
    }

    companion object {
        @Volatile
        private var instance: StatisticNetModel? = null

        fun getInstance(): StatisticNetModel =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                instance ?: StatisticNetModel(AppBootstrap.getApplication()).also { instance = it }
            }
    }
}
