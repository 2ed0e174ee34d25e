package unnamed;

import android.content.Context;

/** WeChat authorisation of the sign-in module (LoginHelper): fetch the user's profile, or remove the authorisation. */
public interface WeixinAuthProvider {
    void login(Context context, Callback2 callback);

    void requestAuth(Context context, Callback2 callback);
}
