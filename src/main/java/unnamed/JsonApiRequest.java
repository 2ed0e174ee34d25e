/*
 * Sends a JSON API call through Volley and hands the outcome to the caller's callbacks. A builder
 * from create() checks the URL and yields a JsonApiRequest, whose createRequest wraps the call in
 * a JsonStringRequest and sets a retry policy on it. That inner request sends an encrypted body
 * and puts the extra string s into a header. It decodes and, if asked, decrypts the reply, then
 * checks the reply's code field. A matching code sends the message through the success path to
 * deliverSuccess, which parses it as JSON. Any other code, or a parse failure, goes through
 * Volley's error path to deliverError.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiRequest extends ApiRequest<JsonApiRequest, JSONObject> {
	public JsonApiRequest(ApiRequest.Builder<JsonApiRequest, JSONObject> builder) {
		super(builder);

		// In createRequest this field is passed as the expectedCode argument of JsonStringRequest.
		// With 0 here, a reply code of 0 (SUCCESS_CODE) counts as success.
		maxRetries = 0;
	}

	/**
	 * The builder is bound to the background queue from VolleyManager, so requests built from it
	 * run on that queue.
	 */
	public static ApiRequest.Builder<JsonApiRequest, JSONObject> create(Context context) {
        long startTime = System.currentTimeMillis();
        JsonApiRequestBuilder jsonApiRequestBuilder = new JsonApiRequestBuilder(context, VolleyManager.getBackgroundQueue(context));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonApiRequestBuilder;
	}

	@Override
	public Request<?> createRequest(String s, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

		// Both listeners capture s so that deliverSuccess and deliverError can log it next to the
		// method, URL and params before calling back.
		Response.Listener<JSONObject> successListener =
                object -> deliverSuccess(s, object);

		Response.ErrorListener errorListener = volleyError -> deliverError(s, volleyError);

		// Arguments are positional. shouldCache fills the decrypt slot, so it decides whether
		// reply bytes go through Convert.decrypt. maxRetries fills the expectedCode slot.
		JsonStringRequest jsonRequest = new JsonStringRequest(method, url, jsonObject, s,
				shouldCache, successListener, errorListener,
				maxRetries);

		// A policy set by the caller wins. Otherwise Volley's DefaultRetryPolicy gives a 10000 ms
		// first timeout and one retry. With backoff 1.0 the retry waits 10000 + 10000 × 1.0 =
		// 20000 ms.
		if (retryPolicy != null) {
			jsonRequest.setRetryPolicy(retryPolicy);
		} else {
			jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		}

		if (LogUtil.isEnabled()) {
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
			// When paramArray is set it is logged in place of params.
			if (paramArray != null) {
				LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
								paramArray.toString());
			} else {
				LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
								(params != null ? params.toString() : ""));
			}
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonRequest;
	}

	/**
	 * Runs on Volley's delivery path for server-code mismatches, parse failures and network errors
	 * alike. With no errorCallback set, the error is only logged.
	 */
	private void deliverError(String s, final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();

		if (LogUtil.isEnabled()) {
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) +
							(params != null ? params.toString() : ""));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ?
							volleyError.getMessage() : ""));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (errorCallback != null) {
			errorCallback.onErrorResponse(volleyError);
		}

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074651L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * The object is the reply message already parsed into JSON by the JsonStringRequest listener.
	 * With no successCallback set, it is only logged.
	 */
	private void deliverSuccess(String s, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();

		if (LogUtil.isEnabled()) {
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) +
							(params != null ? params.toString() : ""));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) +
							(jSONObject != null ? jSONObject.toString() : ""));
			LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (successCallback != null) {
			successCallback.onResponse(jSONObject);
		}

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074651L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static class JsonApiRequestBuilder extends Builder {
		public JsonApiRequestBuilder(Context context, RequestQueue requestQueue) {
			super(context, requestQueue);
		}

		public JsonApiRequest build() {
            long startTime = System.currentTimeMillis();

			// An empty JSONObject stands in when no params were set, so build never leaves params
			// null.
			if (params == null) {
				params = new JSONObject();
			}

			// The URL is the only required field. The exception is thrown before any
			// JsonApiRequest is built.
			if (url == null) {
				IllegalArgumentException illegalArgumentException =
                        new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074650L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw illegalArgumentException;
			}
			JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonApiRequest;
		}

        /**
         * Same result as build(), returned as the raw ApiRequest type.
         */
        public ApiRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            ApiRequest apiRequest = build();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiRequest;
        }
    }

	/**
	 * A Volley JsonRequest typed on String. Its body is the encrypted JSON text, and its delivery
	 * is routed through parseResponse to check the server's code field.
	 */
	public static class JsonStringRequest extends com.android.volley.toolbox.JsonRequest<String> {

		public static final int SUCCESS_CODE = 0x0;

		/**
		 * The header value sent by getHeaders. It is s, minus one key when s is a JSON object
		 * holding that key.
		 */
		private String body;
		private boolean decrypt;
		/**
		 * The reply code treated as success. Any other code becomes a YGServerError.
		 */
		private int expectedCode = SUCCESS_CODE;
		public JsonStringRequest(int method, String url, JSONObject jSONObject, final String s,
				boolean decrypt,
				final Response.Listener<JSONObject> successListener,
				final Response.ErrorListener errorListener,
				int expectedCode) {
			// Volley sends the string given to super as the request body, so the server gets
			// Convert.encrypt of the JSON text and not the plain JSON.
			super(method,
					url,
					Convert.encrypt(jSONObject.toString()),
					response -> {
                        long startTime = System.currentTimeMillis();

						// This listener gets the message chosen by parseResponse. That message
						// must be JSON object text; other text turns the JSONException into a
						// VolleyError for errorListener.
						if (successListener != null) {
							try {
								successListener.onResponse(new JSONObject(response));
							} catch (JSONException e) {
								errorListener.onErrorResponse(new VolleyError(e));
							}
						}

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1713165074650L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}, errorListener);
			this.decrypt = decrypt;
			if (LogUtil.isEnabled()) {
				LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
								Convert.encrypt(jSONObject.toString()));
			}
			this.expectedCode = expectedCode;
			this.body = s;
			// Only a JSON-object s is edited. For example, an s that holds the stripped key plus
			// one other key is re-serialized with just the other key.
			try {
				JSONObject jSONObject2 = new JSONObject(s);
				if (jSONObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

					jSONObject2.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
					this.body = jSONObject2.toString();
				}
			} catch (JSONException e) {
				// not JSON: the body is sent unchanged
			}
        }

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();

			Map<String, String> map;

			// A non-empty body yields a new map holding only that one header, in place of the map
			// from super.getHeaders(). An empty or null body falls back to super's headers.
			if (!TextUtils.isEmpty(body)) {
				map = new HashMap<String, String>();
				map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
						body);

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074650L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return map;
			}

			map = super.getHeaders();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return map;
		}

		@Override
		public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
		}

		/**
		 * Control arrives here from deliverResponse with the string made by parseNetworkResponse.
		 * The method forwards to super.deliverResponse or super.deliverError; calling the own
		 * override instead would loop back here.
		 */
		public void parseResponse(String response) {

            long startTime = System.currentTimeMillis();

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            response);
			// A null reply reaches this point when decryption gives null on empty data. A fixed
			// string is then delivered in place of the reply.
			if (response == null) {
				super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074650L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

			try {
				JSONObject json = new JSONObject(response);
				// optInt gives 0 when the key is missing or not numeric. A reply with no code
				// field therefore matches the default expectedCode of 0 and takes the success
				// branch.
				int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (code == expectedCode) {
					String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
					// optString gives an empty string, not null, for a missing key. An empty
					// message, or one equal to the fixed marker, is replaced by a fixed string
					// before delivery.
					if (message == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) ||
							"".equals(message)) {
						super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
					} else {
						super.deliverResponse(message);
					}
				} else {
					// The server's code and text are copied into a YGServerError. It reaches
					// deliverError through Volley's error listener.
					String text = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
					YGServerError error = new YGServerError();
					error.setErrorCode(code);
					error.setMessage(text);
					super.deliverError(error);
				}

			} catch (Exception e) {
				if (LogUtil.isEnabled()) {
					e.printStackTrace();
				}
				ParseError error = new ParseError(e);
				// Gives the ParseError the stack of the original exception, so logs point at the
				// failing parse and not at this line.
				error.setStackTrace(e.getStackTrace());
				super.deliverError(error);
			}

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		/**
		 * Volley calls this on the delivery thread with the result of parseNetworkResponse.
		 * Sending it through parseResponse adds the code check before any listener sees it.
		 */
		@Override
		public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();

			parseResponse(response);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074650L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


		/**
		 * Runs on Volley's worker thread. new String(byte[]) decodes with the platform default
		 * charset.
		 */
		@Override
		public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();

			try {
                String d ;
                // When decryption gives null and there are bytes, the raw text is used instead.
                // For empty data d stays null, and parseResponse later handles that null.
                if (decrypt) {
                    d = Convert.decrypt(new String(networkResponse.data));

                    // fall back to the raw text when decryption yields nothing
                    if (d == null && networkResponse.data.length > 0) {
                        d = new String(networkResponse.data);
                    }
                } else
                    d = new String(networkResponse.data);

                // The cache entry comes from the reply's HTTP headers, so whether it is cached
                // depends on what the server sends.
                Response<String> apiCallbacks = Response.success(d, HttpHeaderParser
                        .parseCacheHeaders(networkResponse));

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074650L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return apiCallbacks;

            } catch (Exception parseError) {

                // A failure while decoding becomes a ParseError response, which Volley sends to
                // the error listener and not to parseResponse.
                Response<String> errorApiCallbacks =  Response.error(new ParseError(parseError));

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074650L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return errorApiCallbacks;

            }
        }
	}
}
