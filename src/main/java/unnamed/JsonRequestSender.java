/*
 * Builds and queues a Volley JSON request whose body comes from object or array parameters, and
 * which also carries a signed string built from device information. A caller gets a Builder,
 * either through createBuilder (which attaches VolleyManager's background queue) or through
 * Builder.create. The caller sets the URL, method, parameters, listeners and retry settings, and
 * build() checks them and copies them into a JsonRequestSender. sendRequest or sendSignedRequest
 * then runs encodeRequest, wraps the parameters with buildRequest(), and creates a
 * CachedJsonRequest. Its callbacks pass through deliverResponse or deliverError to the caller's
 * listeners. A JSONException while encoding is printed, and in that case nothing is queued.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送json格式的请求的工具类
 * <p>封装了一些请求共通部分并将json请求作为返回值返回</p>
 */

public class JsonRequestSender {

    /**
     * Tag passed to every LogUtil.verbose call in this class, so all request, response and error
     * logging shares one tag.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 使用此回调给调用者传回请求结果
     */
    public Response.Listener<JSONObject> responseListener;

    /**
     * 使用此回调给调用者传回请求发生的错误
     */
    public Response.ErrorListener errorListener;

    /**
     * android上下文对象
     */
    public Context context;
    /**
     * 请求重试配置
     */
    public RetryPolicy retryPolicy;

    /**
     * 请求队列
     */
    public RequestQueue requestQueue;

    /**
     * 发送给服务端的URL
     */
    public @NonNull
    String url;

    /**
     * 用来表示请求的类型，如GET,POST,PUT等等
     */
    public int method;

    /**
     * 发送给服务端的JSON对象
     */
    public JSONObject params;
    /**
     * 发送给服务端的JSON数组
     */
    public JSONArray arrayParams;

    /**
     * 重试次数
     */
    public int retries;


    /**
     * 生成{@link JsonRequestSender}的构造者
     */
    public static class Builder {
        /**
         * Required: build() throws IllegalArgumentException while this is still null, so setUrl
         * must be called before build().
         */
        private String url;
        private Response.Listener<JSONObject> responseListener;
        private Response.ErrorListener errorListener;
        private Context context;
        /**
         * When left null, buildRequest(String, JSONObject) falls back to a DefaultRetryPolicy of
         * 10000 ms, 1 retry and backoff 1.0.
         */
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        /**
         * Defaults to Volley's POST constant unless setMethod is called; the int is handed
         * unchanged to CachedJsonRequest.
         */
        private int method = Request.Method.POST;
        /**
         * build() replaces null with an empty JSONObject, so a built sender always has non-null
         * params. They are used for the body only when arrayParams is null or empty.
         */
        private JSONObject params;
        /**
         * A non-empty array takes precedence over params when the request body is chosen.
         */
        private JSONArray arrayParams;
        /**
         * Defaults to 0 and goes to the CachedJsonRequest constructor as its own argument,
         * separately from the Volley RetryPolicy.
         */
        private int retries = 0;


        /**
         * Private, so builders come only from create(). That ties every builder to the queue given
         * there, which may still be null if the caller passes null.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * 生成此类的builder
         *
         * @param context      android上下文对象
         * @param requestQueue 请求队列
         * @return 构建此类的builder类
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            // Stores the queue directly; no other field is set here, so every other value keeps
            // its default until a setter runs.
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Static read accessors like this one are what the JsonRequestSender constructor uses to
         * copy each builder field; each returns the stored reference unchanged.
         */
        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int method = builder.method;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        /**
         * Returns the raw Listener type; the constructor assigns it to the typed responseListener
         * field through an unchecked conversion.
         */
        public static Response.Listener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> responseListener = builder.responseListener;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseListener;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public static int getRetries(Builder builder) {
            long startTime = System.currentTimeMillis();
            int retries = builder.retries;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retries;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray arrayParams = builder.arrayParams;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayParams;
        }

