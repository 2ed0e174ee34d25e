/*
 * Volley JSON request that can send a caller-supplied string as a single request header, reads a
 * compressed response body, and unwraps an envelope with a numeric code field, a message field and
 * a data field before the listener sees it. The constructor strips one key from that string when
 * it parses as JSON, and getHeaders then sends it in place of the default headers.
 * parseNetworkResponse decompresses and parses the body. The overridden deliverResponse passes the
 * result to handleJsonResponse, which compares the envelope code with the configured success code
 * and delivers the data object, an empty object or an error.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Request;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在请求头中附带额外数据的Json 请求类
 */
public class CachedJsonRequest extends JsonObjectRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_INVALID_PARAM = -2;
    public static final int CODE_SERVER_BUSY = -3;
    public static final int CODE_NO_NETWORK = -4;
    /**
     * Header value; when it is null or empty, the default headers are used instead.
     */
    private String cachedData;
    /**
     * Envelope code that counts as success; the six-argument constructor passes CODE_SUCCESS.
     */
    private int successCode = CODE_SUCCESS;

    /**
     * 创建可配置成功码的Json Request
     *
     * @param method                 请求方法
     * @param url                    请求地址
     * @param jsonRequest            请求json对象
     * @param cacheData              附带在请求头中的数据
     * @param listener               请求成功后的回调监听
     * @param errorListener          请求失败后的回调监听
     * @param originSuccessErrorCode 原始成功码
     */
    public CachedJsonRequest(int method, String url, JSONObject jsonRequest, String cacheData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int originSuccessErrorCode) {
        // If cacheData parses as a JSON object containing the key checked below, that key is
        // removed and the re-serialized object is sent instead. Text that does not parse is kept
        // as given, and the exception is only printed.
        super(method, url, jsonRequest, listener, errorListener);
        this.cachedData = cacheData;
        try {
            JSONObject dataJson = new JSONObject(cacheData);
            if (dataJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                dataJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.cachedData = dataJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = originSuccessErrorCode;
    }

    /**
     * 创建默认的Json Request
     *
     * @param method        请求方法
     * @param url           请求地址
     * @param jsonRequest   请求json对象
     * @param cacheData     附带在请求头中的数据
     * @param listener      请求成功后的回调监听
     * @param errorListener 请求失败后的回调监听
     */
    public CachedJsonRequest(int method, String url, JSONObject jsonRequest, String cacheData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, cacheData, listener, errorListener, CODE_SUCCESS);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedData)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedData);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165074652L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        } else {
            Map<String, String> headers = super.getHeaders();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165074652L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074652L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    /**
     * Unwraps the response envelope. optInt returns 0 when the code field is missing or not a
     * number, so such responses match the default success code 0. On success, a data field equal
     * to the checked literal or empty yields an empty JSONObject; otherwise the data object is
     * delivered, and optJSONObject gives null if that field is not an object. Any other code
     * becomes a YGServerError carrying the code and message, and any exception becomes a
     * ParseError.
     */
    public void handleJsonResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    // 数据为空时返回空对象
                    super.deliverResponse(new JSONObject());
                } else {
                    // Both branches use super.deliverResponse because this class's own
                    // deliverResponse routes back into this method and would recurse.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError ygServerError = new YGServerError();
                ygServerError.setErrorCode(code);
                ygServerError.setMessage(msg);
                deliverError(ygServerError);
            }

        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            // Copies the cause's stack so that logs point to where the parsing failed.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074652L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleJsonResponse(response);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074652L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            String jsonString = FileUtils2.decompressToString(response.data);
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            Response<JSONObject> error = Response.error(new com.android.volley.ParseError(je));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165074652L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074652L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] body = super.getBody();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074652L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

}
