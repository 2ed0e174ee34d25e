/*
 * Builds Volley requests that send a protobuf message as the HTTP body and turn the reply bytes
 * back into a message of a caller-chosen prototype type. A caller starts with newBuilder, which
 * binds the builder to the background queue and the prototype, then sets URL, request message and
 * raw mode, and calls build. createRequest wraps those values in a ProtoRequest with a retry
 * policy and two listeners. ProtoRequest keeps the reply as bytes until delivery, where it parses
 * them directly in raw mode or unwraps a NetProtobuf.Response envelope whose nonzero code becomes
 * a YGServerError. Both outcomes pass through deliverResponse or deliverError here, which log when
 * LogUtil is enabled and then call the inherited callbacks.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the request message, the response prototype and the raw flag taken from a
 * ProtoRequestBuilder, and produces a fresh ProtoRequest per createRequest call.
 */
public class ProtoRequestCreator<T extends Message> extends ApiRequest<ProtoRequestCreator<T>, T> {

    /**
     * Sent as the HTTP body and also printed as JSON in the logs; may be null, in which case the
     * request has no body.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: ProtoRequest asks it for a new builder to parse each reply into a
     * message of type T.
     */
    private final T responsePrototype;
    /**
     * When true, reply bytes are parsed straight into T; when false they are first read as a
     * NetProtobuf.Response envelope.
     */
    private boolean rawResponse;

    /**
     * Copies state through the builder's static getters, so builder changes made after this point
     * do not reach this instance.
     */
    public ProtoRequestCreator(ProtoRequestBuilder<T> builder) {
        super(builder);

        this.requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        this.responsePrototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.rawResponse = ProtoRequestBuilder.isRaw(builder);
        // Overrides the inherited maxRetries with 0 whatever the builder held; the Volley retry
        // policy set in createRequest is a separate setting.
        this.maxRetries = 0;
    }

