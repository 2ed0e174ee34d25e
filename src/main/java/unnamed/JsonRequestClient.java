/*
 * Client that builds JSON requests through the base class's session builder. Each query method
 * passes a decoded string through encryptMessage and uses the result as the URL. It then attaches
 * the caller's listeners and sends the request at once. The two query methods differ only in the
 * decoded string and the method code they pass, 0 or 1.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

/**
 * JSON请求
 */
public class JsonRequestClient extends BaseNetworkClient {
    private final String endpoint = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public JsonRequestClient(Context context) {
        super(context);
    }

    /**
     * The method returns once the request is sent; the result arrives later through listener or
     * errorListener, not as a return value.
     */
    public void queryDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long start = System.currentTimeMillis();
        String encrypted = encryptMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JsonRequestSender postRequest = createHttpSession().setUrl(encrypted)
                .setResponseListener(listener).setErrorListener(errorListener).setMethod(0).build();
        postRequest.sendRequest();
        long duration = System.currentTimeMillis() - start;
        // Only elapsed times above this fixed bound are printed, so an ordinary call produces no
        // output.
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        // A fresh string is decoded on every call, so each caller gets the value at that moment
        // rather than a cached one.
        String endpoint2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return endpoint2;
    }

    /**
     * Works like queryDefault, but it uses method code 1 and its own decoded string for the URL.
     */
    public void queryAlternate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long start = System.currentTimeMillis();
        String encrypted = encryptMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JsonRequestSender postRequest = createHttpSession().setUrl(encrypted)
                .setResponseListener(listener).setErrorListener(errorListener).setMethod(1).build();
        postRequest.sendRequest();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
