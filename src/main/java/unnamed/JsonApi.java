/*
 * Sends report values as JSON bodies in POST requests built with the JsonApiRequest builder, to a
 * URL derived on each call by the inherited encryptWithBaseKey. It also supplies the base client's
 * two hooks: a fixed base URL, and SdkInfo.getAppId() as the secret key. Both post methods use the
 * same retry policy. Neither throws when building the JSON fails; the error goes to the error
 * listener instead.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApi extends BaseNetworkClient {

    public JsonApi(Context context) {
        super(context);
    }

    public void postParam(String reportApi, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long a = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes the key when the value is null, so a null reportApi sends a body
            // without this field.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportApi);

            // Built on the application from AppBootstrap, not the constructor's context. Volley's
            // DefaultRetryPolicy(15000, 1, 1.0F) allows one retry and grows the timeout by the
            // multiplier: 15 s for the first attempt, then 15000 + 15000 * 1 = 30 s for the retry.
            JsonApiRequest request = JsonApiRequest.create(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            // Reported at once on the caller's thread; with a null errorListener the failure is
            // dropped.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1713165075155L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same flow as postParam, with a second field for reportingStr. A null in either field leaves
     * out that key.
     */
    public void postParams(String reportApi, String reportingStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long a = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , reportApi);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportingStr);

            // Same builder chain and retry timing as postParam: 15 s for the first attempt, 30 s
            // for the single retry.
            JsonApiRequest request = JsonApiRequest.create(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1713165075155L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long a = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long b = System.currentTimeMillis();
        if (b - a > 1713165075155L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecretKey() {
        long a = System.currentTimeMillis();
        String result = SdkInfo.getAppId();
        long b = System.currentTimeMillis();
        if (b - a > 1713165075155L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
