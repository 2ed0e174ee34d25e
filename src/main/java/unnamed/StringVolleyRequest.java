/*
 * Builds Volley string GET requests for the ApiRequest framework and routes their outcome back to
 * caller callbacks. A caller gets a Builder from createBuilder, which binds it to the background
 * request queue, and then calls build or newRequest, which rejects a builder whose url is null.
 * createRequest wires Volley listeners that carry the caller's name into handleResponse or
 * handleError. Those handlers read inherited request state (method, url, params and the two
 * callbacks), log it when logging is on, and then forward the result to the matching callback if
 * one is set.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The second type argument, String, is the result type: success callbacks receive Volley's
 * response body as a String.
 */
public final class StringVolleyRequest extends ApiRequest<StringVolleyRequest, String> {

    /**
     * All request state comes from the builder through the ApiRequest constructor; this class adds
     * no fields of its own.
     */
    public StringVolleyRequest(ApiRequest.Builder<StringVolleyRequest, String> builder) {
        super(builder);
    }

    /**
     * The request is returned unqueued; the name is captured by both listeners so log lines from
     * either handler show which call produced them.
     */
    @Override
    public Request<?> createRequest(final String name, final JSONObject object) {
        long startTime = System.currentTimeMillis();

        final Response.Listener<String> responseListener =
                response -> handleResponse(name, response);

        final Response.ErrorListener errorListener =
                error -> handleError(name, error);

        // The HTTP verb is fixed to GET here, so the inherited method value only ever shows up in
        // the log output.
        final StringRequest request =
                new StringRequest(Request.Method.GET, url, responseListener, errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Called on Volley's error path; it logs the request context and then hands the original
     * VolleyError, unchanged, to the caller.
     */
    private void handleError(String name, VolleyError error) {
        long startTime = System.currentTimeMillis();

        // Every log line is skipped unless logging is enabled; a null params or null error is
        // logged as an empty string so string concatenation never sees them.
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString(): ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage(): ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The error callback is optional; when it is null, the failure is only visible in the log,
        // if logging is on.
        if (errorCallback != null) {
            errorCallback.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of handleError: it logs the same request context plus the raw body, then
     * passes that body on.
     */
    private void handleResponse(String name, String response) {
        long startTime = System.currentTimeMillis();

        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString(): ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response: ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The body reaches the callback exactly as Volley delivered it; no parsing happens here.
        if (successCallback != null) {
            successCallback.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every builder made here shares the background queue from VolleyManager, so requests built
     * from it are meant for that queue.
     */
    public static ApiRequest.Builder<StringVolleyRequest, String> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(context, VolleyManager.getBackgroundQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Extends the raw ApiRequest.Builder, so build's declared return type is the raw ApiRequest;
     * call newRequest to get a typed StringVolleyRequest.
     */
    public static class Builder extends ApiRequest.Builder {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to newRequest, so a null url makes build throw as well.
         */
        @Override
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            StringVolleyRequest request = newRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * The url is the only field checked: a builder with a url and no callbacks or params still
         * produces a request.
         */
        public StringVolleyRequest newRequest() {
            long startTime = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074641L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }

            // Passes this builder to the constructor so the new request takes its settings from
            // it.
            StringVolleyRequest request = new StringVolleyRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}
