/*
 * Keeps one shared instance that decides whether a privacy policy dialog must be shown, and saves
 * its outcome in a key-value store opened by the constructor. checkAndShowPolicy is the entry
 * point: it branches on SessionGuard's notice flag, the saved disabled flag, remote config and the
 * session token, sometimes fetching config first, and ends by showing the dialog, handing off to
 * SessionGuard or completing the callback. The dialog's first action sets and saves the disabled
 * flag, so later checks complete at once. checkPolicy fetches JSON from a saved URL and may show a
 * change dialog, while showRevokeDialog leads to logout, which clears saved values and ends the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile PrivacyManager instance;
    private SpStorage storage;
    private SessionManager userManager;

    /**
     * Read from storage once in the constructor and set true only by disableInternal; while true,
     * checkAndShowPolicy completes at once and runIfAllowed returns false.
     */
    private boolean disabled;
    private String uuid;
    private String configUrl;
    /**
     * Held in memory only and never saved, so each process starts with false.
     */
    private boolean agreed = false;

    private PrivacyManager() {
        userManager = SessionManager.getInstance();
        Application context = AppBootstrap.getApplication();
        storage = new SpStorage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fields are filled here once, so later writes to storage by other code do not reach them.
        disabled = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handlePolicyResponse(Activity activity, JSONObject rsp) {
        // optBoolean and optString give false and an empty string for missing keys, so a reply
        // without a URL replaces the URL with an empty one.
        final boolean show = rsp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = rsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String callbackName = rsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The URL is updated in memory and saved whether or not the dialog is shown.
        configUrl = url;
        if (show) {
            PrivacyPolicyVChangeDialog.show(activity, callbackName);
        }

        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }


    public static void logout(PrivacyManager manager, Activity ctx) {
        manager.doLogout(ctx);
    }


    private void disableInternal() {
        disabled = true;
        // The field and storage are written together so the disabled state survives a restart.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    public static void disable(PrivacyManager manager) {
        manager.disableInternal();
    }


    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public static void showPrivacyPolicy(PrivacyManager manager, Activity ctx, PolicyCallback callback) {
        manager.showPolicyDialog(ctx, callback);
    }

    private void showPolicyDialog(Activity activity, PolicyCallback callback) {
        // A logged-in user is handed to SessionGuard with the activity and callback instead of
        // seeing the dialog; onCancel leaves the callback untouched.
        SessionGuard.getInstance().checkAndRun(new LoginCallback4() {
            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    SessionGuard.getInstance().bindActivity(activity, callback);
                } else {
                    final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Status 0 marks the dialog as open, 1 the first action and 2 the second; only
                    // the first action calls complete.
                    callback.setStatus(0);

                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is saved before complete runs, so code started by complete
                            // already sees disabled as true.
                            disable(PrivacyManager.this);
                            setAgreed(false, true);
                            callback.setStatus(1);

                            callback.complete();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.setStatus(2);
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void doLogout(Activity ctx) {
        // Stored values are cleared before the logout step and guard reset, and activities are
        // finished before the process exits.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(ctx);

        SessionGuard.getInstance().setNoticeShown(false);
        SessionGuard.getInstance().reset(false);
        ActivityUtils.finishAllActivities();
        // Exit is delayed 100 ms on the main thread so the finishing work queued above can run
        // first.
        HandlerUtils.postMainDelayed(() -> System.exit(0), 100L);
    }

    // Returns false for blocked users, otherwise whether the configured login mode is 0
    public boolean shouldShowPolicy() {
        AdConfig2 config = AppBootstrap.getConfig();
        // A missing config is treated as requiring the policy.
        if (config == null) {
            return true;
        }
        // An empty token skips the list scan and falls through to the login mode check.
        if (config.getBlockedUserIds() != null && !TextUtils.isEmpty(userManager.getToken())) {
            for (String userId : config.getBlockedUserIds()) {
                if (userManager.getToken().equals(userId)) {
                    return false;
                }
            }
        }
        return config.getLoginMode() == 0;
    }

    /**
     * Only a change from true to false informs the reporters; any other call just stores the
     * value. For example, true then setAgreed(false, true) on an unsynced session also forces a
     * config request whose result is ignored.
     */
    public void setAgreed(boolean agreed, boolean updateUI) {
        boolean oldAgreed = this.agreed;
        this.agreed = agreed;
        if (oldAgreed && !agreed) {
            EventReporter4.getInstance().initialize(agreed);
            StatsReporter2.getInstance(AppBootstrap.getApplication()).flushEvents(agreed);
            if (updateUI && !SessionManager.getInstance().isSynced()) {
                SessionManager.getInstance().requestConfig(new ConfigCallback() {
                    @Override
                    public void onResult(AdInfo2 config) {
                    }
                }, true);
            }
        }
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void checkPolicy(final Activity activity) {
        // The accepted mark is set before the request, and failures are ignored, so an error
        // leaves configUrl unchanged.
        StandardManager.markAccepted(1);

        ApiClient.getInstance().requestJson(
                configUrl,
                (JSONObject response) -> handlePolicyResponse(activity, response),
                (VolleyError error) -> {
                }
        );
    }

    /**
     * Example: not disabled, policy required and config.isEnabled() false gives false; when the
     * policy is not required the result is true.
     */
    public boolean runIfAllowed(AdInfo2 config) {
        if (disabled) {
            return false;
        }
        if (shouldShowPolicy()) {
            return config.isEnabled();
        }
        return true;
    }

    public String getUuid() {
        // The id is read from storage on each call and generated and saved only when absent or
        // empty, so repeated calls return the same value.
        if (TextUtils.isEmpty(uuid = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            uuid = AdIdGenerator.generateRequestId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        }
        return uuid;
    }

    public int getDefaultStatus() {
        return 0;
    }

    public void checkAndShowPolicy(final Activity activity, final PolicyCallback callback) {
        // Branch order matters: the notice flag wins over the disabled flag, which wins over the
        // extras setting.
        if (SessionGuard.getInstance().getNoticeShown()) {
            SessionGuard.getInstance().bindActivity(activity, callback);
            return;
        } else if (disabled) {
            callback.complete();
            return;
        } else if (AppBootstrap.getConfig().isExtrasEnabled()) {
            showPolicyDialog(activity, callback);
            BlackBoxManager.storeTimestamp(2000L);
            return;
        } else if (!TextUtils.isEmpty(userManager.getToken())) {
            // With a token the dialog is shown in both branches, except that a required policy
            // with no logged-in user disables and completes instead.
            if (shouldShowPolicy()) {
                if (!userManager.isLoggedIn()) {
                    disableInternal();
                    callback.complete();
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // Without a token, config is fetched first and the decision uses the fetched config
            // rather than the cached one.
            userManager.requestConfig(new ConfigCallback() {
                @Override
                public void onResult(AdInfo2 config) {
                    if (shouldShowPolicy()) {
                        if (config.isEnabled()) {
                            showPrivacyPolicy(PrivacyManager.this, activity, callback);
                        } else {
                            disable(PrivacyManager.this);
                            callback.complete();
                        }
                    } else {
                        showPrivacyPolicy(PrivacyManager.this, activity, callback);
                    }
                }
            }, false);
        }
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void showRevokeDialog(final Activity activity) {
        // The first action does nothing; the second runs the config loader, when present, and then
        // logs out, which exits the process.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig2 config = AppBootstrap.getConfig();
                if (config != null && config.getLoader() != null) {
                    config.getLoader().load();
                }
                PrivacyManager.logout(PrivacyManager.this, activity);
            }
        });
    }

}
