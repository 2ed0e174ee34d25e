/*
 * Lazily created singleton that gets an AdConfigBean by uploading device info and a UserInfo by
 * fetching user info. It holds each in memory and writes it as JSON to an MMKV store.
 * requestConfig posts doRequest through HandlerUtils, and doRequest answers from the in-memory
 * config or queues the listener. Only while the requesting flag is clear does doRequest start an
 * upload; its Volley result is posted back so onConfigLoaded or notifyErrorCallbacks can notify
 * and clear the queue. getConfig and getCachedConfig fall back to the stored JSON when memory is
 * empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdConfigManager {


    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance published by
     * another thread.
     */
    private volatile static AdConfigManager instance;
    /**
     * Once non-null, doRequest answers from it without a network call; filled by saveConfig or
     * lazily by getConfig.
     */
    private AdConfigBean config;
    private UserInfo cachedConfig;

    /**
     * Listeners waiting on the in-flight upload; each completion path notifies every non-null
     * entry once and then clears the list.
     */
    private List<ConfigResultListener> callbacks = new ArrayList<>();
    /**
     * True from the moment doRequest starts an upload until the success, parse failure, network
     * error or thrown exception path resets it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    private final IPushService pushService;

    private AdConfigManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }


    /**
     * Clears the flag before notifying so a later requestConfig can start a fresh upload; each
     * queued listener gets the Volley message.
     */
    private void notifyErrorCallbacks(VolleyError volleyError) {
        requesting.set(false);
        for (ConfigResultListener listener : callbacks) {
            if (null != listener) {
                listener.onFailure(volleyError.getMessage());
            }
        }
        callbacks.clear();
    }

    /**
     * Volley error listener for the upload; the notification is posted through
     * HandlerUtils.runOnUi instead of running on the calling thread.
     */
    private void onRequestError(final VolleyError volleyError) {
        HandlerUtils.runOnUi(() -> notifyErrorCallbacks(volleyError));
    }

    /**
     * The storage key is a decoded prefix plus the MD5 of userId, or of the channel when userId is
     * empty. getConfig looks up the channel's MD5, so its first read finds only entries saved with
     * an empty userId or one equal to the channel.
     */
    private void saveConfig(String userId, AdConfigBean config) {
        this.config = config;

        AnalyticsHelper.setProfileOnce(config.userId);

        MMKV settings = MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(config).toString();

        String usedUserId = TextUtils.isEmpty(userId) ? DeviceInfoHelper.getChannel(DebugConfig.isDebug()) : userId;
        settings.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(usedUserId), json);
    }


    /**
     * Static synchronized, so it holds the same class lock as the inner block of getInstance; the
     * next getInstance builds a new manager with an empty queue and no in-memory config.
     */
    public synchronized static void reset() {
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the second check
     * stops two racing callers from each building one.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }

        return instance;
    }

    /**
     * Parses the string under a decoded key of the fetch result into UserInfo. On success it is
     * persisted even when callback is null, and either outcome reaches the callback through
     * HandlerUtils.runOnUi.
     */
    private void handleCachedResult(ConfigLoadCallback callback, final JSONObject cacheConfig) {
        JSONObject jsonCache = cacheConfig;
        UserInfo cache = JSON.parseObject(jsonCache.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo.class);

        if (null == cache) {
            // fail
            if (null != callback)
                HandlerUtils.runOnUi(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            saveCachedConfig(cache);

            // success
            if (null != callback) HandlerUtils.runOnUi(() -> callback.onSuccess(cache));
        }


    }

    /**
     * Used when the payload does not parse or sending the upload throws; unlike
     * notifyErrorCallbacks it reports a fixed decoded message.
     */
    private void notifyFailure() {
        requesting.set(false);
        for (ConfigResultListener listener : callbacks) {
            if (null != listener) {
                listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    /**
     * Reached through onResponse after the hop to HandlerUtils.runOnUi. One decoded field of the
     * response holds the config JSON, and another holds the user id for the storage key,
     * defaulting to "".
     */
    private void onConfigLoaded(JSONObject resultJson) {
        AdConfigBean config = JSON.parseObject(resultJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AdConfigBean.class);
        if (null == config) {
            // fail
            notifyFailure();
            return;
        }
        // Saving first sets the in-memory config, so doRequest calls made after this point return
        // at once.
        saveConfig(resultJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), config);

        requesting.set(false);
        for (ConfigResultListener listener : callbacks) {
            if (null != listener) {
                listener.onSuccess(config);
            }
        }
        callbacks.clear();
    }

    private void initComponents() {
        AnalyticsHelper.noOp();
        ComponentManager.Companion.getInstance().getAppService().init();
    }

    /**
     * Keyed by a decoded prefix plus the channel's String.hashCode rather than MD5, the same form
     * getCachedConfig reads.
     */
    private void saveCachedConfig(UserInfo cachedConfig) {
        this.cachedConfig = cachedConfig;

        MMKV settings = MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.cachedConfig).toString();
        String userId = DeviceInfoHelper.getChannel(DebugConfig.isDebug());

        settings.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + userId.hashCode(), json);
    }

    /**
     * Example: two requestConfig calls made before the response arrives send one upload, and both
     * listeners are queued and get the parsed config. A null listener still triggers the upload
     * but is never queued.
     */
    private void doRequest(ConfigResultListener listener) {
        if (null != config) {
            if (null != listener) {
                listener.onSuccess(config);
            }

            return;
        }

        if (null != listener) {
            callbacks.add(listener);
        }

        // compareAndSet lets only the caller that flips false to true send the request.
        if (requesting.compareAndSet(false, true)) {
            try {
                AccountApiClient api = AccountApiClient.getInstance();
                Response.Listener<JSONObject> listener2 = this::onResponse;
                Response.ErrorListener errorListener = this::onRequestError;

                api.uploadDeviceInfo(listener2, errorListener);
            } catch (Exception e) {
                HandlerUtils.runOnUi(() -> notifyFailure());
            }
        }
    }

    private void onResponse(JSONObject output) {
        HandlerUtils.runOnUi(() -> onConfigLoaded(output));
    }

    /**
     * Forwards each outcome of LoginHelper.requestAuth unchanged; callback is used without a null
     * check, so it must be non-null.
     */
    public void loadInterstitialAd(Context context, Callback2 callback) {
        LoginHelper.getInstance().requestAuth(context, new Callback2() {
            @Override
            public void onSuccess(AdResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String reason) {
                callback.onError(reason);
            }
        });
    }

    /**
     * A null id returns without storing anything, while an empty id skips the tracking event but
     * is still stored. The event is sent only when the id differs from the account service's
     * device id. A failure building or sending the event is printed without stopping the store.
     */
    public void setUserId(String userId) {
        if (userId == null) return;

        String deviceId = ComponentManager.Companion.getInstance().getAccountService().getDeviceId();

        if (!TextUtils.isEmpty(userId) && !userId.equals(deviceId)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit2();
    }

    /**
     * Forwards each outcome of LoginHelper.authorize unchanged to a listener that must be
     * non-null.
     */
    public void authAlipay(Context context, AlipayAuthListener listener) {
        LoginHelper.getInstance().authorize(context, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String reason) {
                listener.onError(reason);
            }
        });
    }

    /**
     * Unlike requestConfig there is no flag or queue, so each call sends its own fetch. With a
     * null callback, network errors are dropped. An exception thrown while sending is reported on
     * the calling thread rather than posted.
     */
    public void fetchConfig(ConfigLoadCallback callback) {
        try {
            AccountApiClient api = AccountApiClient.getInstance();
            Response.Listener<JSONObject> listener = jsonObject -> handleCachedResult(callback, jsonObject);
            Response.ErrorListener errorListener = volleyError -> {
                if (null != callback)
                    HandlerUtils.runOnUi(() -> callback.onFailure(volleyError.getMessage()));
            };

            api.fetchUserInfo(
                    listener,
                    errorListener);
        } catch (Exception e) {
            e.printStackTrace();

            if (null != callback) callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads lazily from the store, using the channel as the user id: first the MD5 key written by
     * saveConfig, then the hashCode form. When neither read yields a config it returns null, and
     * the next call reads the store again.
     */
    public AdConfigBean getConfig() {
        if (null == config) {
            String userId = DeviceInfoHelper.getChannel(DebugConfig.isDebug());

            MMKV settings = MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(userId), null);
            config = JSON.parseObject(json, AdConfigBean.class);
            if (null == config) {
                // 找不到时再按hashCode形式的key读取一次
                json = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + userId.hashCode(), null);
                config = JSON.parseObject(json, AdConfigBean.class);
            }
        }

        return config;
    }

    /**
     * 有可能网络还没回来。所以要有个回调
     */
    public void requestConfig(ConfigResultListener listener) {
        // The listener may be called right away from the in-memory config, or later when the
        // upload completes.
        HandlerUtils.runOnUiThread(() -> doRequest(listener), false);
    }

    /**
     * 获取保存的配置，可能为空
     */
    public UserInfo getCachedConfig() {
        // Stays null when nothing is stored, so each later call reads the store again.
        if (null == cachedConfig) {
            String userId = DeviceInfoHelper.getChannel(DebugConfig.isDebug());

            MMKV settings = MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + userId.hashCode(), null);
            cachedConfig = JSON.parseObject(json, UserInfo.class);
        }

        return cachedConfig;
    }

    public void onConfigUpdated(String content) {

    }

    /**
     * 加载本地的配置
     */
    public void loadLocalConfig() {
        // An empty or missing value is read once more after 2000 ms, and whatever that read
        // returns, possibly null, goes to onConfigUpdated. The catch covers only the first read
        // and the scheduling, not the delayed read.
        try {
            final String content = SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(content)) {
                // 为空时延迟2秒再读取一次
                HandlerUtils.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String content2 = SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                        onConfigUpdated(content2);
                    }
                }, 2000L);
            } else {
                onConfigUpdated(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
