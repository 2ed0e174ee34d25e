/*
 * Abstract base for network clients that share one application context and one Volley request
 * queue taken from VolleyManager. Subclasses supply the base URL. GET and POST calls both hand
 * their arguments to RequestDispatcher.send, along with this client and a method code. The signing
 * helpers each pass a different SdkInfo value, the base URL and a message to SdkInfo.makeSign.
 * cancelAllRequests cancels everything queued and clears the queue and context, so it should be
 * the last call on a client.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * 封装网络请求类
 */
public abstract class BaseNetworkClient {

    /**
     * Method codes that getRequest and postRequest pass to RequestDispatcher.send.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int TIMEOUT_MS = 5000;

    /**
     * 请求队列
     */
    public RequestQueue mQueue;
    public Context mContext;

    public BaseNetworkClient(Context context) {
        // Holding the application context rather than the given one keeps the client from holding
        // on to an Activity.
        this.mContext = context.getApplicationContext();
        this.mQueue = VolleyManager.getBackgroundQueue(this.mContext);
    }

    /**
     * 使用 {@link #getSecretKey()} 的值生成签名
     *
     * @param base 参与签名的值
     * @param msg  待加签的消息
     * @return 加签后的值
     */
    public String transformWithKey(String base, String msg) {
        // The key comes from getSecretKey, which a subclass may override; by default it is the
        // SdkInfo token.
        return SdkInfo.makeSign(getSecretKey(), base, msg);
    }

    /**
     * 获取指定地址的接口
     */
    public abstract String getBaseUrl();

    public JsonRequestSender.Builder createHttpSession() {
        return JsonRequestSender.Builder.create(mContext, mQueue);
    }

    /**
     * 取消所有请求
     */
    public void cancelAllRequests() {

        // The null check makes a second call harmless once the first has cleared the queue.
        if (mQueue != null) {
            // 匹配全部请求
            mQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // Returning true for every request cancels all pending requests on this queue,
                    // whatever their tag.
                    return true;
                }
            });
            mQueue = null;
        }

        // After this, methods that use mContext or mQueue receive null.
        mContext = null;
    }

    /**
     * post 请求
     *
     * @param <T>              实体类型
     * @param iVolleyTag       Volley Tag
     * @param url              url地址
     * @param classType        类型
     * @param nonErrorListener 成功后执行的listener
     * @param responseListener 执行结果，包含成功/失败操作
     */
    public <T extends BaseModel> void postRequest(Object iVolleyTag, String url, Class<T> classType, @Nullable ResponseListener<JSONObject> nonErrorListener, @NonNull ResponseListener<ApiResponse<T>> responseListener) {
        RequestDispatcher.send(this, iVolleyTag, METHOD_POST, url, classType, nonErrorListener, responseListener);
    }

    /**
     * Get 请求
     *
     * @param <T>              实体类型
     * @param iVolleyTag       Volley Tag
     * @param url              url地址
     * @param classType        类型
     * @param nonErrorListener 成功后执行的listener
     * @param responseListener 执行结果，包含成功/失败操作
     */
    public <T extends BaseModel> void getRequest(Object iVolleyTag, String url, Class<T> classType, @Nullable ResponseListener<JSONObject> nonErrorListener, @NonNull ResponseListener<ApiResponse<T>> responseListener) {
        // Differs from postRequest only in the method code.
        RequestDispatcher.send(this, iVolleyTag, METHOD_GET, url, classType, nonErrorListener, responseListener);
    }

    /**
     * 加密，返回签名
     */
    public String encryptMessage(String message) {
      // The signing helpers differ only in the first argument given to makeSign: app id,
      // overridable key, SdkInfo secret key or account id.
      return SdkInfo.makeSign(SdkInfo.getAppId(), getBaseUrl(), message);
    }

    public String encryptWithBaseKey(String message) {
      return transformWithKey(getBaseUrl(), message);
    }

    public String getSecretKey() {
      return SdkInfo.getToken();
    }

    public String encryptWithSecondKey(String message) {
      return SdkInfo.makeSign(SdkInfo.getSecretKey(), getBaseUrl(), message);
    }

    public String encryptWithThirdKey(String message) {
      return SdkInfo.makeSign(SdkInfo.getAccountId(), getBaseUrl(), message);
    }

    /**
     * Posts a Convert-encrypted JSON body to this client's path (JsonApiRequest).
     */
    protected void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JsonApiRequest.create(mContext)
                    .setUrl(encryptWithBaseKey(path))
                    .setBody(body)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            // Any exception from building or sending reaches the caller as a VolleyError through
            // the error listener; with a null listener it is dropped.
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    public String getClassSimpleName() {
      // Gives the runtime subclass name, not BaseNetworkClient.
      return getClass().getSimpleName();
    }
}
