package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The answer of AdConfigManager.fetchConfig: the user info the server gave, or why there is none. */
public interface ConfigLoadCallback {
    void onSuccess(UserInfo userInfo);

    void onFailure(String reason);
}
