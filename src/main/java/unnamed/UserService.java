/*
 * The contract for the SDK user module: loading user info, JSON fetches through Volley listeners,
 * action logging, cached timestamps, and VIP state. Because it extends AdLoadListener2,
 * ServiceLocator.get gives each new instance the Application when it first creates it.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The SDK user module (implemented by SdkFacade, handed out by ServiceLocator). */
public interface UserService extends AdLoadListener2 {
    void reportEvent(String eventData);

    /**
     * The result arrives asynchronously through the Volley listeners: the success listener gets a
     * UserInfo, and the error listener gets the failure.
     */
    void loadUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    void requestUserInfo(ConfigEntry2 configEntry, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    UserInfo getUserInfo();

    boolean isUserLoggedIn();

    boolean isInitialized();

    void fetch(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void getJson(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void logAction(String first, String second, String third, String fourth);

    long getCacheTime();

    /**
     * Pairs with getCacheTime, which reads the value set here.
     */
    void setCacheTime(long cacheTime);

    long getLastUpdateTime();

    long getInstallTime();

    long getLastLoginTime();

    void clearCache();

    void onAppForeground();

    void updateVipState(boolean vip);
}
