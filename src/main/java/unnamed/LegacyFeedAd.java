package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat module: pay, sign-in and their answers (implemented by WeChatPayAuthManager). */
public interface LegacyFeedAd extends AdLoadListener2 {
    void startPay(Context context, String orderJSON, ErrorCallback callback);

    void onResp2(int from, BaseResp resp);

    void addCallback(AdEventListener callback);

    void login(Context context, int from, AdEventListener listener);

    void dispatchResult(int from, ConfigEntry2 result);
}
