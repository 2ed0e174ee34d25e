/*
 * Sends a POST with an empty JSON body through JsonApiRequest, and supplies BaseNetworkClient with
 * its base URL and key. postJson builds the URL with the inherited encryptWithBaseKey, attaches
 * the caller's listeners and sends the request. Failures while building or sending are turned into
 * a VolleyError for the error listener, so the caller sees one error path.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class VolleyJsonRequester extends BaseNetworkClient {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public VolleyJsonRequester(Context context) {
        super(context);
    }

    public void postJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL is computed before the try, so an exception from encryptWithBaseKey reaches the
        // caller rather than errorListener.
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();

            final JsonApiRequest request = JsonApiRequest.create(AppBootstrap.getApplication()).setUrl(url).setBody(requestBody).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f)).build();
            request.send();

        } catch (Exception e) {
            LogUtil.errorThrowable(TAG, e);
            e.printStackTrace();
            // A null errorListener is allowed, and the exception is then only logged.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The app id from SdkInfo serves as the secret key for the base client.
        String secretKey = SdkInfo.getAppId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }
}
