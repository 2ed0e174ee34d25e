/*
 * Builds and sends POST requests whose JSON body holds a type value and a content string. The
 * request goes to a URL that encryptWithBaseKey derives from a decoded path. encryptWithBaseKey
 * hands getHost(), which picks one of two hosts by the AnalyticsService status, plus getBaseUrl()
 * and the path, to SdkInfo.makeSign. postWithType maps its type through
 * PerfEventLogger.selectLabel, while postSimple always sends 2. Both assemble a JsonApiRequest
 * through its builder, attach success and error listeners, and call send(). Each method and
 * listener measures its own elapsed milliseconds and prints them only when they exceed a large
 * fixed constant.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class TubeApiRequest extends BaseNetworkClient {

    /**
     * The post methods pass the inherited mContext to the request builder when they create each
     * request.
     */
    public TubeApiRequest(Context context) {
        super(context);
    }

    /**
     * 发送带类型的请求
     */
    public void postWithType(String content, int type) {
        // Starts a timer that is read after send() at the end of the method, so it spans body
        // building, signing and dispatch.
        long time = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            // The type is not sent as given: selectLabel turns it into the value stored under the
            // first decoded key, and the content goes under the second.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PerfEventLogger.selectLabel(type));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request URL is the signed result for a decoded path, not a plain concatenation; see
        // encryptWithBaseKey for how host and base URL feed in.
        String sign = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The result of build() is cast to JsonApiRequest so that send() can be called on it.
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.create(mContext)
                .setUrl(sign)
                .setBody(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        long time = System.currentTimeMillis();
                        // The cast assumes the success payload is a JSONObject; any other payload
                        // type throws ClassCastException inside this listener.
                        parseResponse((JSONObject) response);
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075149L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject jsonObject) {
                        long time = System.currentTimeMillis();
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075149L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long time = System.currentTimeMillis();
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075149L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        request.send();

        time = System.currentTimeMillis() - time;
        if (time > 1713165075149L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以固定类型 2 发送请求
     */
    public void postSimple(String content) {
        long time = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike postWithType, the value 2 is stored directly here without passing through
            // selectLabel.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sign = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.create(mContext)
                .setUrl(sign)
                .setBody(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        long time = System.currentTimeMillis();
                        parseResponse((JSONObject) response);
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075149L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject jsonObject) {
                        long time = System.currentTimeMillis();
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075149L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long time = System.currentTimeMillis();
                        time = System.currentTimeMillis() - time;
                        if (time > 1713165075148L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        request.send();

        time = System.currentTimeMillis() - time;
        if (time > 1713165075149L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1713165075149L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据状态选择地址
     */
    private String getHost() {
        long time = System.currentTimeMillis();
        // A status of exactly 0 selects the first decoded host, and any other status selects the
        // second. The locator is queried on every call, so a status change takes effect on the
        // next signed request.
        if (ServiceLocator.get(AnalyticsService.class).getStatus() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1713165075149L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1713165075149L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 签名计算
     */
    @Override
    public String encryptWithBaseKey(String content) {
        long time = System.currentTimeMillis();
        // Java evaluates arguments left to right, so getHost() runs, and consults
        // AnalyticsService, before getBaseUrl(). The string makeSign returns becomes the request
        // URL in both post methods.
        String result = SdkInfo.makeSign(getHost(), getBaseUrl(), content);
        time = System.currentTimeMillis() - time;
        if (time > 1713165075149L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
