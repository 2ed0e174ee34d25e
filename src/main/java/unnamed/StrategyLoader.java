/*
 * Network client that fetches ad strategy configuration. requestStrategy and requestStrategyFile
 * each build an empty protobuf request, sign one of the encoded URLs through encryptWithSecondKey,
 * and send it through ProtoRequestCreator along with the response type's default instance.
 * requestStrategyJson follows the same path with an empty JSON body and an explicit retry policy.
 * Signing passes the key from getSecretKey, chosen by AnalyticsService's mode on each call, and
 * getBaseUrl to SdkInfo.makeSign. Results reach the caller only through the Volley success or
 * error listener passed in.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

public  class StrategyLoader extends BaseNetworkClient {

    public StrategyLoader(Context context) {
        super(context);
    }

    /**
     * Chooses between two encoded URLs: true gives the one used by requestStrategyFile, false the
     * one used by requestStrategyJson.
     */
    private String getFileUrl(boolean origin) {
        long startTime = System.currentTimeMillis();
        if (origin) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The same two-way choice for the strategy URL; requestStrategy only ever passes true.
     */
    private String getStrategyUrl(boolean origin) {
        long startTime = System.currentTimeMillis();
        if (origin) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 请求一个策略配置
     *
     * @param successListener 成功监听
     * @param errorListener   失败监听
     */
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is signed before the request is built, so getSecretKey and getBaseUrl are
        // consulted on every request.
        String getUrl = encryptWithSecondKey(getStrategyUrl(true));
        // 设置请求内容
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        // The default response instance tells the creator which protobuf type to hand to
        // successListener.
        ProtoRequestCreator.ProtoRequestBuilder<AdAutoStrategyProto.AdAutoStrategyResponse> builder = ProtoRequestCreator.newBuilder(
                AppBootstrap.getApplication(),
                AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()
        );
        // Method code 1 is the same value used by all three requests in this class.
        ProtoRequestCreator<?> adAutoStrategy = (ProtoRequestCreator<?>) builder.setRequestMessage(requestBuilder.build())
                .setUrl(getUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        // Nothing is returned here, so callers learn the outcome only through the two listeners.
        adAutoStrategy.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回网络请求基础 URL
     *
     * @return 网络请求 URL
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // A decoded constant that encryptWithSecondKey also feeds into every signature.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * 获取秘钥
     *
     * @return 秘钥
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call, so a mode change takes effect on the next signed URL.
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        // Mode 0 selects the first key, and any other mode selects the second.
        String key = analyticsService.getMode() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 加密 Sign
     *
     * @param sign 常规 Sign 信息
     * @return 加密 SIGN
     */
    @Override
    public String encryptWithSecondKey(String sign) {
        long startTime = System.currentTimeMillis();
        // Callers in this class pass a URL from getStrategyUrl or getFileUrl, and the returned
        // string is used directly as the request URL.
        String encrypted = SdkInfo.makeSign(getSecretKey(), getBaseUrl(), sign);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    /**
     * 获取广告策略
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
                                    Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same flow as requestStrategy, but with the file URL and the file request and response
        // types.
        String getUrl = encryptWithSecondKey(getFileUrl(true));
        // 设置请求内容
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtoRequestCreator.ProtoRequestBuilder<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> builder = ProtoRequestCreator.newBuilder(
                AppBootstrap.getApplication(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()
        );
        ProtoRequestCreator<?> adAutoStrategy = (ProtoRequestCreator<?>) builder.setRequestMessage(requestBuilder.build())
                .setUrl(getUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        adAutoStrategy.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告策略
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void requestStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the false branch of getFileUrl, unlike requestStrategyFile.
        String getUrl = encryptWithSecondKey(getFileUrl(false));
        // An empty JSON object is sent as the body.
        JSONObject jsonObject = new JSONObject();
        // With caching off, no stored response is reused. DefaultRetryPolicy(30000, 3, 1.0f) gives
        // a 30 s initial timeout and up to 3 retries. With multiplier 1.0, Volley adds the current
        // timeout to itself on each retry, so the attempts wait 30, 60, 120 and 240 s.
        JsonApiRequest jsonApiRequest = JsonApiRequest.create(AppBootstrap.getApplication()).setUrl(getUrl).setBody(jsonObject)
                .setSuccessListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build();
        // The JSONObject response or the error reaches the caller only through the listeners.
        jsonApiRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
