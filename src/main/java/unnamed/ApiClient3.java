/*
 * Sends JSON requests for reporting, querying, status checks and batch reporting through the
 * session builder inherited from BaseNetworkClient. Each send method gets its URL from buildUrl,
 * which passes the app id, the name from getBaseUrl and one of four fixed paths to
 * SdkInfo.makeSign. It then builds and fires a session with the caller's Volley listeners. Results
 * and errors reach the caller only through those listeners, since the methods return nothing.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends BaseNetworkClient {
    /**
     * The four request paths are decoded once, when the class loads, and shared by every instance.
     * Each send method uses exactly one of them.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient3(Context context) {
        super(context);
    }

    /**
     * 发送上报请求
     */
    public void sendReport(String userId, String deviceId, String eventType, String extraData,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Each argument goes under its own decoded key. With org.json a null argument removes that
        // key rather than storing null, so a null extraData yields a body without that field.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
        } catch (Exception e) {
            // A failed put is only logged. The request is still sent with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }

        // Method code 1 matches Volley's POST constant. build() produces the session that
        // sendRequest() dispatches, and the outcome arrives only at listener or errorListener.
        createHttpSession()
                .setUrl(buildUrl(submitPath))
                .setParams(body)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提供用于拼接请求地址的服务名
     */
    @Override
    public String getBaseUrl() {
        // buildUrl calls this on every request, so the returned name becomes part of the URL of
        // all four requests.
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 根据路径生成请求地址
     */
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The URL is whatever SdkInfo.makeSign returns for the app id, the base name and the path.
        // It is recomputed on every call and never cached.
        String path1 = SdkInfo.makeSign(SdkInfo.getAppId(), getBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path1;
    }

    /**
     * 发送查询请求
     */
    public void sendQuery(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Unlike sendReport, this passes null params, so no body object is supplied and only the
        // query path sets this call apart.
        createHttpSession()
                .setUrl(buildUrl(queryPath))
                .setParams(null)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询服务状态
     */
    public void sendStatusRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same shape as sendQuery but aimed at the status path, and it also carries no parameters.
        createHttpSession()
                .setUrl(buildUrl(statusPath))
                .setParams(null)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 批量发送上报，每个键值对作为数组中的一项
     */
    public void sendBatch(Map<String, String> data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Builds one JSON object per map entry in the map's iteration order, so a HashMap gives no
        // fixed order. An empty map still sends an empty array, and a null map throws before any
        // request is made.
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                // Key and value go under two decoded field names. An entry whose value is null
                // gives an item holding only the key field.
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException ex) {
                // A failed put is logged and the partial item is still appended, so the array
                // keeps one item per entry.
                ex.printStackTrace();
            }
            array.put(item);
        }
        // setArrayParams sends the array as the body in place of the object used by sendReport.
        createHttpSession()
                .setUrl(buildUrl(batchPath))
                .setArrayParams(array)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
