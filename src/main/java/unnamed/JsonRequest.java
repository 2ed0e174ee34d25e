/*
 * Posts one JSON body through the parent's session builder and supplies the parent with a base URL
 * and a key chosen by ad mode. postData wraps the given string under a single decoded field name
 * and sends it with method 1, which matches Volley's POST constant. The reply reaches the caller
 * only through the passed listeners. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class JsonRequest extends BaseNetworkClient {

    public JsonRequest(Context context) {
        super(context);
    }

    public void postData(String jsonData,
                         Response.Listener<JSONObject> onSuccess,
                         Response.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the try block, so an exception from encryptWithBaseKey leaves
        // postData uncaught instead of being printed.
        String targetUrl = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The caller's JSON arrives as a string and is stored as a string value, not as a
            // nested object.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
            createHttpSession()
                    .setUrl(targetUrl)
                    .setParams(body)
                    .setResponseListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .build()
                    .sendRequest();
        } catch (Exception e) {
            // If building or sending fails, the error is only printed and neither listener is
            // called, so the caller gets no callback.
            e.printStackTrace();
        }
        // The timed span covers the whole request setup, not the network round trip, since
        // sendRequest hands the reply to the listeners.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Ad mode 0 selects the first decoded key, and any other value selects the second.
        String secretKey = AppBootstrap.getAdMode() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }
}
