/*
 * Sends JSON by POST through one lazily built OkHttpClient and reports the outcome to Volley-style
 * success and error listeners. postRequest can pass the body through GZEncodeUtils.aEn3 before it
 * enqueues the call. The callback parses the reply, decoding it when encryption was requested, and
 * reads a status and a code from a nested object. Only status 1 with code 0 reaches the success
 * listener. Transport failures, missing bodies, parse failures and every other status/code pair
 * become CommonServerError objects for the error listener, which OkHttp calls on its own worker
 * thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientUtils {
    /**
     * Built by getClient on first use and reused for every later request.
     */
    private static OkHttpClient client;
    /**
     * Same value as the status that postRequest treats as success.
     */
    public static final int CODE_SUCCESS = 1;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});



    /**
     * Public entry to createServerError; data must be non-null, because its fields are read
     * directly.
     */
    public static CommonServerError buildServerError(JSONObject data, String response, int status) {
        return createServerError(data, response, status);
    }


    /**
     * Delegates to logRequest, which does nothing unless DebugConfig reports debug mode.
     */
    public static void logResponse(Call call, JSONObject json, JSONObject response) {
        logRequest(call, json, response);
    }




    /**
     * In debug mode, reads the request back from the call and assembles method, URL, body and
     * response strings; a null json becomes an empty string instead of throwing.
     */
    private static void logRequest(@NonNull Call call, JSONObject json, JSONObject response) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String jsonStr=StringDecoder.decode(new byte[]{}, new byte[]{})+(json ==null ? "" : json.toString());
            String res=StringDecoder.decode(new byte[]{}, new byte[]{})+response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Mirrors logRequest but appends the exception message, so e must be non-null when debug mode
     * is on.
     */
    private static void logError(@NonNull Call call, JSONObject json, Exception e) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String jsonStr=StringDecoder.decode(new byte[]{}, new byte[]{})+(json ==null ? "" : json.toString());
            String error=StringDecoder.decode(new byte[]{}, new byte[]{})+ e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

  public static void logFailure(Call call, JSONObject result, Exception e) {
        logError(call, result, e);
    }
    /**
     * Connect timeout is ten seconds and OkHttp retries failed connections; other timeouts keep
     * the library defaults.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
    /**
     * Returns the enqueued Call so callers can cancel it; either listener may be null, and then
     * that outcome is only logged.
     */
    public static Call postRequest(boolean encrypt, String url, final JSONObject json, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        final Request.Builder builder = new Request.Builder().url(url);
        // With a null json the builder keeps OkHttp's default GET method, so no body is sent.
        if (json != null) {
            final MediaType parse = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same encrypt flag later decides whether the reply text is decoded before
            // parsing.
            builder.post(encrypt ? RequestBody.create(parse, GZEncodeUtils.aEn3(json.toString())) : RequestBody.create(parse, json.toString()));
        }
        final Request build = builder.build();
        final Call call = getClient().newCall(build);
        // enqueue returns at once; both callback methods run later on an OkHttp worker thread, not
        // the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException ex) {
                logFailure(call, json, ex);
                // IOExceptions such as timeouts are wrapped, with the exception text stored as the
                // error's response.
                if (errorListener != null) {
                    final CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(ex.toString());
                    errorListener.onErrorResponse(commonServerError);
                }
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                CommonServerError commonServerError = null;
                final ResponseBody body = response.body();
                if (body != null) {

                    int code = 0;
                    int status = 0;
                    JSONObject result = null;
                    JSONObject optJSONObject = null;
                    try {
                        final String string = body.string();
                        if (encrypt) {
                            // plain JSON responses are used as they are, anything else is decrypted first
                            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && string.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                result = new JSONObject(string);
                            }
                            else {
                                try {
                                    // If the decoded text is not valid JSON, the raw string is
                                    // parsed instead; a failure there falls to the outer catch.
                                    result = new JSONObject(GZEncodeUtils.aDe3(string));
                                }
                                catch (JSONException ex) {
                                    result = new JSONObject(string);
                                }
                            }
                        }
                        else {
                            result = new JSONObject(string);
                        }
                        // getJSONObject throws when the nested object is missing, which turns even
                        // a parsed reply into an error; status and code default to 0 when absent.
                        optJSONObject = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    }
                    catch (Exception ex) {
                        // Keeps the parsed JSON as the message when there is one, otherwise the
                        // exception text, so a reply that parsed but lacked the nested object
                        // still shows its content.
                        commonServerError = new CommonServerError();
                        if (result != null) {
                            commonServerError.setMessage(result.toString());
                        }
                        else {
                            commonServerError.setMessage(ex.getMessage());
                        }
                    }
                    if (commonServerError != null) {
                        logFailure(call, json, commonServerError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(commonServerError);
                        }
                    }
                    else if (status == 1 && code == 0) {
                        logResponse(call, json, result);
                        if (successListener != null) {
                            successListener.onResponse(result);
                        }
                    }
                    else {
                        logResponse(call, json, result);
                        if (errorListener != null) {
                            // optJSONObject is non-null here, because getJSONObject would have
                            // thrown and set commonServerError otherwise.
                            final CommonServerError commonServerError3 = buildServerError(optJSONObject, result.toString(), status);
                            errorListener.onErrorResponse(commonServerError3);
                        }
                    }
                }
                else {
                    // The HTTP status code is never read; a body-less response is an error and any
                    // body is judged only by its JSON.
                    commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, json, commonServerError);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(commonServerError);
                    }
                }
            }
        });
        return call;
    }
    /**
     * Shortcut that encrypts the request body and decodes the reply.
     */
    public static Call postEncrypted(String url, JSONObject json, final com.android.volley.Response.Listener<JSONObject> successListener,final com.android.volley.Response.ErrorListener errorListener){
        return postRequest(true,url,json,successListener,errorListener);
    }
    /**
     * Takes the error code and message from data, uses a prefix plus data's JSON as the exception
     * text and the caller's status as the status.
     */
    private static CommonServerError createServerError(JSONObject data, String response, int status) {
        int optInt = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optString = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(optInt);
        commonServerError.setMessage(optString);
        commonServerError.setResponse(response);
        return commonServerError;
    }
}
