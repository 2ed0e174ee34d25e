/*
 * Builds Volley requests that carry common device reporting data alongside a caller-supplied body.
 * A subclass Builder collects the callbacks, queue and body, and build() hands it to the
 * constructor, which copies its fields. send() then asks the subclass's createRequest for a
 * Request, passing the signed device-info string from toJsonString and the body from
 * getRequestBody, and queues the result.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求封装，提供了一些通用的上报参数
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public Response.Listener<U> successCallback;
    public int method;
    public int priority;
    public Response.ErrorListener errorCallback;
    public boolean shouldCache;
    public Context context;
    public RetryPolicy retryPolicy;
    public int maxRetries;
    public RequestQueue requestQueue;

    /**
     * Subclasses build the concrete Request from two arguments: send fills the first with
     * toJsonString(false) and the second with the wrapped body from getRequestBody.
     */
    public abstract Request<?> createRequest(String url, JSONObject requestBody);

    /**
     * Copies the builder's fields one by one; maxRetries has no builder counterpart, so it stays
     * 0.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successCallback = builder.successCallback;
        this.errorCallback = builder.errorCallback;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.priority = builder.priority;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Starts from device info for the context and stamps it with the synced time. It then encodes
     * that object with the log or the normal encoder and stores the result back into the same
     * object under a second key. Because encoding runs before that second put, the encoded text
     * never contains itself. Signing runs last, once both added fields are present, and the signed
     * object is then serialized. Any put can throw JSONException, which send catches.
     */
    public String toJsonString(boolean isForLog) throws JSONException {
        JSONObject deviceInfo = SdkInfo.buildDeviceInfo(context); // 获取设备信息
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeUtil.getSyncedTime());
        String encrypted;
        if (isForLog) {
            encrypted = Convert.encodeForLog(deviceInfo);
        } else {
            encrypted = Convert.encode(deviceInfo);
        }
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
        RequestSigner.addSignature(deviceInfo);
        return deviceInfo.toString();
    }

    public static abstract class Builder<T extends ApiRequest<T, U>, U> {
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public Response.Listener<U> successCallback;
        /**
         * 1 is Volley's Request.Method.POST, so requests are POST unless setMethod changes it.
         */
        public int method = 1;
        public Response.ErrorListener errorCallback;
        public boolean shouldCache;
        public Context context;
        public RetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public int priority = 1;
        public abstract T build();

        /**
         * Caching is on by default, and the other fields stay null or at their initial values
         * until set. Each setter returns this so calls can be chained before build().
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setParamArray(JSONArray params) {
            this.paramArray = params;
            return this;
        }

        public Builder<T, U> setBody(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        public Builder<T, U> setSuccessListener(Response.Listener<U> successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T, U> setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }

    /**
     * A JSONException while building the device string is only printed, so the request is never
     * queued and neither callback runs.
     */
    public final void send() {
        try {
            Request<?> request = createRequest(
                    this.toJsonString(false),
                    this.getRequestBody()
            );
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty paramArray takes precedence and is wrapped as an array. A null or empty array
     * falls back to wrapping params, which stays null if setBody was never called.
     */
    public JSONObject getRequestBody() {
        return paramArray != null && paramArray.length() > 0 ? SdkInfo.wrapArray(paramArray) : SdkInfo.wrapJson(params);
    }

}