        /**
         * 设置请求重试配置
         *
         * @param retryPolicy 请求重试配置
         * @return 此构造类
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            // Like every setter here, this returns the same builder for chaining, and a second
            // call simply overwrites the earlier value.
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置url
         *
         * @param url url
         * @return 此构造类
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();

            // A null URL is accepted here and only rejected when build() runs.
            this.url = url;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求类型
         *
         * @param method 请求类型
         * @return 此构造类
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();

            // Expects one of Volley's Request.Method constants, for example Request.Method.GET; no
            // range check is made.
            this.method = method;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的json串
         *
         * @param params json形式的请求
         */
        public Builder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();

            // The object is stored by reference, so later changes to it by the caller show up in
            // the request that is eventually built.
            this.params = params;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();

            // A non-empty array overrides params for the body. An empty array, for example new
            // JSONArray(), falls back to params.
            this.arrayParams = arrayParams;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置成功的回调方法
         *
         * @param responseListener 成功的回调方法
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis();

            // Optional: with no listener, deliverResponse only logs the response and the result
            // goes nowhere else.
            this.responseListener = responseListener;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置失败的回调方法
         *
         * @param errorListener 失败的回调方法
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();

            // Optional: with no listener, deliverError only logs, and the caller is not told of
            // the failure.
            this.errorListener = errorListener;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求重试次数
         *
         * @param retries 重试次数
         */
        public Builder setRetries(int retries) {
            long startTime = System.currentTimeMillis();

            // Stored unchecked, so a negative value reaches CachedJsonRequest as is.
            this.retries = retries;
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * params is defaulted before the URL check and on the builder itself. Building twice from
         * one builder therefore shares the same default JSONObject instance.
         */
        public JsonRequestSender build() {
            long startTime = System.currentTimeMillis();

            if (params == null) {
                params = new JSONObject();
            }
            // URL is the only value validated: context, requestQueue and both listeners may still
            // be null here.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long threshold = (long) 1713165074643L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The constructor copies references, not contents, so the sender and the builder share
            // the same JSONObject and JSONArray instances.
            JsonRequestSender sender = new JsonRequestSender(this);
            long threshold = (long) 1713165074643L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sender;
        }
    }

    /**
     * Performs no checks of its own; a non-null url and params are guaranteed only when the
     * builder passed through build() first.
     */
    public JsonRequestSender(Builder builder) {
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.responseListener = Builder.getResponseListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retries = Builder.getRetries(builder);
    }


