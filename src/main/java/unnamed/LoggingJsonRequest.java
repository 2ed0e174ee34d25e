/*
 * Builds Volley JSON requests that log their method, URL, body and tag, then pass each result on
 * to listeners. A caller fills a LoggingJsonRequest.Builder and calls build(), which hands the
 * builder to the constructor. Most of the builder's setters forward to a wrapped
 * JsonRequestSender.Builder, while its two JSON listeners stay local. buildRequest(String,
 * JSONObject) creates a TimedJsonRequest whose success and error callbacks route to
 * deliverResponse and deliverError, which log again and then call the inherited responseListener
 * or errorListener. The responseListener installed here gives one listener the JSONObject stored
 * by the no-argument buildRequest() and the other the server reply, so that method has to run
 * before a response arrives.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclass of JsonRequestSender; the method, url, params, arrayParams, retries, retryPolicy,
 * errorListener and responseListener fields it reads are inherited.
 */
public final class LoggingJsonRequest extends JsonRequestSender {
    /**
     * Holds the listener given to Builder.setCacheListener. The static getResponseListener returns
     * it, so handleResponse gives it the live server reply.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Holds the listener given to Builder.setResponseListener. The static getCacheListener returns
     * it, so it receives the stored JSONObject rather than the reply.
     */
    private final Response.Listener<JSONObject> responseListener2;
    /**
     * Last value returned by super.buildRequest(); it stays null until the no-argument
     * buildRequest runs on this instance.
     */
    private JSONObject response;
    
