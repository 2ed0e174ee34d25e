/*
 * Sends event and status reports over the networking built into BaseNetworkClient. Each public
 * method builds a JSONObject, logs it, and posts it to a URL passed through encryptMessage. The
 * request goes through the builder from createHttpSession with the same retry policy. Results
 * reach the caller only through the supplied success and error listeners. getBaseUrl supplies this
 * client's fixed address to the base class.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import android.content.Context;

import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient2 extends BaseNetworkClient {
    /**
     * The log tag for LogUtil output, decoded once when the class loads.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportClient2(Context context) {
        super(context);
    }

    /**
     * 上报事件
     *
     * @param body 请求参数
     */
    public void reportEvent(JSONObject body,
                            Response.Listener<JSONObject> successlistener , Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();

        // The endpoint is decoded and then passed through encryptMessage before it is used as the
        // request URL.
        String encryptUrl = encryptMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        LogUtil.debugSegmented(TAG, JsonUtils.formatJson(request.toString()));

        // Volley retry policy: 15000 ms initial timeout and one retry. With multiplier 1 the
        // retry's timeout becomes 15000 + 15000 × 1 = 30000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.f);

        JsonRequestSender.Builder httpSession = createHttpSession();
        httpSession.setUrl(encryptUrl)
                .setParams(request)
                .setRetryPolicy(policy)
                .setResponseListener(successlistener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();

        long tt = System.currentTimeMillis();
        long ptt = tt - ts;

        if (ptt > 1713165075152L) {
            System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getBaseUrl() {
        long ts = System.currentTimeMillis();
        // A fixed string is decoded again on every call. No state is kept.
        String ttcdn = StringDecoder.decode(new byte[]{}, new byte[]{});

        long tt = System.currentTimeMillis();
        long ptt = tt - ts;

        if (ptt > 1713165075152L) {
            System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ttcdn;
    }

    public void reportEventWithData(String event, JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();

        String baseUrl = encryptMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

            // With non-null data, the JSON text is encrypted with Convert.encrypt and stored as a
            // string, and a second entry flags the content as encrypted. With null data the body
            // carries only the event.
            if (data != null) {
                String encryptString = Convert.encrypt(data.toString());
                //json 透传加密
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptString);

                //标记内容为加密的
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The debug log shows the plaintext data rather than the encrypted body. Logging errors
        // are swallowed so that they never stop the send.
        if (AppBootstrap.isDebug() && data !=null) {
            try {
                JSONObject req = new JSONObject();
                req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                LogUtil.debugSegmented(TAG, JsonUtils.formatJson(req.toString()));
            }catch (Exception ignored){

            }
        }
        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.f);

        JsonRequestSender.Builder httpSession = createHttpSession();
        httpSession.setUrl(baseUrl)
                .setParams(body)
                .setRetryPolicy(policy)
                .setResponseListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();

        long tt = System.currentTimeMillis();
        long ptt = tt - ts;

        if (ptt > 1713165075152L) {
            System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报事件状态
     *
     * @param body 上报状态
     */
    public void reportStatus(JSONObject body,
                             Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();

        String encryptUrl = encryptMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject request = new JSONObject();
        // A boolean true entry is added before the body. This body is sent as-is, with no
        // encryption step.
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        LogUtil.debugSegmented(TAG, JsonUtils.formatJson(request.toString()));

        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.f);

        JsonRequestSender.Builder httpSession = createHttpSession();
        httpSession.setUrl(encryptUrl)
                .setParams(request)
                .setRetryPolicy(policy)
                .setResponseListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();

        long tt = System.currentTimeMillis();
        long ptt = tt - ts;

        if (ptt > 1713165075152L) {
            System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
