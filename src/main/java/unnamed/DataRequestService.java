/*
 * Network client whose request URLs are produced by signing a decoded path with the SDK secret key
 * and the base URL. Each request method sends a JSON body through the JsonApiRequest builder with
 * method code 1, the value of Volley's Request.Method.POST. Each method also measures its own
 * elapsed milliseconds and prints them only when they exceed a fixed threshold. getStringRequest
 * adapts the JSON reply into a string for its listener.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataRequestService extends BaseNetworkClient {
    public DataRequestService(Context context) {
        super(context);
    }

    /**
     * The returned value is SdkInfo.makeSign over the secret key, the current base URL and the
     * input. Every request method here uses this result as its URL.
     */
    @Override
    public String encryptWithBaseKey(String dataToEncrypt) {
        long ms1 = System.currentTimeMillis();
        String encrypt = SdkInfo.makeSign(SdkInfo.getSecretKey(), getBaseUrl(), dataToEncrypt);
        long ms2 = System.currentTimeMillis();
        long l = ms2 - ms1;
        if (l > 1713165075086L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypt;
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1713165075086L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The body always carries the method name. The queries array is added only when the list is
     * non-null and non-empty, so an empty list leaves that key out rather than sending an empty
     * array.
     */
    public void postListRequest(
            String method,
            List<String> queries,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long ms1 = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject schedulerData = new JSONObject();
        try {
            schedulerData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
            if (queries != null && queries.size() > 0) {
                schedulerData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(queries));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JsonApiRequest.create(this.mContext)
                .setUrl(url)
                .setBody(schedulerData)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();

        long ms2 = System.currentTimeMillis();
        long l = ms2 - ms1;
        if (l > 1713165075086L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as the body. The success listener receives the reply as a string.
     */
    public void getStringRequest(
            Response.Listener<String> successListener,
            Response.ErrorListener errorListener) {
        long ms1 = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest.create(this.mContext)
                .setUrl(url)
                .setBody(new JSONObject())
                .setSuccessListener(response -> {
                    // This timing measures only the caller's listener, since it runs when the
                    // response is delivered rather than when the request is sent.
                    long ms11 = System.currentTimeMillis();
                    successListener.onResponse(response.toString());
                    long ms21 = System.currentTimeMillis();
                    long l1 = ms21 - ms11;
                    if (l1 > 1713165075086L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .send();
        long ms2 = System.currentTimeMillis();
        long l = ms2 - ms1;
        if (l > 1713165075086L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a body holding only muid, under one key.
     */
    public void postRequest(
            String muid,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long ms1 = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), muid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest.create(this.mContext)
                .setUrl(url)
                .setBody(body)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();

        long ms2 = System.currentTimeMillis();
        long l = ms2 - ms1;
        if (l > 1713165075086L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