    /**
     * Passes the wrapped JsonRequestSender.Builder to the superclass and copies the two listeners,
     * then replaces the inherited responseListener with the listener that hands the result on.
     */
    public LoggingJsonRequest(final Builder builder) {
        super(Builder.getRequestQueue(builder));
        this.cacheListener = Builder.getCacheListener(builder);
        this.responseListener2 = Builder.getResponseListener(builder);
        // Passes the stored params and then the server response on to the builder's listeners
        this.responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Measures how long handleResponse takes; the print below runs only when the
                // elapsed milliseconds exceed the fixed constant.
                final long currentTimeMillis = System.currentTimeMillis();
                this.handleResponse(jsonObject);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1713165075465L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Called only from onResponse. A null listener is skipped. When both are set, the
            // listener for the stored object is called before the listener for the reply, because
            // the two calls run in this order.
            public void handleResponse(final JSONObject jsonObject) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (getCacheListener(LoggingJsonRequest.this) != null) {
                    // Passes getResponse, not the jsonObject argument; if the no-argument
                    // buildRequest has not run, this listener receives null.
                    getCacheListener(LoggingJsonRequest.this).onResponse(getResponse(LoggingJsonRequest.this));
                }
                if (getResponseListener(LoggingJsonRequest.this) != null) {
                    // Example: if only setCacheListener was called on the builder, the first check
                    // finds null and this call alone receives the reply.
                    getResponseListener(LoggingJsonRequest.this).onResponse(jsonObject);
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1713165075465L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }
    
    /**
     * Static accessor for the stored response field, used by the anonymous listener through the
     * outer instance.
     */
    public static JSONObject getResponse(final LoggingJsonRequest loggingJsonRequest) {
        final long currentTimeMillis = System.currentTimeMillis();
        final JSONObject response = loggingJsonRequest.response;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
    
    /**
     * Returns the cacheListener field, the one set through Builder.setCacheListener, even though
     * the method is named for the response listener.
     */
    public static Response.Listener getResponseListener(final LoggingJsonRequest loggingJsonRequest) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Response.Listener<JSONObject> loggingJsonRequest2 = loggingJsonRequest.cacheListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggingJsonRequest2;
    }
    
    /**
     * Uses the same logging sequence as the success path, then forwards to the inherited
     * errorListener if one is set. It never calls responseListener, so neither builder JSON
     * listener is told about failures.
     */
    private void deliverError(final String s, final VolleyError volleyError) {
        final long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        final StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string;
        // Null params are logged as an empty string, so toString is never called on null.
        if (this.params != null) {
            string = this.params.toString();
        }
        else {
            string = "";
        }
        LogUtil.verbose(decode, append.append(string).toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        // A null error is logged with an empty message rather than failing on getMessage.
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((volleyError != null) ? volleyError.getMessage() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Invoked by the TimedJsonRequest success callback with the tag passed to buildRequest. After
     * logging, it calls the inherited responseListener, which the constructor set to the listener
     * that hands the result on.
     */
    private void deliverResponse(final String s, final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        final StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string;
        if (this.params != null) {
            string = this.params.toString();
        }
        else {
            string = "";
        }
        LogUtil.verbose(decode, append.append(string).toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        // A null body is logged as an empty string.
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((jsonObject != null) ? jsonObject.toString() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Calling this listener is what triggers handleResponse and, through it, both builder
        // listeners.
        if (this.responseListener != null) {
            this.responseListener.onResponse(jsonObject);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns responseListener2, the listener set through Builder.setResponseListener.
     */
    public static Response.Listener getCacheListener(final LoggingJsonRequest loggingJsonRequest) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Response.Listener<JSONObject> loggingJsonRequest2 = loggingJsonRequest.responseListener2;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggingJsonRequest2;
    }
    
    /**
     * Creates the Volley request. The body jsonObject, the tag s and the inherited method, url and
     * retries go to TimedJsonRequest. Both callbacks capture s, so the later logs show which
     * request finished. This method does not add the request to any queue.
     */
    @Override
    public Request<?> buildRequest(final String s, final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Request<JSONObject> request = new TimedJsonRequest(this.method, this.url, jsonObject, s, jsonResponse -> deliverResponse(s, jsonResponse), error -> deliverError(s, error), this.retries);
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        }
        else {
            // Default when no policy is set: a 30000 ms initial timeout, 0 retries and a backoff
            // multiplier of 1.0, so a slow server fails once after 30 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // This choice affects only the log: arrayParams is printed when present, and params only
        // when arrayParams is null. The body actually sent is the jsonObject argument.
        if (this.arrayParams != null) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
        }
        else {
            final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            final StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String string;
            if (this.params != null) {
                string = this.params.toString();
            }
            else {
                string = "";
            }
            LogUtil.verbose(decode, append.append(string).toString());
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }
    
    /**
     * Stores the superclass result in response before returning it. The listener reads this stored
     * value when a reply arrives, so calling this again changes what the next reply is paired
     * with.
     */
    @Override
    public JSONObject buildRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Kept so the listener can be handed the params once the response arrives
        final JSONObject response = super.buildRequest();
        this.response = response;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713165075466L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
    
    /**
     * Collects the settings. Most setters forward into a JsonRequestSender.Builder, while the two
     * JSON listeners are kept here and read by the LoggingJsonRequest constructor through static
     * accessors.
     */
    public static class Builder
    {
        /**
         * Created from the context; method, URL, params, array params, retries, retry policy and
         * error listener are all stored on it.
         */
        private final JsonRequestSender.Builder requestQueue;
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;
        
        public Builder(final Context context) {
            this.requestQueue = JsonRequestSender.createBuilder(context);
        }
        
        /**
         * Static accessor the LoggingJsonRequest constructor uses to copy the cache listener.
         */
        public static Response.Listener getCacheListener(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            final Response.Listener<JSONObject> builder2 = builder.cacheListener;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder2;
        }
        
        /**
         * Lets the LoggingJsonRequest constructor hand the wrapped builder to the superclass.
         */
        public static JsonRequestSender.Builder getRequestQueue(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            final JsonRequestSender.Builder builder2 = builder.requestQueue;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder2;
        }
        
        /**
         * Static accessor the LoggingJsonRequest constructor uses to copy the response listener.
         */
        public static Response.Listener getResponseListener(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            final Response.Listener<JSONObject> builder2 = builder.responseListener;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder2;
        }
        
        /**
         * Forwards the policy to the wrapped builder; without one, buildRequest uses its own
         * default.
         */
        public Builder setRetryPolicy(final RetryPolicy retryPolicy) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setRetryPolicy(retryPolicy);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Stores a JSON array on the wrapped builder; buildRequest logs it in place of params when
         * it is present.
         */
        public Builder setJsonArray(final JSONArray arrayParams) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setArrayParams(arrayParams);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * This listener later receives the JSONObject stored by the no-argument buildRequest, not
         * the server reply.
         */
        public Builder setResponseListener(final Response.Listener<JSONObject> responseListener) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.responseListener = responseListener;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Sets the wrapped builder's params, which the success and error logs print.
         */
        public Builder setJsonBody(final JSONObject params) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setParams(params);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * The string becomes the request URL through setUrl.
         */
        public Builder setTag(final String url) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setUrl(url);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Each call constructs a new LoggingJsonRequest from the current settings.
         */
        public LoggingJsonRequest build() {
            final long currentTimeMillis = System.currentTimeMillis();
            final LoggingJsonRequest loggingJsonRequest = new LoggingJsonRequest(this);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loggingJsonRequest;
        }
        
        /**
         * Forwards to the wrapped builder's error listener, which deliverError calls after
         * logging.
         */
        public Builder setErrorListener(final Response.ErrorListener errorListener) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setErrorListener(errorListener);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * This listener receives the live server reply in handleResponse.
         */
        public Builder setCacheListener(final Response.Listener<JSONObject> cacheListener) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * The int is forwarded to setRetries and becomes the retries value passed to
         * TimedJsonRequest.
         */
        public Builder setMethod(final int retries) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setRetries(retries);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * The int is forwarded to setMethod and becomes the request method passed to
         * TimedJsonRequest.
         */
        public Builder setTimeout(final int method) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.requestQueue.setMethod(method);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1713165075466L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
