/*
 * Sends JSON requests through Volley to a path appended to the host from ServerHost, gunzips each
 * response body before parsing it, and checks a nested status object before handing the result on.
 * Volley calls parseNetworkResponse first to turn bytes into a JSONObject, then deliverResponse,
 * which passes the response to the listener only when the nested code is 1 and ret is 0, and
 * otherwise builds a CommonServerError through buildServerError and delivers that instead. The url
 * and requestBody fields are kept only for logging and reporting. Each instance gets a
 * single-attempt retry policy with a ten-second timeout.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.ServerHost;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestTask extends JsonObjectRequest {

    /**
     * Same value as Volley's Request.Method.POST.
     */
    public static final int METHOD_POST = 1;

    private String url;
    private String requestBody;

    private boolean debugMode = false;

    public JsonRequestTask(int method, String url, JSONObject params, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
        this.url = url;
        // A null params becomes "{}" here so logs never see null, but the body actually sent is
        // still built by JsonObjectRequest from the original params.
        this.requestBody = (params != null ? params : new JSONObject()).toString();
        addDefaultRetryPolicy();
    }


    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public JsonRequestTask(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Volley's JsonObjectRequest picks GET when jsonRequest is null and POST otherwise.
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        // Only this constructor logs the outgoing body.
        LogBridge.reportInfo(jsonRequest.toString());

        addDefaultRetryPolicy();
    }

    public static JsonRequestTask createDebugRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) {
        JsonRequestTask request = new JsonRequestTask(url, jsonRequest, listener, errorListener);
        request.setDebugMode(true);
        return request;
    }

    @Override
    public String getUrl() {
        // Concatenates a decoded prefix, ServerHost.get() and the url given to the constructor, so
        // that url is a path relative to the host.
        return debugMode ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ServerHost.get() + super.getUrl() :
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ServerHost.get() + super.getUrl();
    }

    /**
     * @return 用于抛出异常
     */
    public static CommonServerError buildServerError(String url, String requestBody,
                                                     JSONObject rawResponse, JSONObject errorObject, int status) {
        // opt methods give 0 and "" for missing keys, so an absent code is never treated as
        // success.
        int errCode = errorObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorInfo = errorObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Code 4 also shows the server message as a toast on the application context before the
        // error is built.
        if (errCode == 4) {
            ToastUtils2.showMessage(AppHelper.getApplication(), errorInfo);
        }
        // In deliverResponse the status argument is the same errCode, so a response with code 7
        // yields status 7 and errorCode 7.
        CommonServerError volleyError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorObject.toString());
        volleyError.setStatus(status);
        volleyError.setErrorCode(errCode);
        volleyError.setMessage(errorInfo);


        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + "   " + errorInfo + "   " + url);
        }

        // Every server error is reported with url, body and raw response, whether or not debug is
        // on.
        LogReporter.getInstance().reportJson(url, requestBody, rawResponse);
        return volleyError;
    }

    private void addDefaultRetryPolicy() {
        // 10000 ms initial timeout, 0 retries, backoff multiplier 0: a request fails after one
        // attempt.
        RetryPolicy policy = new DefaultRetryPolicy(
                10000,
                0,
                0f);

        setRetryPolicy(policy);
    }

    /**
     * 解析请求结果
     */
    @Override
    public void deliverResponse(JSONObject response) {
        try {
            LogBridge.reportInfo(response.toString());
            if (DebugConfig.isDebug()) {
                String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());

            }
            // getJSONObject throws when the nested object is missing, which the catch turns into a
            // ParseError.
            JSONObject base = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errCode = base.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ret defaults to 0 when absent; code 1 with ret 0 succeeds, while code 1 with ret 2
            // is delivered as an error with status 1.
            int errRet = base.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (errCode == 1 && errRet == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildServerError(url, requestBody, response, base, errCode);
                super.deliverError(error);
            }
            if (DebugConfig.isDebug()) {
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (status > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + "   " + getUrl());
                }
            }
            // Runs after delivery on both the success and server-error paths.
            LogReporter.getInstance().reportIfAboveThreshold(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener is called before debug logging runs.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());


            LogReporter.getInstance().logPlain(url, info);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Every body is gunzipped; any exception, such as a body that is not gzip or not valid
            // JSON, becomes a ParseError.
            String jsonString = FileUtils3.gunzipToString(response.data);
            JSONObject jsonResponse = new JSONObject(jsonString);
            return Response.success(jsonResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
