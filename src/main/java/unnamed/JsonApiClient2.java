package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The Alipay account client of AlipayAuthManager: fetches the auth info to sign in with, binds the
 * auth code to the user, and reports a pay result. Convert-encrypted JSON (JsonApiRequest).
 */
public class JsonApiClient2 extends BaseNetworkClient {

    public JsonApiClient2(Context context) {
        super(context);
    }

    public void getRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("authInfo", new JSONObject(), listener, errorListener);
    }

    public void submitAuthCode(String authCode, String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("authCode", authCode).put("userId", userId);
        } catch (Exception ignored) {
        }
        post("bind", body, listener, errorListener);
    }

    public void postAsync(String result, String extra) {
        JSONObject body = new JSONObject();
        try {
            body.put("result", result).put("extra", extra);
        } catch (Exception ignored) {
        }
        post("payResult", body, null, null);
    }

    @Override
    public String getBaseUrl() {
        return "/alipay/";
    }
}
