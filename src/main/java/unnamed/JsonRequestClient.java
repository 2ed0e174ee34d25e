package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

/**
 * JSON请求
 */
public class JsonRequestClient extends RequestBuilder2 {
    private final String endpoint = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public JsonRequestClient(Context context) {
        super(context);
    }

    public void queryDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long start = System.currentTimeMillis();
        String encrypted = encryptMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        RequestBuilder postRequest = createHttpSession().withPayload(encrypted)
                .onSuccess(listener).onError(errorListener).setMethod(0).build();
        postRequest.execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String endpoint2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return endpoint2;
    }

    public void queryAlternate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long start = System.currentTimeMillis();
        String encrypted = encryptMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        RequestBuilder postRequest = createHttpSession().withPayload(encrypted)
                .onSuccess(listener).onError(errorListener).setMethod(1).build();
        postRequest.execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074826L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
