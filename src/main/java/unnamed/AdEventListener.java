package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Listener of the WeChat module: a sign-in result, the user's info, and WeChat's raw answer. */
public interface AdEventListener {
    void onResult(ConfigEntry2 entry);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
}
