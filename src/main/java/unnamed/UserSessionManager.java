/*
 * Keeps the app's logged-in user session: it gets a UserInfo from the server through ApiClient3 or
 * from an MMKV cache, holds it in memory with the account-binding flags, and tells waiting
 * listeners once a result is known. loginOrQueue is the main entry point. The first caller with no
 * user either reuses a recent cached user or starts a status request, and later callers are queued
 * until updateUserInfo or onLoginError drains the queues. addLoginCallback registers
 * LoginCallback3 listeners that are settled at the same two points, and refreshIfPending
 * re-fetches from the server after a start from cache. The ctime and session time are mirrored
 * between fields and the store, so they survive restarts.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserSessionManager {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ApiClient3 apiClient;
    /**
     * Listeners waiting on the status request that loginOrQueue starts. While either list is
     * non-empty, loginOrQueue treats a request as in flight and only queues new listeners.
     * Copy-on-write lists let callbacks run while the lists are iterated.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    private UserInfo userInfo;
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Set by onLoginError when no usable cache exists, so that addLoginCallback fails at once
     * instead of queueing. loginOrQueue resets it before each new status request.
     */
    private boolean loginFailed = false;
    /**
     * Set when loginOrQueue starts the session from a cached user. refreshIfPending consumes it
     * once to fetch fresh data.
     */
    private boolean pendingRefresh = false;
    /**
     * Both times use zero as "unset". Their setters ignore zero, and getEffectiveTime falls back
     * from sessionTime to ctime.
     */
    private long ctime;
    private long sessionTime;

    /**
     * LoginCallback3 listeners queued by addLoginCallback while no result is known. updateUserInfo
     * or onLoginError calls them and then empties the list.
     */
    private List<LoginCallback3> pendingCallbacks;

    public UserSessionManager(Context context) {
        this.apiClient = new ApiClient3(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        // The persisted times are loaded here, so getCtime and getEffectiveTime return stored
        // values before any login completes.
        MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sessionTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Success path of loginWithCredentials. It parses the response, caches it and stores its
     * ctime, but it does not touch bindAli, the time base or any queued listener.
     */
    private void applyUserJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        setCtime(userInfo.getCtime());
        // bindWeixin is only ever switched on here, never off. Once it is true,
        // loginWithCredentials returns early.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the status request from loginOrQueue. fromCache is false, so updateUserInfo
     * also refreshes the time base, the stored ctime and the cache before notifying all queued
     * listeners.
     */
    private void applyUserJsonSilently(JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        UserInfo loginResponse = JSON.parseObject(responseJson.toString(), UserInfo.class);
        updateUserInfo(loginResponse, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of loginWithRequest. It does the same as applyUserJson and then hands the
     * parsed user only to that request's listener. The queues filled by loginOrQueue are not
     * notified.
     */
    private void handleLoginSuccess(Response.Listener<UserInfo> listener, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson);
        userInfo = JSON.parseObject(responseJson.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        setCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A zero ctime is ignored so that a response without the field does not wipe the stored value.
     * For example, setCtime(0) leaves both the field and the store unchanged, while setCtime(42)
     * updates both.
     */
    private void setCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MmkvStore.openStore(storeName).encode(ctimeKey, this.ctime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Central completion point for loginOrQueue and onLoginError. It installs the user, enables
     * SessionManager, copies both binding flags, notifies queued listeners and then clears every
     * queue.
     */
    private void updateUserInfo(UserInfo response, boolean fromCache) {
        long startTime = System.currentTimeMillis();

        userInfo = response;
        if (userInfo != null) {
            SessionManager.getInstance().setEnabled(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            // A cached user skips these steps. Its data is already stored, and loadCachedUserInfo
            // has replaced its timestamp with the local clock, so it gives no server time base.
            if (!fromCache) {
                TimeUtil.setBaseTime(userInfo.getCurrentTimeStamp());
                setCtime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }
            // Device id uploads that were held back run once a user is available.
            DeviceIdManager.getInstance().uploadPending();
            for (Response.Listener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onResponse(userInfo);
                }
            }
        }
        // Emptying both lists reopens loginOrQueue's "nothing in flight" check, so the next call
        // made while userInfo is null starts a new request.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingCallbacks != null) {
            for (LoginCallback3 cb : pendingCallbacks) {
                cb.onLoginSuccess(userInfo);
            }
            pendingCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075160L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path of the status request. Any cached user from this device is accepted here,
     * whatever its age or the debug setting, unlike the 30-minute rule in loginOrQueue. Only when
     * no cache is usable does the session count as failed.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            updateUserInfo(cachedUserInfo, true);
        } else {
            loginFailed = true;
            // Disabling the session and setting loginFailed come before the callbacks, so any
            // callback that checks state sees the failure.
            SessionManager.getInstance().setEnabled(false);
            for (Response.ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onErrorResponse(error);
                }
            }
            if (pendingCallbacks != null) {
                for (LoginCallback3 cb : pendingCallbacks) {
                    // LoginCallback3 receives only the message text of the VolleyError.
                    cb.onLoginFailure(error.getMessage());
                }
                pendingCallbacks.clear();
            }
        }
        // Cleared on both branches. On the cache branch, updateUserInfo has already emptied them.
        successCallbacks.clear();
        errorCallbacks.clear();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when parsing throws, or when the stored device id
     * differs from this device. An entry with an empty device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();

        try {
            MMKV store = MmkvStore.openStore(storeName);
            String cached = store.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(cached)) {
                UserInfo userInfo = JSON.parseObject(cached, UserInfo.class);
                // only accept a cached user saved on this device
                if (TextUtils.isEmpty(userInfo.getDeviceId()) || userInfo.getDeviceId().equals(AppBootstrap.getDeviceId(AppBootstrap.getApplication()))) {
                    // The object's timestamp becomes the local load time instead of the saved
                    // server time.
                    userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713165075161L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return userInfo;
                }
            }
        } catch (Exception e) {
            // Any failure, including malformed JSON, counts as "no cache", so onLoginError and
            // loginOrQueue fall through to their non-cache paths.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The device id is stamped at once, but the write is posted through HandlerUtils and happens
     * later. A loadCachedUserInfo call made straight after this may still see the previous entry.
     */
    private void cacheUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // This mutates the caller's instance, which is usually the userInfo field itself, so the
        // in-memory user also carries the device id that loadCachedUserInfo checks.
        userInfo.setDeviceId(AppBootstrap.getDeviceId(AppBootstrap.getApplication()));
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                // The JSON is stored together with the time it was written.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713165075160L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Background refresh used by refreshIfPending. It replaces the in-memory user, the binding
     * flags and the time base, but it neither caches the result, updates ctime nor notifies
     * listeners. A null parse leaves the current state as it is.
     */
    private void refreshUserInfo(JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        UserInfo loginResponse = JSON.parseObject(responseJson.toString(), UserInfo.class);
        if (loginResponse != null) {
            userInfo = loginResponse;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            TimeUtil.setBaseTime(userInfo.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, as in setCtime. A stored value is reloaded by the constructor on the next
     * start and wins over ctime in getEffectiveTime.
     */
    public void setSessionTime(long sessionTime) {
        long startTime = System.currentTimeMillis();
        if (sessionTime == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.sessionTime = sessionTime;
        MmkvStore.openStore(storeName).encode(sessionTimeKey, this.sessionTime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login driven by a ConfigEntry2. A null entry fails at once through errorListener without a
     * network call. Errors are logged and forwarded but do not change loginFailed or drain any
     * queue.
     */
    public void loginWithRequest(ConfigEntry2 configEntry, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (configEntry == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075160L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigEntry2.Section section = configEntry.getSection();
        // A missing section becomes empty prefix and footer strings. Note that sendReport receives
        // footer before prefix.
        String prefix = section != null ? section.getPrefix() : "";
        String footer = section != null ? section.getFooter() : "";
        apiClient.sendReport(footer, prefix, configEntry.getPath(), configEntry.getCode(), response -> {
            handleLoginSuccess(successCallback, response);
        }, error -> {
            long errorLogStart = System.currentTimeMillis();
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long errorLogEnd = System.currentTimeMillis();
            if (errorLogEnd - errorLogStart > 1713165075161L) {
                System.out.println(errorLogEnd - errorLogStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075160L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect without a user or with an empty id. The change lives only in memory; it is not
     * written to the cache until the next cacheUserInfo call.
     */
    public void bindAliUser(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipped when bindWeixin is already true. Success goes through applyUserJson, while errors
     * are only logged and no caller is told.
     */
    public void loginWithCredentials(String userId, String appId, String timestamp, String signature) {
        long startTime = System.currentTimeMillis();
        if (bindWeixin) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.sendReport(userId, appId, timestamp, signature, response -> {
            applyUserJson(response);
        }, error -> {
            long errorLogStart = System.currentTimeMillis();
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long errorLogEnd = System.currentTimeMillis();
            if (errorLogEnd - errorLogStart > 1713165075161L) {
                System.out.println(errorLogEnd - errorLogStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Resolves at once with the current user, or fails at once if the last status request failed
     * with no cache. Otherwise it queues the callback without starting a request, so a
     * loginOrQueue call must drive the result. The callback must not be null.
     */
    public void addLoginCallback(LoginCallback3 loginCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            loginCallback.onLoginSuccess(userInfo);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            loginCallback.onLoginFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.add(loginCallback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = userInfo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean result = bindWeixin;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Needs a logged-in user, otherwise the call fails with a VolleyError. errorCallback is
     * invoked without a null check, so callers must pass one.
     */
    public void postKeyValue(String payloadJson, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075160L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The payload is sent as the only entry of a single-entry batch.
        Map<String, String> payloadMap = new HashMap<>();
        payloadMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadJson);
        apiClient.sendBatch(payloadMap, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075160L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A one-off query that is independent of session state. The parsed user goes only to the
     * caller and is never stored in userInfo or the cache. Parsing is skipped when no
     * successCallback is given, and the error is logged only when errorCallback exists.
     */
    public void fetchUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.sendQuery(response -> {
            long userInfoParseStart = System.currentTimeMillis();
            if (successCallback != null) {
                UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
                successCallback.onResponse(info);
            }
            long userInfoParseEnd = System.currentTimeMillis();
            if (userInfoParseEnd - userInfoParseStart > 1713165075161L) {
                System.out.println(userInfoParseEnd - userInfoParseStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long errorLogStart = System.currentTimeMillis();
            if (errorCallback != null) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorCallback.onErrorResponse(error);
            }
            long errorLogEnd = System.currentTimeMillis();
            if (errorLogEnd - errorLogStart > 1713165075161L) {
                System.out.println(errorLogEnd - errorLogStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075160L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same user guard and the same single-entry batch as postKeyValue, so errorCallback
     * must likewise be non-null.
     */
    public void postSingleKeyValue(String rawJson, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075161L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawJson);
        apiClient.sendBatch(dataMap, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A positive session time wins over ctime. For example, sessionTime 0 and ctime 5000 give
     * 5000, while sessionTime 7000 gives 7000 whatever ctime is.
     */
    public long getEffectiveTime() {
        long startTime = System.currentTimeMillis();
        long result;
        if (sessionTime > 0) {
            result = sessionTime;
        } else {
            result = ctime;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the current user at once if one exists. Otherwise only the first caller starts work:
     * that is a cached session in non-debug builds or a status request. Callers arriving while
     * that work is pending are queued and settled together by updateUserInfo or onLoginError.
     */
    public void loginOrQueue(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (successCallback != null) {
                successCallback.onResponse(userInfo);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075160L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both lists being empty means no status request is pending, so this caller starts one.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successCallback != null) {
                successCallbacks.add(successCallback);
            }
            if (errorCallback != null) {
                errorCallbacks.add(errorCallback);
            }

            // The cache shortcut applies only in non-debug builds. Debug builds always go to the
            // network here.
            if (!AppBootstrap.isDebug()) {
                UserInfo cachedUserInfo = loadCachedUserInfo();
                long lastLoginTime = MmkvStore.openStore(storeName).decodeLong(loginTimeKey);
                // reuse the cached user if it was saved less than 30 minutes ago
                if (cachedUserInfo != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Flagged before installing the cached user, so a later refreshIfPending
                    // fetches fresh server data.
                    pendingRefresh = true;
                    // This call notifies and clears the listeners just queued above, so the early
                    // return leaves nothing pending.
                    updateUserInfo(cachedUserInfo, true);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713165075160L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }

            // Cleared so that addLoginCallback queues again during this attempt instead of failing
            // at once.
            loginFailed = false;
            apiClient.sendStatusRequest(response -> {
                applyUserJsonSilently(response);
            }, error -> {
                onLoginError(error);
            });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075160L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A request is already pending, so this caller waits for its outcome.
        if (successCallback != null) {
            successCallbacks.add(successCallback);
        }
        if (errorCallback != null) {
            errorCallbacks.add(errorCallback);
        }
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075160L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean result = bindAli;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * One-shot follow-up to a cache start. The flag is cleared before sending, so repeat calls do
     * not send again. Errors are ignored and the cached user stays in place.
     */
    public void refreshIfPending() {
        long startTime = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            apiClient.sendStatusRequest(response -> {
                refreshUserInfo(response);
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1713165075160L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075161L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
