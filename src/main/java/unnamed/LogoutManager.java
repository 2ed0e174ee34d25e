/*
 * Decides whether a logged-out user should see the logout tip screen. checkLogoutTip asks
 * SessionGuard for the login state, and only a logged-out result leads to checkStatus. checkStatus
 * answers at once from a cached boolean, or else requests server JSON through the shared
 * JsonRequestClient. applyConfig then stores three values via saveState and reports the forced
 * flag, and a true result opens LogoutTipActivity. One instance is shared process-wide through a
 * double-checked lock.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * object.
     */
    private static volatile LogoutManager instance;
    /**
     * Built from the application context, so the long-lived singleton holds no Activity; every
     * server request goes through this client.
     */
    private final JsonRequestClient configRepo;

    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LogoutManager(Context context) {
        this.configRepo = new JsonRequestClient(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore the
     * argument.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Prints the elapsed time plus a decoded suffix only when it exceeds this fixed
                // threshold; most methods below repeat the same check.
                if (elapsed > 1713165074825L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The exception is rethrown unchanged and instance stays null, so the next call
                // tries construction again.
                throw e;
            }
        }
        LogoutManager logoutManager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoutManager;
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Both booleans default to false when absent, and the long is read only when forced is true.
     * For example, forced true with a long of 5 saves (true, showTip, 5) and reports true; forced
     * false saves 0 and reports false.
     */
    private void applyConfig(ResultCallback resultCallback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean forced = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean showTip = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long serverNow = forced ? json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        saveState(forced, showTip, serverNow);
        // The result is reported only after saveState has written the values.
        resultCallback.onResult(forced);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens a fresh SpStorage on each call and returns false when the key has never been written.
     */
    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flagSet = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    public void checkStatus(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        // A cached true answers synchronously, with no network request.
        if (new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            resultCallback.onResult(true);
        } else {
            // Not cached locally: ask the server and store the answer
            this.configRepo.queryDefault(object -> applyConfig(resultCallback, object), null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes straight through to queryAlternate; nothing is parsed or stored here, so the caller's
     * listeners handle both outcomes.
     */
    public void requestJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.configRepo.queryAlternate(successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before any result arrives; the tip screen opens later from within the nested
     * callbacks.
     */
    public void checkLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Final copy captured by the nested anonymous callbacks.
        final Activity activity2 = activity;
        SessionGuard.getInstance().checkAndRun(new LoginCallback4() {
            @Override
            public void onResult(boolean isLogin) {
                long startTime = System.currentTimeMillis();
                // Logged-in users stop here, and no status lookup or request is made.
                if (!isLogin) {
                    LogoutManager.this.checkStatus(new ResultCallback() {
                        @Override
                        public void onResult(boolean flag) {
                            long startTime = System.currentTimeMillis();
                            if (flag) {
                                // The screen is started from the activity passed to
                                // checkLogoutTip.
                                LogoutTipActivity.start(activity2);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713165074825L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074825L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                // Cancellation takes no action beyond the timing check.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074825L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes all three values into one SpStorage store, replacing whatever was stored there
     * before.
     */
    public void saveState(boolean forced, boolean showTip, long serverNow) {
        long startTime = System.currentTimeMillis();
        SpStorage cache = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forced);
        cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showTip);
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), serverNow);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
