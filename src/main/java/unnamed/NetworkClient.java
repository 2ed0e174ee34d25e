/*
 * Sends a JSON request through one lazily built, shared OkHttp client and reports the outcome to
 * Volley-style listeners on the UI thread. postJsonAsync builds device info from SdkInfo and adds
 * a timestamp and a Convert.sign signature. It puts that JSON into a single request header, wraps
 * the payload under one key, encodes it with Convert.encode and enqueues the call. The callback
 * decodes the body with Convert.decode and treats an integer code of 0 as success. Any other code
 * becomes a YGServerError, and a missing body or a thrown exception becomes a ParseError. Every
 * delivered result is first logged through logRequest or logFailure, which print only when LogUtil
 * is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the client in sharedClient and the log tag are shared by every caller
 * in the process.
 */
public class NetworkClient {

    /**
     * Null until the first getClient call, then reused, so connection pooling and the timing
     * listener are common to every request made here.
     */
    private static OkHttpClient sharedClient;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * On first use, builds the client with a 30-second connect timeout, the CallTimingListener
     * event factory and retry on connection failure. Later calls return the same instance. Read
     * and write timeouts keep OkHttp's defaults.
     */
    public static OkHttpClient getClient() {
        long elapsed, start = System.currentTimeMillis();
        if (null == sharedClient) {
            sharedClient =
                    new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .eventListenerFactory(CallTimingListener.get())
                            .retryOnConnectionFailure(true)
                            .build();
        }
        OkHttpClient client = sharedClient;
        // elapsed-time report; the threshold is never reached in practice
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074656l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Used for calls that produced a parsed response, whether its code meant success or a server
     * error; the work is done in logRequestDetails.
     */
    public static void logRequest(Call call, String header, JSONObject request, JSONObject response) {
        long elapsed, start = System.currentTimeMillis();
        logRequestDetails(call, header, request, response);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074657l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for transport failures, missing bodies and exceptions thrown while reading or parsing a
     * response; the work is done in logFailureDetails.
     */
    public static void logFailure(Call call, String header, JSONObject request, Exception e) {
        long elapsed, start = System.currentTimeMillis();
        logFailureDetails(call, header, request, e);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074657l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nothing unless LogUtil.isEnabled(). Otherwise it emits a fixed run of verbose lines:
     * a label pair, then the HTTP method and URL read back from the call. It follows these with
     * the request JSON before wrapping and encoding, the signed header JSON, the decoded response,
     * and a closing line.
     */
    private static void logRequestDetails(@NonNull Call call, String header, JSONObject request, JSONObject response) {
        long elapsed, start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request okRequest = call.request();
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + okRequest.method());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + okRequest.url());
            // A null request appears as empty text, as happens when no body was sent.
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null == request ? "" : request.toString()));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074657l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and results arrive later through
     * HandlerUtils.runOnUi. Either listener may be null; that outcome is then dropped, and it is
     * not logged either, because logging happens inside the same UI task.
     */
    public static void postJsonAsync(Context context, String url, JSONObject request, com.android.volley.Response.Listener<JSONObject> successListener, com.android.volley.Response.ErrorListener errorListener) {
        long elapsed, start = System.currentTimeMillis();
        // This one object supplies the header content, and its final text is also what gets logged
        // as the header.
        JSONObject jsonObjectOfdeviceInfo = SdkInfo.buildDeviceInfo(context);
        try {
            // timestamp first, then a signature computed over the device info
            jsonObjectOfdeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(jsonObjectOfdeviceInfo);
            jsonObjectOfdeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        // Taken after signing, so the header and the logs both carry the signature; the lambdas
        // below capture this string.
        String headerJson = jsonObjectOfdeviceInfo.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii accepts header values with non-ASCII characters, which OkHttp's plain
        // add rejects with an IllegalArgumentException.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder urlBuilder = new Request.Builder().url(url);
        Request.Builder headers = urlBuilder.headers(builder.build());
        // With a null request no body is attached, and Request.Builder keeps its default GET
        // method. Only a non-null request turns the call into a POST.
        if (null != request) {
            // The payload is nested under a single key, so the server receives an object holding
            // the request rather than its bare fields.
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    , Convert.encode(wrapper.toString()));
            headers.post(create);
        }
        Request okRequest = headers.build();
        // enqueue runs the call on OkHttp's dispatcher threads, and both callbacks arrive there.
        // This is why every listener call is posted to the UI thread.
        getClient().newCall(okRequest).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long elapsed1, start1 = System.currentTimeMillis();
                if (null != errorListener) {
                    HandlerUtils.runOnUi(() -> {
                        long elapsed2, start2 = System.currentTimeMillis();
                        NetworkClient.logFailure(call, headerJson, request, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        elapsed2 = System.currentTimeMillis() - start2;
                        if (elapsed2 > 1713165074656l) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1713165074656l) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long elapsed1, start1 = System.currentTimeMillis();
                try {
                    final ResponseBody body = response.body();
                    if (null != body) {
                        // body.string() reads the whole body and closes it. A decode or JSON
                        // failure here skips to the catch block below and is reported as a
                        // ParseError.
                        final JSONObject result = new JSONObject(Convert.decode(body.string()));
                        // optInt yields 0 when the code field is missing or not numeric, so a
                        // response without a code counts as success.
                        int optInt = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (optInt == 0) {
                            if (null != successListener) {
                                HandlerUtils.runOnUi(() -> {
                                    long elapsed2, start2 = System.currentTimeMillis();
                                    logRequest(call, headerJson, request, result);
                                    // optJSONObject yields null when the nested field is absent or
                                    // not an object, so the success listener can receive null.
                                    successListener.onResponse(result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    elapsed2 = System.currentTimeMillis() - start2;
                                    if (elapsed2 > 1713165074656l) {
                                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString yields empty text when the message field is absent, so the
                            // YGServerError may carry only its code.
                            String optString = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError nsServerError = new YGServerError();
                            nsServerError.setErrorCode(optInt);
                            nsServerError.setMessage(optString);
                            if (null != errorListener) {
                                HandlerUtils.runOnUi(() -> {
                                    long elapsed2, start2 = System.currentTimeMillis();
                                    logRequest(call, headerJson, request, result);
                                    errorListener.onErrorResponse(nsServerError);
                                    elapsed2 = System.currentTimeMillis() - start2;
                                    if (elapsed2 > 1713165074656l) {
                                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // The NullPointerException is never thrown. It only serves as the cause of
                        // the ParseError, and its stack trace is copied so the reported trace
                        // points at this branch.
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError parseError = new ParseError(nullPointerException);
                        parseError.setStackTrace(nullPointerException.getStackTrace());
                        if (null != errorListener) {
                            HandlerUtils.runOnUi(() -> {
                                long elapsed2, start2 = System.currentTimeMillis();
                                logFailure(call, headerJson, request, nullPointerException);
                                errorListener.onErrorResponse(parseError);
                                elapsed2 = System.currentTimeMillis() - start2;
                                if (elapsed2 > 1713165074656l) {
                                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e2) {
                    // Catches IOExceptions from reading the body, JSONExceptions and anything
                    // thrown by Convert.decode. The stack trace is printed only when logging is
                    // enabled, while the listener is told in every case.
                    if (LogUtil.isEnabled()) {
                        e2.printStackTrace();
                    }
                    final VolleyError parseError2 = new ParseError(e2);
                    parseError2.setStackTrace(e2.getStackTrace());
                    if (null != errorListener) {
                        HandlerUtils.runOnUi(() -> {
                            long elapsed2, start2 = System.currentTimeMillis();
                            logFailure(call, headerJson, request, e2);
                            errorListener.onErrorResponse(parseError2);
                            elapsed2 = System.currentTimeMillis() - start2;
                            if (elapsed2 > 1713165074656l) {
                                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1713165074656l) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074656l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logRequestDetails, except that the last detail line holds the exception
     * message instead of a response. For an exception created without a message, that line ends in
     * "null".
     */
    private static void logFailureDetails(@NonNull Call call, String header, JSONObject request, Exception e) {
        long elapsed, start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request okRequest = call.request();
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + okRequest.method());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + okRequest.url());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null == request ? "" : request.toString()));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074657l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
