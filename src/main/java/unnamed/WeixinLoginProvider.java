package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** WeChat sign-in of the sign-in module (LoginHelper). */
public interface WeixinLoginProvider {
    void loginWechat(String username, Context context, LoginCallback loginCallback);
}