    /**
     * 发送请求，请求参数使用非aes方式编码
     */
    public final void sendRequest() {
        // A non-null requestQueue is required here, or the add call fails with a
        // NullPointerException.
        long startTime = System.currentTimeMillis();

        try {
            // Java evaluates arguments left to right, so encodeRequest runs before the body is
            // wrapped. If it throws, no request object is created.
            Request<?> request = buildRequest(encodeRequest(false), buildRequest());
            // Queuing only schedules the request; the result arrives later through deliverResponse
            // or deliverError, not through this method.
            requestQueue.add(request);
        } catch (JSONException e) {
            // On a JSONException the failure is only printed: nothing is queued and neither
            // listener is called.
            e.printStackTrace();
        }
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 发送请求，请求参数使用aes方式编码
     */
    public final void sendSignedRequest() {
        // Identical to sendRequest except that the payload is encoded with Convert.encryptAes
        // instead of Convert.encode.
        long startTime = System.currentTimeMillis();

        try {
            Request<?> request = buildRequest(encodeRequest(true), buildRequest());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 对请求参数做出处理：encode、签名以及拼接
     *
     * @param isAes true 使用aes加密
     * @return 返回处理后的http请求参数内容
     */
    public String encodeRequest(boolean isAes) throws JSONException {
        // Builds a fresh device-info object for the stored context and adds the current time to
        // it. It then encodes that whole object, puts the encoded string back into the same object
        // under another key, adds a signature and returns the object serialised as a string.
        long startTime = System.currentTimeMillis();

        JSONObject deviceInfo = SdkInfo.buildDeviceInfo(context);

        // The timestamp goes in before encoding, so it is part of the encoded value. Each call
        // produces a different string even for the same device.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String encoded = isAes ?
                Convert.encryptAes(deviceInfo) : Convert.encode(deviceInfo);


        // Added after the encoding step, so the encoded string is not itself part of what was
        // encoded.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // Signing runs last, after both puts, so whatever RequestSigner.addSignature reads from
        // the object already includes the timestamp and the encoded value.
        RequestSigner.addSignature(deviceInfo);
        String result = deviceInfo.toString();
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 根据数组参数或对象参数生成请求体json
     *
     * @return 请求体json
     */
    public JSONObject buildRequest() {
        long startTime = System.currentTimeMillis();

        // Example: arrayParams [1,2] goes through SdkInfo.wrapArray, while a null or empty array
        // sends params through SdkInfo.wrapJson. params is non-null only when the sender came from
        // build().
        JSONObject requestParams = (arrayParams != null && arrayParams.length() > 0) ? SdkInfo.wrapArray(arrayParams) : SdkInfo.wrapJson(params);

        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }


    /**
     * 创建一个请求并打印请求的详细信息
     *
     * @param encodedRequest 加密字符串
     * @param requestParams  请求体json
     * @return 请求
     */
    public Request<?> buildRequest(final String encodedRequest, JSONObject requestParams) {
        long startTime = System.currentTimeMillis();

        // The request gets both the wrapped body and the encoded string. The lambdas capture
        // encodedRequest, so the callbacks log exactly the string that was sent with this request.
        Request<JSONObject> request = new CachedJsonRequest(
                method,
                url,
                requestParams,
                encodedRequest,
                response -> deliverResponse(encodedRequest, response),
                error -> deliverError(encodedRequest, error),
                this.retries
        );
        // An explicit policy wins. The default allows a 10000 ms timeout and 1 retry, and because
        // the multiplier is 1.0 the timeout does not grow between attempts.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        // Verbose logging of the outgoing request: the method, URL, parameters and encoded string,
        // each appended to a decoded prefix.
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Chooses the branch on nullness alone, unlike buildRequest(), which also checks length; a
        // non-null empty array is logged here as "[]".
        if (arrayParams != null) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        }
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedRequest);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 请求成功的回调函数
     */

    private void deliverResponse(String encodedRequest, JSONObject response) {
        // Logs the request details together with the response, then forwards the response. For
        // array requests the logged parameters are params, not arrayParams.
        long startTime = System.currentTimeMillis();

        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedRequest);

        // A null response is logged as an empty string but is still passed on to the listener as
        // null.
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reading the public field into a local before the null check means a change to the field
        // between the check and the call cannot lead to a null call.
        Response.Listener<JSONObject> responseListener = this.responseListener;
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求失败的回调函数
     */
    private void deliverError(String encodedRequest, VolleyError error) {
        // Mirrors deliverResponse: it logs the request details and the error message, then
        // forwards the error itself.
        long startTime = System.currentTimeMillis();

        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedRequest);

        // getMessage() may return null, which string concatenation logs as "null"; a null error is
        // logged as an empty string instead.
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same local-copy pattern as deliverResponse: the listener read here is the one that is
        // called.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 创建json请求时的builder工具
     *
     * @param context App的Android上下文对象
     * @return builder工具
     */
    public static Builder createBuilder(Context context) {
        // Convenience entry point that always uses VolleyManager's background queue for the given
        // context; call Builder.create directly to supply a different queue.
        long startTime = System.currentTimeMillis();

        Builder builder = Builder.create(context, VolleyManager.getBackgroundQueue(context));
        long threshold = (long) 1713165074644L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
}
