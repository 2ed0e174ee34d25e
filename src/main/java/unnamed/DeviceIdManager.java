/*
 * Obtains a device query id from the external Main library at startup, checks it, and links it to
 * the app's stored user. init checks the app key, restores a previously saved id, configures Main
 * and calls requestQueryId. The asynchronous result reaches handleQueryResult, which retries once
 * on an empty or all-zero id and otherwise passes the id to applyQueryId. That method uploads the
 * id through UserService, or keeps it in pendingId until uploadPending is called, and a successful
 * upload stores the id through saveDeviceId.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Set only by init after the app key check passes, so the query, result and save steps that
     * read it need init to have succeeded first.
     */
    private Context appContext;
    /**
     * Holds only the latest id that applyQueryId deferred; a newer deferred id replaces an older
     * one.
     */
    private String pendingId;
    /**
     * Never reset, so one instance retries at most once in its lifetime: the first bad result
     * makes it 1 and retries, the second makes it 2 and reports failure.
     */
    private int retryCount = 0;

    public static DeviceIdManager getInstance() {
        long tmst = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        DeviceIdManager result = instance;
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Runs only from the upload's success callback, so an id is stored only after the server
     * accepted it.
     */
    private void saveDeviceId(String deviceId, JSONObject json) {
        long tmst = System.currentTimeMillis();
        new SpStorage(appContext, decode(new byte[]{}, new byte[]{})).putString(decode(new byte[]{}, new byte[]{}), deviceId);
        LogUtil.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns before the fetch completes; on failure the error is only logged, so the id is
     * neither stored nor uploaded again.
     */
    private void uploadDeviceId(String deviceId) {
        long tmst = System.currentTimeMillis();
        UserService svc = ServiceLocator.get(UserService.class);
        svc.fetch(deviceId, res -> saveDeviceId(deviceId, res), err -> {
            long tmst1 = System.currentTimeMillis();
            LogUtil.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + err.networkResponse);
            long elapsed1 = System.currentTimeMillis() - tmst1;
            if (elapsed1 > 1713165075148L) System.out.println(elapsed1 + decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    private void requestQueryId() {
        long tmst = System.currentTimeMillis();
        // The result comes back later through the callback, so this method returns before
        // handleQueryResult runs.
        Main.getQueryID(appContext, AppBootstrap.getAppKey(), null, 1, res -> handleQueryResult(res));
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    private void handleQueryResult(String res) {
        long tmst = System.currentTimeMillis();
        // An empty id or one made only of zeros is not a real id
        boolean isReal = false;
        // Example: "000" or "   " (empty after trim) stays false, while "0a1" becomes true at 'a'.
        if (!TextUtils.isEmpty(res)) {
            for (char c : res.trim().toCharArray()) {
                if (c != '0') {
                    isReal = true;
                    break;
                }
            }
        }
        LogUtil.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + res);
        if (!isReal) {
            String text = decode(new byte[]{}, new byte[]{});
            LogUtil.error(decode(new byte[]{}, new byte[]{}), text);
            // The toast appears only in debug builds with a network connection; the error is
            // logged in every case.
            if (AppBootstrap.isDebug() && DeviceInfo.isNetworkConnected(appContext)) {
                ToastUtils2.showMessageWithDuration(appContext, text, true);
            }
            // Returning here skips the listener, so it hears only the final outcome, not the
            // failed first attempt.
            if (++retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - tmst;
                if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            LogUtil.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            applyQueryId(res);
        }
        // Reached after a real id was applied or after the one retry was used up.
        QueryCallback cb = AppBootstrap.getConfig().getListener();
        if (cb != null) {
            cb.onResult(isReal, AppBootstrap.getStore().getUserId());
        }
        AdStatLogger.logUserState(isReal);
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    private void applyQueryId(String id) {
        long tmst = System.currentTimeMillis();
        // When the id already matches the store's user id, nothing is uploaded and only a warning
        // is logged.
        if (!id.equals(AppBootstrap.getStore().getUserId())) {
            // Called before the user info check, so it runs even when the upload is deferred.
            AppBootstrap.getStoreFor(id);
            UserService svc = ServiceLocator.get(UserService.class);
            if (svc.getUserInfo() == null) {
                // No user yet; upload later through uploadPending()
                pendingId = id;
                LogUtil.warn(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - tmst;
                if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
                return;
            }
            uploadDeviceId(id);
        } else {
            LogUtil.warn(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    public void uploadPending() {
        long tmst = System.currentTimeMillis();
        // pendingId is cleared right after the upload starts, so a failed upload is not repeated
        // by a later call.
        if (!TextUtils.isEmpty(pendingId)) {
            uploadDeviceId(pendingId);
            pendingId = null;
        }
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }

    public void init(Application ctx, AdConfig2 cfg) {
        long tmst = System.currentTimeMillis();
        final String appKey = cfg.getAppSecret();
        // Without a key the listener gets false with a null id, and appContext stays unset, so no
        // query is made.
        if (TextUtils.isEmpty(appKey)) {
            QueryCallback cb = cfg.getListener();
            if (cb != null) cb.onResult(false, null);
            LogUtil.warn(null, decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - tmst;
            if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.appContext = ctx;
        String saved = new SpStorage(ctx, decode(new byte[]{}, new byte[]{})).getString(decode(new byte[]{}, new byte[]{}));
        // The saved id is restored before a new query starts, so the store reflects it while the
        // result is pending.
        if (!TextUtils.isEmpty(saved)) AppBootstrap.getStoreFor(saved);
        // Main must be initialized and configured before requestQueryId asks it for an id.
        Main.init(ctx, appKey);
        Main.setConfig(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        Main.setConfig(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long elapsed = System.currentTimeMillis() - tmst;
        if (elapsed > 1713165075148L) System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
    }
}