    /**
     * Creates the builder on the queue from VolleyManager.getBackgroundQueue and stores the
     * prototype through withPrototype, since setPrototype is private; the method defaults to POST
     * from the builder constructor.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context applicationContext, T prototype) {
        long timestamp = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withPrototype(
            new ProtoRequestBuilder<>(
                applicationContext,
                VolleyManager.getBackgroundQueue(applicationContext)
            ),
            prototype
        );
        timestamp = System.currentTimeMillis() - timestamp;
        // Elapsed milliseconds are printed only when they pass this fixed constant; the same
        // pattern recurs in every method below.
        if (timestamp > 1713165074658L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns a new ProtoRequest each call; its body comes only from requestMessage, and authToken
     * is captured so it can be both sent as a header and logged on delivery.
     */
    @Override
    public Request<?> createRequest(final String authToken, JSONObject params) {
        long timestamp = System.currentTimeMillis();
        final Message requestMessage = this.requestMessage;
        final T responsePrototype = this.responsePrototype;

        // These listeners route Volley's results back through deliverResponse and deliverError so
        // logging happens before the inherited callbacks run.
        final Response.Listener<T> successCallback = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                deliverResponse(authToken, response);
            }
        };
        Response.ErrorListener errorCallback = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(authToken, error);
            }
        };
        // Passes the stored method, URL and raw flag through unchanged; the prototype decides the
        // type the reply is parsed into.
        Request<byte[]> request = new ProtoRequest<>(
            this.method,
            this.url,
            authToken,
            requestMessage,
            responsePrototype,
            this.rawResponse,
            successCallback,
            errorCallback
        );
        RetryPolicy retryPolicy = this.retryPolicy;

        // A retry policy set on this creator wins; without one a default is applied so every
        // request gets a timeout.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy with 10000 ms, 1 retry and multiplier 1.0: the first
            // attempt times out after 10000 ms, then the timeout grows by 10000 times 1.0 to 20000
            // ms for the single retry.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramArray is set it is logged in place of the protobuf body; otherwise the
            // message is printed as JSON via JsonFormat, or an empty string when there is none.
            if (paramArray != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1713165074658L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Logs method, URL, request message, token and error text when logging is on, then hands the
     * error to the inherited errorCallback; a null callback drops the error silently, and a null
     * error logs an empty message.
     */
    private void deliverError(final String authToken, final VolleyError error) {
        long timestamp = System.currentTimeMillis();

        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            builder.append(requestMessage != null ? new JsonFormat().printToString(requestMessage) : "");
            LogUtil.verbose(tag, builder.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Read into a local before the null check so the same reference is checked and called.
        final Response.ErrorListener fallbackCallback = this.errorCallback;

        if (fallbackCallback != null) {
            fallbackCallback.onErrorResponse(error);
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1713165074658L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives a parsed reply from ProtoRequest, logs the full exchange when enabled, then
     * forwards it to the inherited successCallback cast to T.
     */
    private void deliverResponse(final String authToken, final Message response) {
        long timestamp = System.currentTimeMillis();

        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            builder.append(requestMessage != null ? new JsonFormat().printToString(requestMessage) : "");
            LogUtil.verbose(tag, builder.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);

            // A null reply and replies whose class simple name matches one of two fixed names are
            // logged with a single line instead of a JSON dump.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }

            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no success callback the reply is logged but otherwise discarded.
        final Response.Listener<T> callback = this.successCallback;

        if (callback != null) {
            callback.onResponse((T) response);
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1713165074658L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request typed on byte[]: the network step only collects raw bytes and cache headers,
     * and protobuf parsing happens later in deliverResponse.
     */
    public static class ProtoRequest<T extends Message> extends Request<byte[]> {

        public final static int VERSION = 0;

        /**
         * Guards the read of listener inside parseAndDeliver.
         */
        private final Object lock = new Object();

        private final Response.Listener<T> listener;
        /**
         * Serialized afresh by getBody each time Volley asks for the body.
         */
        private final MessageLite body;
        /**
         * Prototype whose newBuilderForType creates the builder that parses each reply.
         */
        private final T parser;
        /**
         * Sent as a request header only when non-empty; see getHeaders.
         */
        private final String authToken;
        private final boolean rawBytes;

        public ProtoRequest(int method, String url, String authToken, MessageLite body, T prototype, boolean rawBytes, Response.Listener<T> listener,
                            @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.body = body;
            this.listener = listener;
            this.parser = prototype;
            this.rawBytes = rawBytes;
        }

        /**
         * Overrides Volley's delivery so the bytes are parsed and dispatched here instead of
         * passed straight to a listener.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long timestamp = System.currentTimeMillis();

            parseResponse(response);
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074658L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Every InvalidProtocolBufferException, from the envelope or from the inner payload in
         * parseAndDeliver, ends as a ParseError on the error listener; other exceptions thrown by
         * the listener are not caught here.
         */
        public void parseResponse(byte[] data) {
            long timestamp = System.currentTimeMillis();

            try {
                // Raw responses hold the message bytes directly; others are wrapped in NetProtobuf.Response
                if (rawBytes) {
                    parseAndDeliver(ByteString.copyFrom(data));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtil.isEnabled()) {
                        // Integer division of the payload size: 7999 bytes gives 7 and logs the
                        // whole envelope as JSON, while 8000 bytes gives 8 and logs only that
                        // figure.
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                        } else {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 means success and its data field is parsed into T; any other code,
                    // negative included, becomes a YGServerError carrying the server's code and
                    // msg, and data is not parsed.
                    if (response.getCode() == 0) {
                        parseAndDeliver(response.getData());
                    } else {
                        YGServerError error = new YGServerError();

                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // Keeps the parser's stack trace on the wrapper so logs point at the failing parse
                // rather than here.
                ParseError error = new ParseError(e);

                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074658L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a T by merging the bytes into a fresh builder from the prototype; an empty
         * ByteString yields a message with all default values.
         */
        private void parseAndDeliver(ByteString bytes) throws InvalidProtocolBufferException {
            long timestamp = System.currentTimeMillis();

            try {
                // With no listener the bytes are never parsed, so a malformed payload raises no
                // error in that case.
                if (this.listener != null) {
                    Response.Listener<T> listener;
                    synchronized (lock) {
                        listener = this.listener;
                    }
                    // The cast is needed because newBuilderForType returns a general
                    // Message.Builder; build runs on each call, so each delivery gets its own
                    // message object.
                    listener.onResponse(
                        (T) parser.newBuilderForType()
                            .mergeFrom(bytes)
                            .build()
                    );
                }
            } finally {
                // The finally runs the timing check even when mergeFrom throws, before the
                // exception reaches parseResponse.
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074658L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * With a non-empty token the returned map holds only that one header, and Volley's base
         * headers are not merged in.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long timestamp = System.currentTimeMillis();

            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();

                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074658L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            // Null or empty token falls back to Volley's default headers.
            Map<String, String> headers = super.getHeaders();

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074658L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long timestamp = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074658L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * Returning null when there is no message makes Volley send the request without a body.
         */
        @Override
        public byte[] getBody() {
            long timestamp = System.currentTimeMillis();
            MessageLite body = this.body;

            if (body != null) {
                byte[] byteArray = body.toByteArray();

                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074658L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074658L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Passes the raw bytes through with cache headers from HttpHeaderParser; any exception
         * while doing so becomes a ParseError response rather than escaping.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long timestamp = System.currentTimeMillis();

            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074658L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result2 = Response.error(new ParseError(e));
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074658L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result2;
            }
        }
    }

    /**
     * Fluent builder whose private fields are read by ProtoRequestCreator through static
     * accessors; instances come only from newBuilder because the constructor is private.
     */
    public static class ProtoRequestBuilder<T extends Message> extends Builder<ProtoRequestCreator<T>, T> {

        /**
         * Set once through withPrototype in newBuilder; decides the parsed reply type.
         */
        private T prototype;

        /**
         * Optional; stays null unless setRequestMessage is called, giving a request with no body.
         */
        private Message requestMessage;

        /**
         * Defaults to false, so replies are unwrapped from the envelope unless setRaw is called.
         */
        private boolean raw = false;

        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
            // the message travels in the body: a POST unless the caller sets another method
            this.method = Request.Method.POST;
        }

        /**
         * Accepts any Message type, independent of T, because the request and reply types need not
         * match; calling it again replaces the earlier message.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(final M requestMessage) {
            long timestamp = System.currentTimeMillis();

            this.requestMessage = requestMessage;
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private so the prototype can be set only through withPrototype.
         */
        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long timestamp = System.currentTimeMillis();

            this.prototype = prototype;
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessors like this one let the ProtoRequestCreator constructor read private
         * builder fields; it takes a raw ProtoRequestBuilder type.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long timestamp = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }

        /**
         * Returns the same builder instance, not a copy, so newBuilder can chain on it.
         */
        public static ProtoRequestBuilder withPrototype(ProtoRequestBuilder builder, Message message) {
            long timestamp = System.currentTimeMillis();
            ProtoRequestBuilder protoBuilder = builder.setPrototype(message);

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoBuilder;
        }

        public static Message getPrototype(ProtoRequestBuilder builder) {
            long timestamp = System.currentTimeMillis();
            Message prototype = builder.prototype;

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }

        /**
         * One-way switch: there is no setter to turn raw mode back off on this builder.
         */
        public ProtoRequestBuilder<T> setRaw() {
            long timestamp = System.currentTimeMillis();

            this.raw = true;
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Read once by the ProtoRequestCreator constructor; later calls to setRaw do not affect a
         * creator already built.
         */
        public static boolean isRaw(ProtoRequestBuilder builder) {
            long timestamp = System.currentTimeMillis();
            boolean raw = builder.raw;

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Checks inputs before constructing: params are defaulted and a missing URL fails at once
         * instead of at request time.
         */
        public ProtoRequestCreator<T> create() {
            long timestamp = System.currentTimeMillis();

            // A null params becomes an empty JSONObject so later code can read it without a null
            // check.
            if (params == null) {
                params = new JSONObject();
            }

            // Only null is rejected; an empty URL string passes this check.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1713165074657L) {
                    System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequestCreator<T> creator = new ProtoRequestCreator<>(this);

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return creator;
        }

        /**
         * Same result as create; the override satisfies the base Builder contract.
         */
        @Override
        public ProtoRequestCreator<T> build() {
            long timestamp = System.currentTimeMillis();
            ProtoRequestCreator<T> creator = create();

            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1713165074657L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return creator;
        }
    }
}
