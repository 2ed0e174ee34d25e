package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay module: sign-in, order authorisation and opening Alipay links (implemented by AlipayAuthManager). */
public interface LegacyBannerAd extends AdLoadListener2 {
    void login(Activity activity, boolean flag, AuthCallback authCallback);

    void authenticate(Activity activity, String orderInfo, String extra, ErrorCallback errorCallback);

    void openUrl(Context context, String url);
}
