/*
 * Sends a JSON object through Volley with its body encoded by GZEncodeUtils.aEn3, and turns the
 * reply back into JSON. parseNetworkResponse gunzips and decodes the bytes on Volley's worker
 * thread. deliverResponse then checks a status object for the success code. This class's
 * deliverError wraps each error it receives in a CommonServerError. The constructor's adapter
 * listener turns the decoded string into a JSONObject for the caller. Status objects go to
 * LogReporter, and getUrl puts the ServerHost value in front of the stored url.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.ServerHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON request whose body is encoded and whose response is decoded with GZEncodeUtils.
 */
public class EncodedJsonRequest extends com.android.volley.toolbox.JsonRequest<String> {

    /**
     * expected success code in JSON response
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Kept apart from Volley's url so getUrl can rebuild the full address and reports can show the
     * path.
     */
    private String url;
    /**
     * Plain JSON text of the body before encoding, used only for error reports and debug logs.
     */
    private String requestBody;
    private boolean useAlternateUrl = true;

    private static final String ENCODED_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public EncodedJsonRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method -1 is Volley's DEPRECATED_GET_OR_POST, which sends POST when the body is
        // non-null.
        this(-1, url, requestBody, listener, errorListener);
    }

    public EncodedJsonRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null requestBody throws NullPointerException here, before anything is sent. The
        // adapter hands a string that is not valid JSON to errorListener instead of the listener.
        super(method, url, GZEncodeUtils.aEn3(requestBody.toString()), response -> {
            if(listener != null) {
                try {
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);

        this.url = url;
        this.requestBody = requestBody.toString();
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        // A 10 second timeout, zero retries and a zero backoff multiplier, so a timed-out request
        // fails at once instead of being resent.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        if(useAlternateUrl) {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + encodeUrl();
        }
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encodeUrl();
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so the error reaches the caller as a
                // CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            } else {
                JSONObject jsonResponse = new JSONObject(response);
                if (DebugConfig.isDebug()) {
                    String log = StringDecoder.decode(new byte[]{},new byte[]{});
                    log = String.format(log, url, requestBody, jsonResponse.toString());
                    log = "\n" + log;
                }

                // getJSONObject throws when the status object is missing, which ends in the
                // ParseError branch. optInt gives 0 for a missing code, which counts as failure.
                JSONObject status = jsonResponse.getJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                int code = status.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                int error = status.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                // Only code 1 with error 0 reaches the caller's listener; for example, code 1 with
                // error 5 goes to buildServerError.
                if (code == SUCCESS_CODE && error == 0) {
                    super.deliverResponse(response);
                } else {
                    // Calls super.deliverError so the built CommonServerError is passed on as it
                    // is, not rewrapped by the override below.
                    super.deliverError(buildServerError(url, requestBody, status, response, code));
                }

                // Runs after delivery, on both the success and failure paths.
                LogReporter.getInstance().reportIfAboveThreshold(url, requestBody, status);
            }
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject status, String response, int code) {
        // Copies the error code, message and raw response into the exception, and sends the status
        // object to LogReporter before returning.
        int errorCode = status.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        String message = status.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        CommonServerError exception = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + status);
        exception.setStatus(code);
        exception.setErrorCode(errorCode);
        exception.setMessage(message);
        exception.setResponse(response);

        LogReporter.getInstance().reportJson(url, requestBody, status);
        return exception;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Builds a replacement body: a marker field set to 1, plus the server's error body parsed
        // as JSON when one came back. Failures to put or parse are swallowed, so that field is
        // simply left out.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (Exception e1) {}

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {}
        }

        // The original VolleyError is not attached; the caller only sees the JSON text built above
        // as the response.
        CommonServerError exception = new CommonServerError();
        exception.setResponse(errorJson.toString());
        super.deliverError(exception);

        if (DebugConfig.isDebug()) {
            String log = StringDecoder.decode(new byte[]{},new byte[]{});
            log = String.format(log, url, requestBody, error.toString());
            String logLine = "\n" + log;
            LogReporter.getInstance().logPlain(url, log);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decode the response body
            String rawBody = GZEncodeUtils.aDe3(FileUtils3.gunzipToString(response.data));

            // Cache headers come from the HTTP response, so Volley's cache rules still apply to
            // the decoded string.
            return Response.success(rawBody, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Chooses which of the two url prefixes getUrl uses.
     */
    /** The request's own URL, behind the server host setting when one is set (ServerHost). */
    private String encodeUrl() {
        // Plain concatenation of ServerHost.get() and the stored url, with no separator added.
        return ServerHost.get() + url;
    }

    /**
     * Chooses the branch getUrl takes. Set it before the request is queued, since Volley reads
     * getUrl when it builds the cache key and when it sends.
     */
    public void setUseAlternateUrl(boolean useAlternateUrl) {
        this.useAlternateUrl = useAlternateUrl;
    }
}
