/*
 * Requests the global configuration from the server as a POST, with either a JSON body or a
 * protobuf message. Both paths sign the request path with encryptWithSecondKey and send the
 * supported group packages and the SyncStateManager count. The protobuf path converts the response
 * to AdConfig3 before calling the listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseNetworkClient {
    private static final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    public void postGlobalConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
         // The URL is produced by signing the decoded path with the secret key and the base URL.
         String url = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getSupportGroupPackages());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCount());
        } catch (JSONException ignored) {
        }
        // Method 1 is Volley's POST. The retry policy allows a 10 second timeout and one retry,
        // and the multiplier of 1.0 keeps the retry at 10 seconds.
        JsonApiRequest.create(AppBootstrap.getApplication())
                .setUrl(url)
                .setBody(object)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build().send();
    }

    @Override
    public String getBaseUrl() {
         String url = StringDecoder.decode(new byte[]{}, new byte[]{});
         return url;
    }

    @Override
    public String encryptWithSecondKey(String request) {
         // Combines the SDK secret key, getBaseUrl and the request path into the final URL through
         // SdkInfo.makeSign.
         return SdkInfo.makeSign(SdkInfo.getSecretKey(), getBaseUrl(), request);
    }

    public void fetchGlobalConfig(Response.Listener<AdConfig3> listener, Response.ErrorListener errorListener) {
         String url = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder req = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStateManager.getInstance().getCount()).setSupportGroupPackages(AppBootstrap.getConfig().getSupportGroupPackages());
        ProtoRequestCreator.ProtoRequestBuilder<GlobalConfigBeanPb.Resp> builder = ProtoRequestCreator.newBuilder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance());
        ProtoRequestCreator<GlobalConfigBeanPb.Resp> request =
                builder.setRequestMessage(req.build())
                        .setUrl(url)
                        .setMethod(1)
                        .setSuccessListener(response -> {
                             // With a null listener the response is dropped and no conversion is
                             // done.
                             if (listener != null) {
                                listener.onResponse(AdConfigConverter.buildAppConfig(response));
                            }
                         })
                        .setErrorListener(errorListener)
                        .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                        .build();
        // Nothing is returned, and results arrive only through the listeners.
        request.send();
    }
}
