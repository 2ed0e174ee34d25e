/*
 * Shapes small JSON bodies and posts each one through BaseNetworkClient.post to an endpoint name
 * (info, products, status, orders or order) under the prefix from getBaseUrl. Replies and errors
 * go straight to the Volley listeners the caller passes. The two order methods differ only in
 * their fields: sendFullRecord also sends productName and extra.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The purchase service client of InnerBuyManager: pending order, products, new orders (pay type
 * 1 WeChat, 2 Alipay), order verification, order lists and order status. Bodies and replies are
 * Convert-encrypted JSON (JsonApiRequest).
 */
public class JsonApiClient extends BaseNetworkClient {

    public JsonApiClient(Context context) {
        super(context);
    }

    public void fetchDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The info endpoint takes no parameters, so the body is an empty object.
        post("info", new JSONObject(), listener, errorListener);
    }

    public void sendOptionalField(String appVersion, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("products", field("appVersion", appVersion), listener, errorListener);
    }

    public void sendValue(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("status", field("orderId", orderId), listener, errorListener);
    }

    public void sendOptionalParam(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("orders", field("userId", userId), listener, errorListener);
    }

    public void sendFullRecord(String userId, String productId, String productName, int payType, String extra,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = field("userId", userId);
        try {
            // org.json's put returns the same object, so the calls chain; if one put throws, the
            // fields after it are skipped, but the body is still posted.
            body.put("productId", productId).put("productName", productName).put("payType", payType).put("extra", extra);
        } catch (Exception ignored) {
        }
        // Posts to order whether or not every field was added.
        post("order", body, listener, errorListener);
    }

    public void sendIdentifiedRecord(String userId, String productId, int payType,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = field("userId", userId);
        try {
            body.put("productId", productId).put("payType", payType);
        } catch (Exception ignored) {
        }
        post("order", body, listener, errorListener);
    }

    public void sendOptionalToken(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends exactly the same request as sendValue: orderId to the status endpoint.
        sendValue(orderId, listener, errorListener);
    }

    /**
     * Wraps a single name/value pair; if put fails, the empty object is returned, so callers
     * always get a body to post.
     */
    private static JSONObject field(String name, Object value) {
        JSONObject body = new JSONObject();
        try {
            body.put(name, value);
        } catch (Exception ignored) {
        }
        return body;
    }

    @Override
    public String getBaseUrl() {
        // The path prefix that every endpoint name in this client is posted under.
        return "/purchase/";
    }
}
