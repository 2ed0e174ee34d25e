/*
 * Implements UserService by forwarding calls to a UserSessionManager that attachApplication
 * creates. Most methods are thin delegates wrapped in the same elapsed-time print. Several
 * interface names differ from what they call: isUserLoggedIn returns isBindWeixin, isInitialized
 * returns isBindAli, and clearCache triggers refreshIfPending. getInstallTime and
 * getLastUpdateTime both return getCtime, while getLastLoginTime and getCacheTime both return
 * getEffectiveTime. updateVipState is the only method that leaves sdkCore alone and writes to the
 * cache preferences instead.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class SdkFacade extends AppHolder implements UserService {
    /**
     * Null until attachApplication runs; every method except updateVipState dereferences it
     * without a check, so attachApplication must come first.
     */
    private UserSessionManager sdkCore;

    @Override
    public void reportEvent(String eventData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The event string is handed to bindAliUser unchanged; nothing else is reported here.
        sdkCore.bindAliUser(eventData);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both listeners pass through unchanged, so success and error callbacks come from the
        // session manager, not from this class.
        sdkCore.loginOrQueue(successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo userInfo = sdkCore.getUserInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public boolean isUserLoggedIn() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logged-in status here is exactly the result of isBindWeixin.
        boolean isBindWeixin = sdkCore.isBindWeixin();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBindWeixin;
    }

    public void setPrivacyStatus(LoginCallback3 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // This only registers loginCallback with the session manager through addLoginCallback; no
        // privacy state is set here.
        sdkCore.addLoginCallback(loginCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCacheTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long effectiveTime = sdkCore.getEffectiveTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return effectiveTime;
    }

    @Override
    public void fetch(String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // fetch goes through postSingleKeyValue while getJson goes through postKeyValue; both pass
        // the string and listeners through as given.
        sdkCore.postSingleKeyValue(str, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // clearCache and onAppForeground make this same call, so both do the same work through the
        // session manager.
        sdkCore.refreshIfPending();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass attach runs first, then the session manager is built from the same
        // application. A second call builds a new manager in place of the first.
        super.attachApplication(application);
        this.sdkCore = new UserSessionManager(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getJson(String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        sdkCore.postKeyValue(str, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logAction(String first, String second, String third, String fourth) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four strings go to loginWithCredentials in their given order, so this call is a
        // credential login through the session manager.
        sdkCore.loginWithCredentials(first, second, third, fourth);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCacheTime(long cacheTiem) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value goes through as the session time with no check, so zero or negative values
        // reach the manager as given.
        sdkCore.setSessionTime(cacheTiem);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBindAli = sdkCore.isBindAli();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBindAli;
    }

    @Override
    public void requestUserInfo(ConfigEntry2 configEntry, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        sdkCore.loginWithRequest(configEntry, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long cTime = sdkCore.getCtime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075116L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cTime;
    }

    @Override
    public long getInstallTime() {
        // Same source as getLastUpdateTime, without the timing wrapper.
        return sdkCore.getCtime();
    }

    @Override
    public long getLastLoginTime() {
        // Same value as getCacheTime, without the timing wrapper.
        return sdkCore.getEffectiveTime();
    }

    @Override
    public void onAppForeground() {
        sdkCore.refreshIfPending();
    }

    /** Stores the VIP flag of the session under the cache preference AppSettings.isVipUser reads. */
    @Override
    public void updateVipState(boolean vip) {
        // Uses the Application from AppBootstrap rather than the one passed to attachApplication,
        // so this works even before sdkCore exists.
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        prefs.apply();
    }
}
