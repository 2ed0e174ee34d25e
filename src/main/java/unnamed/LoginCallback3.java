package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told when the user is signed in (with the user) or why not. */
public interface LoginCallback3 {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailure(String message);
}
