/*
 * Keeps one shared login session (token, logged-in flag, user level, remember-login flag and an
 * optional login override), loads it from SpStorage when the singleton is built, and writes it
 * back as network answers arrive. Three request paths feed it: refresh() completes through
 * finishUpdate and answers the single pendingCallback, while requestUserInfo() and
 * fetchAccountInfo() complete through finishRequest or applyResult and answer every callback
 * queued in callbacks. The flags active, hasPermission, initialDone and pendingSync decide whether
 * a request starts now or waits. updateStatus and setEnabled flip those flags and replay deferred
 * work. Each network path retries once per instance and then reports adType 500. The public static
 * helpers let listener classes read and write the private fields.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile SessionManager instance;
    /**
     * Raw logged-in flag from the last response or from storage; isLoggedIn only returns it while
     * overrideLogin is null.
     */
    private boolean loggedIn;
    /**
     * The old value is compared with the new one in updateSession before it is overwritten, so a
     * false-to-true change can start a config fetch.
     */
    public boolean rememberLogin;
    /**
     * Set only by setEnabled(false) and never cleared in this class; while true, fetchSession and
     * the not-agreed branch of requestConfig answer at once with adType -2.
     */
    private boolean disabled;
    public int userLevel;
    /**
     * Created lazily on the first login call and then reused for every later login.
     */
    private JsonRequest userInfoFetcher;
    /**
     * Last response parsed by refresh(); null until the first refresh succeeds. fetchSession
     * returns it once dailyChecked is set, and uploadEvent reads its allowedEvents.
     */
    private AdSlotInfo userResponse;
    /**
     * Keeps refreshIfNeeded from posting a second delayed refresh during the same post-midnight
     * window; onDelayedRefresh clears it.
     */
    private boolean refreshScheduled;
    /**
     * Null means no override. When non-null it wins over loggedIn in isLoggedIn and is persisted
     * by updateSession.
     */
    public Boolean overrideLogin;
    /**
     * True while a refresh() request is outstanding; finishUpdate or the refresh error listener
     * clears it, and refresh() returns early while it is set.
     */
    private boolean loading;
    private String token;
    /**
     * Set together with lastCheckTime by markChecked; refresh() then skips work until isSameDay
     * reports a different day.
     */
    private boolean dailyChecked;
    /**
     * Re-entry guard for requestUserInfo; cleared by finishRequest or by the error listener before
     * its retry.
     */
    private boolean requesting;
    /**
     * Re-entry guard for fetchAccountInfo; cleared by applyResult or by the error listener before
     * its retry.
     */
    private boolean fetching;
    /**
     * Only one slot: a second fetchSession call replaces the earlier callback, and the replaced
     * one is never called.
     */
    private ResultCallback4 pendingCallback;
    /**
     * Per-device offset of 0 to 9 minutes for the midnight refresh; 0 also means not computed yet,
     * so a device whose hash gives 0 recomputes it each time and gets 0 again.
     */
    private int delayMinutes;
    /**
     * Marks a queued callback whose request had to wait for initialDone or active; onStatusChanged
     * and setEnabled replay it, and dispatchCallbacks clears it.
     */
    private boolean pendingSync;
    private long lastCheckTime;
    /**
     * Each of these three counters allows one retry per instance: they are only ever incremented,
     * so after the first failure later errors fail at once without a retry.
     */
    private int failCount = 0;
    private int retryCount = 0;
    private int attemptCount = 0;
    /**
     * Makes loadPreferences read storage only once, so in-memory values updated later are not
     * overwritten by stored ones.
     */
    private boolean preferencesLoaded = false;
    /**
     * Remembers that updateSession wanted fetchConfigFromServer while AppBootstrap was in online
     * mode, so the next call with rememberLogin true performs it.
     */
    private boolean configFetchPending = false;
    /**
     * Bound to the main looper, so the delayed midnight refresh runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setEnabled(true) and never reset here; refresh() and the non-agreed requestConfig
     * branch need it before they send anything.
     */
    private boolean active = false;
    /**
     * Starts true on Android Q and later or when the permission is granted; otherwise status 1 or
     * 2 in onStatusChanged sets it.
     */
    private boolean hasPermission = false;
    /**
     * Set once by the first status 3 or 4; until then refresh() sends nothing and config requests
     * are deferred through pendingSync.
     */
    private boolean initialDone = false;
    private SpStorage storage;
    /**
     * Copy-on-write list, so iterating it in dispatchCallbacks works on a snapshot and an add from
     * another thread does not throw ConcurrentModificationException.
     */
    private List<ConfigCallback> callbacks;

    /**
     * AppBootstrap.getApplication() must be non-null on the first getInstance call, since the
     * permission check and the storage both use it.
     */
    private SessionManager() {
        // On Android Q and later the permission check is skipped; below it, a result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            hasPermission = true;
        }
        storage = new SpStorage(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        callbacks = new CopyOnWriteArrayList<>();
        // Runs last because it reads from the storage created just above.
        loadPreferences();
    }

    /**
     * Serializes the result with fastjson and writes it to storage through HandlerUtils.post;
     * loadCachedResult reads the same entry back when fetchSession runs offline.
     */
    private void saveResultAsync(AdSlotInfo result) {
        long start = System.currentTimeMillis();
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                long begin = System.currentTimeMillis();
                // Goes through the static accessor because this runs inside the anonymous
                // Runnable.
                SessionManager.getStorage(SessionManager.this)
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JSON.toJSONString(result));
                long diff = System.currentTimeMillis() - begin;
                if (diff > 1713165075078L) {
                    System.out.println(diff
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes a fetchAccountInfo answer and is reached through applyResultFor. It persists the
     * session only when the answer says not logged in (persist is !loggedIn), so with info.enabled
     * true the new token and flags live only in memory. It then updates the VIP state, answers
     * every queued callback and finally clears fetching.
     */
    private void applyResult(AdSlotInfo info, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        // SessionGuard sees the response before the session fields change.
        SessionGuard.getInstance().onResponse(info);
        markSynced();
        String token = info.sourceUrl;
        boolean loggedIn = info.enabled;
        // Passing !loggedIn as persist means a logged-out answer is written to storage while a
        // logged-in one is not.
        updateSession(token, loggedIn, info.adStyle, info.clickable, !loggedIn, overrideLogin);
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && info.adSource != null) {
            // Skipped when no UserService is registered or the response has no adSource.
            userService.updateVipState(info.adSource.enabled);
        }
        dispatchCallbacks(info);
        // Cleared only after the callbacks ran, so a callback that calls requestConfig again
        // cannot start a second fetchAccountInfo from inside dispatch; that call returns early on
        // the guard.
        fetching = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Initializes all ad sources through AdSourceLoader only when isLoggedIn() is false and
     * AppBootstrap has a config; when logged in it returns without doing anything.
     */
    private void syncDevice() {
        long start = System.currentTimeMillis();
        // isLoggedIn checks overrideLogin first, so an override of false starts the sources even
        // when loggedIn is true.
        if (isLoggedIn()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getConfig() != null) {
            AdSourceLoader.create(AppBootstrap.getConfig()).initAll();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the private storage field for anonymous classes such as the Runnable in
     * saveResultAsync.
     */
    public static SpStorage getStorage(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        SpStorage storage = sessionManager.storage;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storage;
    }

    /**
     * Forwards to logEvent for listener classes.
     */
    public static void logEntry(SessionManager sessionManager, String entry, String from) {
        long start = System.currentTimeMillis();
        sessionManager.logEvent(entry, from);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last result saved by saveResultAsync, or null when nothing is stored or parsing
     * throws; fetchSession turns null into a result with adType -1.
     */
    private AdSlotInfo loadCachedResult() {
        long start = System.currentTimeMillis();
        try {
            String s = storage.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Empty or missing stored text returns null before fastjson is called.
            if (TextUtils.isEmpty(s)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdSlotInfo cache = JSON.parseObject(s, AdSlotInfo.class);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Runs from the delayed post scheduled by refreshIfNeeded.
     */
    private void onDelayedRefresh() {
        long start = System.currentTimeMillis();
        // Cleared before refresh() so a later refreshIfNeeded may schedule again even if this
        // refresh returns early.
        refreshScheduled = false;
        refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to sendAccountReport for the response listeners.
     */
    public static void reportAccountState(SessionManager sessionManager, String status, String token, boolean loggedIn, int userLevel, boolean rememberLogin) {
        long start = System.currentTimeMillis();
        sessionManager.sendAccountReport(status, token, loggedIn, userLevel, rememberLogin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to finishUpdate, used from the refresh success path, including the Runnable
     * posted after syncState.
     */
    public static void finishUpdateFor(SessionManager sessionManager, AdSlotInfo info, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        sessionManager.finishUpdate(info, overrideLogin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued config callback with the same response and then empties the queue.
     * Error answers (adType 500 or -2) go through here too, without any change to the session
     * fields.
     */
    private void dispatchCallbacks(AdInfo2 resp) {
        long start = System.currentTimeMillis();
        // The queued work is answered, so nothing is left to replay when onStatusChanged or
        // setEnabled run later.
        pendingSync = false;
        // Only a successful answer (adType 200) that is not enabled withdraws privacy agreement,
        // and only while PrivacyManager says the policy should be shown; failure answers never do.
        if (PrivacyManager.getInstance().shouldShowPolicy() && resp.adType == 200 && !resp.isEnabled()) {
            PrivacyManager.getInstance().setAgreed(false, true);
        }
        // Local copy so the loop and the clear act on the same list even if addCallback replaces
        // the field.
        List<ConfigCallback> callbacks = this.callbacks;
        if (callbacks != null) {
            for (ConfigCallback callback : callbacks) {
                callback.onResult(resp);
            }
            // Clearing after the loop means each queued callback is called once per dispatch.
            this.callbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to forwardResponse for the requestUserInfo listener.
     */
    public static void forwardResponseFor(SessionManager sessionManager, AdInfo2 resp) {
        long start = System.currentTimeMillis();
        sessionManager.forwardResponse(resp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a callback for the next dispatchCallbacks. A null callback is ignored. There is no
     * duplicate check, so a callback added twice is called twice.
     */
    private void addCallback(ConfigCallback callback) {
        long start = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The field is set in the constructor; this only rebuilds the list if it is null.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the response and returns the same object, so the call can be used inside an
     * expression.
     */
    public static AdSlotInfo setUserResponse(SessionManager sessionManager, AdSlotInfo configResponse) {
        long start = System.currentTimeMillis();
        sessionManager.userResponse = configResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configResponse;
    }

    /**
     * Posts device info through AdRequestClient. A success is parsed, reported and forwarded to
     * forwardResponse, which reaches finishRequest and the queued callbacks. The first failure
     * (failCount 0) retries once; later failures answer the queue with adType 500 and leave the
     * session unchanged. requesting stays true until finishRequest or the error listener clears
     * it, so calls made meanwhile return here without sending.
     */
    private void requestUserInfo() {
        long start = System.currentTimeMillis();
        // A request is already in flight; its answer will serve the callback the caller already
        // queued.
        if (requesting) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting = true;
        // The listener methods run when Volley delivers the answer; they reach private members
        // through the static helpers.
        new AdRequestClient(AppBootstrap.getApplication().getApplicationContext()).postDeviceInfo(new Response.Listener() {
            // Second step for the parsed response once ConfigLoader has answered the items
            // request.
            private void onItemsLoaded(AdInfo2 parsedConfig, String result) {
                long listenerStart = System.currentTimeMillis();
                // A non-empty items result forces enabled to true, which finishRequest then stores
                // as loggedIn; an empty result leaves the parsed flag as is, so this step never
                // turns enabled off.
                if (!TextUtils.isEmpty(result)) {
                    parsedConfig.enabled = true;
                }
                SessionManager.forwardResponseFor(SessionManager.this, parsedConfig);
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1713165075079L) {
                    System.out.println(listenerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Volley hands the raw response object over; it is cast to JSONObject here.
            @Override
            public void onResponse(Object response) {
                long successStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long successElapsed = System.currentTimeMillis() - successStart;
                if (successElapsed > 1713165075079L) {
                    System.out.println(successElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Parses the answer, stamps it as a success and reports it before the login state is
            // final, since the items lookup may still set enabled.
            public void handleResponse(JSONObject jsonObject) {
                long handleStart = System.currentTimeMillis();
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
                AdInfo2 parsedConfig = ConfigParser.parseConfigObject(jsonObject);
                // Set after parsing so that every parsed answer counts as a success in
                // dispatchCallbacks and further down.
                parsedConfig.adType = 200;
                String token = parsedConfig.sourceUrl;
                boolean loggedIn = parsedConfig.enabled;
                // The report carries the values as parsed, before any upgrade from the items
                // lookup.
                SessionManager.reportAccountState(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), token, loggedIn, parsedConfig.adStyle, parsedConfig.clickable);
                // When EnvironmentCheck.EmulatorCheck.checkEitherToken() is true the items request
                // is skipped and the parsed enabled flag is forwarded unchanged.
                if (EnvironmentCheck.EmulatorCheck.checkEitherToken()) {
                    SessionManager.forwardResponseFor(SessionManager.this, parsedConfig);
                } else {
                    // Otherwise forwarding waits for the ConfigLoader answer, which goes to
                    // onItemsLoaded.
                    ConfigLoader.getInstance().requestItems(AppBootstrap.getApplication().getApplicationContext(), result -> onItemsLoaded(parsedConfig, result));
                }
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1713165075079L) {
                    System.out.println(handleElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // Error path: retry once, then fail the queued callbacks.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                LogUtil.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                SessionManager.logEntry(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), volleyError.getMessage());
                // failCount starts at 0 and is never reset, so only the first error of this
                // instance's lifetime is retried.
                if (SessionManager.getFailCount(SessionManager.this) == 0) {
                    SessionManager.nextFailCount(SessionManager.this);
                    LogUtil.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // requesting must be cleared before the retry, otherwise requestUserInfo would
                    // see the flag and return without sending.
                    SessionManager.setRequesting(SessionManager.this, false);
                    SessionManager.triggerUserInfoRequest(SessionManager.this);
                } else {
                    // A bare AdInfo2 with adType 500 goes only to the callbacks; the session
                    // fields are not touched.
                    AdInfo2 failure = new AdInfo2();
                    failure.adType = 500;
                    SessionManager.handleResponse(SessionManager.this, failure);
                    // Cleared after dispatch, so a callback that calls requestConfig from inside
                    // onResult is ignored by the guard.
                    SessionManager.setRequesting(SessionManager.this, false);
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1713165075079L) {
                    System.out.println(errorElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag it stored, for use in an expression.
     */
    public static boolean setLoading(SessionManager sessionManager, boolean flag) {
        long start = System.currentTimeMillis();
        sessionManager.loading = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Static forwarder to applyResult for the fetchAccountInfo success listener.
     */
    public static void applyResultFor(SessionManager sessionManager, AdSlotInfo info, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        sessionManager.applyResult(info, overrideLogin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the requestUserInfo error listener to decide between retry and failure.
     */
    public static int getFailCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int failCount = sessionManager.failCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failCount;
    }

    /**
     * Static forwarder used for the single retry of fetchAccountInfo.
     */
    public static void startAccountRequest(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        sessionManager.fetchAccountInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes a requestUserInfo answer: updates the session, persisting only when not logged in,
     * stores the response timestamp through BlackBoxManager, answers the queued callbacks and
     * finally clears requesting.
     */
    private void finishRequest(AdInfo2 info, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        String token = info.sourceUrl;
        boolean loggedIn = info.enabled;
        // Same persist rule as applyResult: !loggedIn, so only a logged-out answer is written to
        // storage.
        updateSession(token, loggedIn, info.adStyle, info.clickable, !loggedIn, overrideLogin);
        BlackBoxManager.storeTimestamp(info.timestamp);
        dispatchCallbacks(info);
        // Cleared after dispatch, the same ordering as fetching in applyResult.
        requesting = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a report through ReportClient. Success goes to SessionManager$ConfigResponseListener,
     * which is given this instance. Errors retry once through retryCount and then answer the
     * queued callbacks with adType 500. Returns at once while fetching is set.
     */
    private void fetchAccountInfo() {
        long start = System.currentTimeMillis();
        if (fetching) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        // Uses a fresh ReportClient for each call with the application context.
        new ReportClient(AppBootstrap.getApplication().getApplicationContext())
                .collectAndSend(new SessionManager$ConfigResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                LogUtil.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + volleyError.getMessage());
                SessionManager.logEntry(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), volleyError.getMessage());
                // retryCount is never reset, so only the first error of this instance's lifetime
                // is retried.
                if (SessionManager.getRetryCount(SessionManager.this) == 0) {
                    SessionManager.nextRetryCount(SessionManager.this);
                    LogUtil.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // fetching has to be false first, or startAccountRequest would hit the guard
                    // and send nothing.
                    SessionManager.setFetching(SessionManager.this, false);
                    SessionManager.startAccountRequest(SessionManager.this);
                } else {
                    // After the retry is used up, the queued callbacks get a bare adType 500 and
                    // the session is left as it was.
                    AdInfo2 failure = new AdInfo2();
                    failure.adType = 500;
                    SessionManager.handleResponse(SessionManager.this, failure);
                    SessionManager.setFetching(SessionManager.this, false);
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1713165075080L) {
                    System.out.println(errorElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of userResponse for the refresh listeners, which fetch it again on each use
     * rather than keeping a copy.
     */
    public static AdSlotInfo getUserResponseFor(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        AdSlotInfo userResponse = sessionManager.userResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userResponse;
    }

    /**
     * Only answers the queued callbacks; it does not touch the session fields or the in-flight
     * guards.
     */
    public static void handleResponse(SessionManager sessionManager, AdInfo2 asset) {
        long start = System.currentTimeMillis();
        sessionManager.dispatchCallbacks(asset);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to finishRequest for SessionManager$PendingStateCallback.
     */
    public static void completeRequest(SessionManager sessionManager, AdInfo2 info, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        sessionManager.finishRequest(info, overrideLogin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment: returns the old value, so the first call returns 0 and leaves failCount at
     * 1.
     */
    public static int nextFailCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int failCount = sessionManager.failCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failCount;
    }

    /**
     * Post-increment like nextFailCount; the first call returns 0 and leaves retryCount at 1.
     */
    public static int nextRetryCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int retryCount = sessionManager.retryCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Hands the answer to the account API for a state sync when the config has one; otherwise
     * completes it at once with no login override.
     */
    private void forwardResponse(AdInfo2 adInfo) {
        long start = System.currentTimeMillis();
        // AppBootstrap.getConfig() must be non-null here, since its result is used without a null
        // check.
        if (AppBootstrap.getConfig().getAccountApi() != null) {
            // SessionManager$PendingStateCallback receives this instance and the answer for the
            // asynchronous completion.
            AppBootstrap.getConfig().getAccountApi().syncState(adInfo, new SessionManager$PendingStateCallback(this, adInfo));
        } else {
            // null as overrideLogin leaves any stored override as it is, because updateSession
            // persists the override only when it is non-null.
            finishRequest(adInfo, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the flag that isSynced reads; it is set on every completed refresh and account fetch
     * and never set back to false here.
     */
    private void markSynced() {
        long start = System.currentTimeMillis();
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON event with the status, a fixed entry, the token and the three session values,
     * logs it and sends it through StatsReporter2.
     */
    private void sendAccountReport(String status, String token, boolean loggedIn, int userLevel, boolean rememberLogin) {
        long start = System.currentTimeMillis();
        JSONObject jsonReport = new JSONObject();
        // A JSONException only prints the stack trace; the event is still logged and sent with
        // whatever was put before it.
        try {
            jsonReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jsonReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            jsonReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), token);
            jsonReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), loggedIn);
            jsonReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), userLevel);
            jsonReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), rememberLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonReport.toString());
        StatsReporter2.getInstance(AppBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonReport);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the HandlerUtils thread from updateStatus. Status 1 or 2 grants the permission flag
     * once and refreshes. The first status 3 or 4 marks initialDone, replays a deferred config
     * request and refreshes. Any other value, and any repeat of 3 or 4, does nothing.
     */
    private void onStatusChanged(int status) {
        long start = System.currentTimeMillis();
        if (status != 1 && status != 2) {
            // initialDone makes this branch run once; a later 3 or 4 is ignored.
            if ((status == 3 || status == 4) && !initialDone) {
                initialDone = true;
                // The replay matches the branch that deferred it: with privacy agreed
                // requestUserInfo, otherwise fetchAccountInfo only if active.
                if (pendingSync) {
                    if (PrivacyManager.getInstance().isAgreed()) {
                        requestUserInfo();
                    } else if (active) {
                        fetchAccountInfo();
                    }
                }
                // Runs whether or not anything was replayed; refresh() still needs active and
                // hasPermission.
                refresh();
            }
        } else if (!hasPermission) {
            // Only the first grant refreshes; once hasPermission is true, further 1 or 2 values do
            // nothing.
            hasPermission = true;
            refresh();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment; the first call returns 0 and leaves attemptCount at 1, which ends the
     * retries of refresh.
     */
    public static int nextAttemptCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int attemptCount = sessionManager.attemptCount++;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attemptCount;
    }

    /**
     * Returns the flag it stored; used by the requestUserInfo error listener before retrying or
     * failing.
     */
    public static boolean setRequesting(SessionManager sessionManager, boolean flag) {
        long start = System.currentTimeMillis();
        sessionManager.requesting = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Read by the refresh error listener to decide between retry and failure.
     */
    public static int getAttemptCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int attemptCount = sessionManager.attemptCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attemptCount;
    }

    /**
     * Formats both timestamps with the same pattern and compares the texts, so two times are the
     * same day exactly when their formatted texts are equal.
     */
    private boolean isSameDay(long ts1, long ts2) {
        long start = System.currentTimeMillis();
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean sameDay = sdf.format(Long.valueOf(ts1)).equals(sdf.format(Long.valueOf(ts2)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * Sends a two-field event through StatsReporter2 and logs it; a null value is replaced by a
     * fixed default text.
     */
    private void logEvent(String event, String value) {
        long start = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // A null message, such as a VolleyError without one, still produces a non-null field.
            String valueOrDefault = value == null
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : value;
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOrDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventJson.toString());
        StatsReporter2.getInstance(AppBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the fetchAccountInfo error listener.
     */
    public static int getRetryCount(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        int retryCount = sessionManager.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns what it stored; passing null clears the slot after an error answer.
     */
    public static ResultCallback4 setCallback(SessionManager sessionManager, ResultCallback4 callback) {
        long start = System.currentTimeMillis();
        sessionManager.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Lazy singleton with double-checked locking on the class object. If the constructor throws,
     * the Throwable is rethrown and instance stays null, so the next call tries again.
     */
    public static SessionManager getInstance() {
        long start = System.currentTimeMillis();
        // Unsynchronized first read: once instance is set, callers never take the lock.
        SessionManager result = instance;
        if (result == null) {
            synchronized (SessionManager.class) {
                try {
                    // Read again inside the lock, because another thread may have finished
                    // construction while this one waited.
                    result = instance;
                    if (result == null) {
                        result = new SessionManager();
                        instance = result;
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165075081L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Completes a refresh. It marks the day as checked, updates the session and always persists
     * it, updates the VIP state, answers and clears the pending callback, then clears loading,
     * runs syncDevice and saves the result for offline use.
     */
    private void finishUpdate(AdSlotInfo result, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        // getInstance() returns this same singleton. dailyChecked is set before the callback, so a
        // fetchSession made from inside the callback gets userResponse directly.
        getInstance().markChecked();
        SessionGuard.getInstance().onResponse(result);
        // Unlike applyResult and finishRequest, persist is always true here.
        updateSession(result.sourceUrl, result.enabled, result.adStyle, result.clickable, true, overrideLogin);
        markSynced();
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && result.adSource != null) {
            userService.updateVipState(result.adSource.enabled);
        }
        // Only the one pendingCallback is answered; the queued callbacks list is left alone.
        ResultCallback4 callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(result);
            this.pendingCallback = null;
        }
        // loading stays true until here, so a refresh() made from inside the callback still
        // returns early.
        loading = false;
        // Runs after updateSession so it sees the new loggedIn and override values.
        syncDevice();
        // The same result is cached; fetchSession falls back to it when the network is down.
        saveResultAsync(result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the answer into the fields. It starts a server config fetch when rememberLogin turns
     * on, or when an earlier fetch was deferred, and pushes a non-empty token to the config. When
     * persist is true it writes the values to storage.
     */
    private void updateSession(String token, boolean loggedIn, int userLevel, boolean rememberLogin, boolean persist, Boolean overrideLogin) {
        long start = System.currentTimeMillis();
        this.token = token;
        this.loggedIn = loggedIn;
        this.userLevel = userLevel;
        // Example: with old rememberLogin false and new true in online mode, configFetchPending
        // becomes true and nothing is fetched; a later call with rememberLogin true outside online
        // mode fetches and clears it. A call with rememberLogin false leaves the pending flag as
        // it is.
        if (rememberLogin && (!this.rememberLogin || configFetchPending)) {
            if (!AppBootstrap.isOnlineMode()) {
                AdPositionManager.getInstance().fetchConfigFromServer();
                configFetchPending = false;
            } else {
                // The fetch is deferred and not dropped; the next update with rememberLogin true
                // performs it.
                configFetchPending = true;
            }
        }
        // Assigned only after the check above, which needs the old value.
        this.rememberLogin = rememberLogin;
        this.overrideLogin = overrideLogin;
        // An empty token never replaces the token already set on the config.
        if (!TextUtils.isEmpty(token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setSessionToken(token);
        }
        if (persist) {
            // An empty token is not written, so the last stored non-empty token stays.
            if (!TextUtils.isEmpty(token)) {
                storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        token);
            }
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
            storage.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), rememberLogin);
            // A null override is not written, so any stored override survives and loadPreferences
            // restores it.
            if (overrideLogin != null) {
                storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideLogin);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the refresh error listener to answer the waiting callback with a failure.
     */
    public static ResultCallback4 getCallback(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        ResultCallback4 pendingCallback = sessionManager.pendingCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingCallback;
    }

    /**
     * Returns the flag it stored; cleared before the single retry so the fetchAccountInfo guard
     * lets it through.
     */
    public static boolean setFetching(SessionManager sessionManager, boolean flag) {
        long start = System.currentTimeMillis();
        sessionManager.fetching = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Static forwarder used for the single retry of requestUserInfo.
     */
    public static void triggerUserInfoRequest(SessionManager sessionManager) {
        long start = System.currentTimeMillis();
        sessionManager.requestUserInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a refresh unless the day was already checked. Between 00:00 and 00:10 it posts the
     * refresh on the main handler after a per-device delay, so devices spread out over the first
     * minutes. At any other time it calls refresh() at once.
     */
    public void refreshIfNeeded() {
        long start = System.currentTimeMillis();
        // Same skip rule that refresh() applies itself; checking here avoids scheduling a delayed
        // post that would do nothing.
        if (dailyChecked && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the device's default time zone through Calendar.getInstance().
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A delayed refresh is already waiting; this call only logs.
                if (refreshScheduled) {
                    LogUtil.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165075081L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Spread refreshes after midnight over the first minutes based on the device id
                if (this.delayMinutes == 0) {
                    // The remainder of a negative hash is in -9..0 and Math.abs maps it into 0..9;
                    // for example a hash of -23 gives -3 and then 3.
                    this.delayMinutes = Math.abs(DeviceInfoUtils.getDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                }
                // Only logged; the delay counts whole minutes and ignores the seconds.
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int delayMinutes = this.delayMinutes;
                long delay = 0L;
                long computed;
                // Example: delayMinutes 7 at minute 3 gives (7 - 3) × 60 × 1000 = 240000 ms. At
                // minute 8 the offset has passed, so the delay is 0. An equal minute also gives 0.
                if (delayMinutes < minute) {
                    computed = 0L;
                } else {
                    computed = (delayMinutes - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delay = computed;
                }
                LogUtil.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtil.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // Even a zero delay is posted, so onDelayedRefresh runs later on the main thread
                // and not within this call.
                mainHandler.postDelayed(() -> onDelayedRefresh(), delay);
                // Set right after posting; onDelayedRefresh clears it when it runs.
                refreshScheduled = true;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Outside the midnight window, refresh() applies its own loading, day and readiness
        // checks.
        refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers with the day's response, an offline fallback or a disabled failure; otherwise it
     * stores the callback and posts the status. The callback is answered later by finishUpdate, by
     * the refresh error path after its retry, or by setEnabled(false). If the status changes
     * nothing in onStatusChanged, the callback waits until some other refresh completes.
     */
    public void fetchSession(int status, ResultCallback4 callback) {
        long start = System.currentTimeMillis();
        // Unlike refresh(), the date is not checked here, so the stored response is returned until
        // a refresh on a later day clears dailyChecked; it is null if markChecked was called
        // before any refresh answer.
        if (dailyChecked) {
            callback.onResult(userResponse);
        } else {
            // Offline answers come synchronously from the cache, or adType -1 when nothing is
            // cached or the cache cannot be parsed.
            if (!DeviceInfoUtils.isNetworkAvailable(AppBootstrap.getApplication().getApplicationContext())) {
                AdSlotInfo cached = loadCachedResult();
                if (cached == null) {
                    cached = new AdSlotInfo();
                    cached.adType = -1;
                }
                callback.onResult(cached);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Checked after the network test, so an offline caller still gets the cache even when
            // disabled.
            if (disabled) {
                AdSlotInfo failure = new AdSlotInfo();
                failure.adType = -2;
                callback.onResult(failure);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Replaces any callback still waiting; the replaced one is never answered.
            this.pendingCallback = callback;
            // Posted asynchronously, so this method returns before any request starts.
            updateStatus(status);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-null overrideLogin wins over loggedIn; for example an override of false with loggedIn
     * true returns false.
     */
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        Boolean override = overrideLogin;
        if (override != null) {
            boolean booleanValue = override;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return booleanValue;
        }
        boolean result = loggedIn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May be null or empty before any stored or fetched token exists.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String currentToken = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentToken;
    }

    /**
     * Sends an event through AdRequestClient unless the last refresh answer has a non-empty
     * allowedEvents list that lacks this id; a null or empty list allows every id. A blocked event
     * is logged locally through AdStatLogger and not sent.
     */
    public void uploadEvent(int eventId, String data) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        // No application yet: the event is dropped without a log.
        if (application == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlotInfo response = userResponse;
        if (response != null) {
            List<String> allowedEvents = response.allowedEvents;
            // Ids are compared as decimal text, so eventId 12 must appear as "12" in the list.
            if (allowedEvents != null && !allowedEvents.isEmpty() && !userResponse.allowedEvents.contains(String.valueOf(eventId))) {
                LogUtil.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdStatLogger.logErrorCode(eventId, data, true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Uses a new client per event.
        new AdRequestClient(application).reportWithMessage(eventId, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onStatusChanged runs later through HandlerUtils.post, so the flags it touches change after
     * this call returns.
     */
    public void updateStatus(int status) {
        long start = System.currentTimeMillis();
        HandlerUtils.post(() -> onStatusChanged(status));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers a config request from memory, fails it when offline or disabled, or queues it for
     * requestUserInfo or fetchAccountInfo. With privacy agreed, the device-info path is used.
     * Without it, the account path runs only once active and initialDone are both true; otherwise
     * the request is marked pending for onStatusChanged or setEnabled to replay.
     */
    public void requestConfig(ConfigCallback callback, boolean force) {
        long start = System.currentTimeMillis();
        // Not forced and a token is known: the answer is built from memory and given synchronously
        // with adType 200, with no network call.
        if (!force && !TextUtils.isEmpty(token)) {
            AdInfo2 cached = new AdInfo2();
            cached.adType = 200;
            cached.sourceUrl = token;
            cached.enabled = loggedIn;
            cached.adStyle = userLevel;
            cached.clickable = rememberLogin;
            callback.onResult(cached);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Offline requests fail with adType -1 before anything is queued.
        if (!DeviceInfoUtils.isNetworkAvailable(AppBootstrap.getApplication().getApplicationContext())) {
            AdInfo2 failure = new AdInfo2();
            failure.adType = -1;
            callback.onResult(failure);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (PrivacyManager.getInstance().isAgreed()) {
            // Queued before the request starts, so the answer from dispatchCallbacks reaches it.
            addCallback(callback);
            // When device requests are disabled in the config, the callback stays queued until
            // another request or setEnabled(false) answers the queue.
            if (!AppBootstrap.getConfig().isDeviceRequestDisabled()) {
                // Before initialDone the request waits for status 3 or 4, unless
                // EnvironmentCheck.EmulatorCheck.checkTimingOnly() is true, in which case it is
                // sent now.
                if (!initialDone && !EnvironmentCheck.EmulatorCheck.checkTimingOnly()) {
                    pendingSync = true;
                } else {
                    // Returns at once if a request is already in flight; the callback queued above
                    // is answered by that request.
                    requestUserInfo();
                }
            }
        } else {
            // The disabled check applies only on this branch; an agreed request while disabled is
            // still queued and sent.
            if (disabled) {
                AdInfo2 failure = new AdInfo2();
                failure.adType = -2;
                callback.onResult(failure);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Queued before the fetch or the deferral, like the agreed branch.
            addCallback(callback);
            boolean isActive = active;
            // Both flags must be true to fetch now; otherwise pendingSync makes onStatusChanged or
            // setEnabled(true) start the fetch later.
            if (isActive && initialDone) {
                fetchAccountInfo();
            } else {
                pendingSync = true;
                // When not yet active, user info is loaded through UserService; ServiceLocator
                // must return a UserService here, since the result is used without a null check.
                if (!isActive) {
                    // Both listeners ignore the outcome; the queued callback still waits for the
                    // replay.
                    ServiceLocator.get(UserService.class).loadUserInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            long successStart = System.currentTimeMillis();
                            handleUserInfo((UserInfo) response);
                            long successElapsed = System.currentTimeMillis() - successStart;
                            if (successElapsed > 1713165075078L) {
                                System.out.println(successElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        // Receives the loaded UserInfo but does nothing with it.
                        public void handleUserInfo(UserInfo info) {
                            long infoStart = System.currentTimeMillis();
                            long infoElapsed = System.currentTimeMillis() - infoStart;
                            if (infoElapsed > 1713165075078L) {
                                System.out.println(infoElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            long errorStart = System.currentTimeMillis();
                            long errorElapsed = System.currentTimeMillis() - errorStart;
                            if (errorElapsed > 1713165075078L) {
                                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the session from storage on the first call only; every call pushes a non-empty
     * token to the config, so calling again after the config exists still delivers the token.
     */
    public void loadPreferences() {
        long start = System.currentTimeMillis();
        // Skipped after the first load, so later calls never overwrite values updated in memory.
        if (!preferencesLoaded) {
            String savedToken = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Defaults to true when nothing is stored, so a fresh install counts as logged in
            // until an answer says otherwise.
            boolean savedLoggedIn = storage.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            token = savedToken;
            loggedIn = savedLoggedIn;
            userLevel = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rememberLogin = storage.getBooleanOrFalse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The override is restored only when its key exists; otherwise it stays null and
            // isLoggedIn falls back to loggedIn.
            if (storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideLogin = storage.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Set only after every read above finished.
            preferencesLoaded = true;
        }
        // Done outside the once-only block so the token reaches a config created after the first
        // load.
        if (!TextUtils.isEmpty(token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setSessionToken(token);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same value as getUserResponseFor, for outside callers.
     */
    public AdSlotInfo getUserResponse() {
        long start = System.currentTimeMillis();
        AdSlotInfo response = userResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Sends the refresh request when active, hasPermission and initialDone are all true; otherwise
     * it returns quietly and any pendingCallback keeps waiting. A success is parsed into
     * userResponse, reported and completed through finishUpdate, possibly after an account-state
     * sync. The first error retries once through attemptCount; later errors answer the pending
     * callback with adType 500.
     */
    public void refresh() {
        long start = System.currentTimeMillis();
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A refresh is already in flight; its finishUpdate serves the pending callback.
        if (loading) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same day: nothing to do. A new day clears dailyChecked so fetchSession no longer returns
        // the old response.
        if (dailyChecked) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075081L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            dailyChecked = false;
        }
        // All three gates must be open; otherwise nothing is sent and loading stays false.
        if (active && hasPermission && initialDone) {
            // Set before sending so any call made before the answer arrives returns early.
            loading = true;
            // The listener works on the shared userResponse field; the loading guard keeps a
            // second refresh from replacing it while this one runs.
            new ReportClient(AppBootstrap.getApplication().getApplicationContext()).collectAndSend(new Response.Listener() {
                // Final step once ConfigLoader has answered the items request.
                private void onItemsLoaded(String result) {
                    long loadedStart = System.currentTimeMillis();
                    // A non-empty items result sets enabled to true before the state sync; an
                    // empty result leaves the parsed value.
                    if (!TextUtils.isEmpty(result)) {
                        SessionManager.getUserResponseFor(SessionManager.this).enabled = true;
                    }
                    // getConfig() must be non-null here, as in forwardResponse.
                    if (AppBootstrap.getConfig().getAccountApi() != null) {
                        // The account API gets the response and answers asynchronously with a
                        // boolean state.
                        AppBootstrap.getConfig().getAccountApi().syncState(SessionManager.getUserResponseFor(SessionManager.this), new BooleanCallback.Listener() {
                            @Override
                            public void onResult(boolean state) {
                                long stateStart = System.currentTimeMillis();
                                // The state is kept on the response as overrideEnabled and is also
                                // passed to finishUpdate as the login override.
                                SessionManager.getUserResponseFor(SessionManager.this).overrideEnabled = state;
                                // finishUpdate is posted through HandlerUtils from the sync
                                // answer, not run inside the callback.
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        long runStart = System.currentTimeMillis();
                                        SessionManager manager = SessionManager.this;
                                        // The response is read again at run time; the loading
                                        // guard keeps it from being replaced before then.
                                        SessionManager.finishUpdateFor(manager, SessionManager.getUserResponseFor(manager), state);
                                        long runElapsed = System.currentTimeMillis() - runStart;
                                        if (runElapsed > 1713165075077L) {
                                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }
                                });
                                long stateElapsed = System.currentTimeMillis() - stateStart;
                                if (stateElapsed > 1713165075077L) {
                                    System.out.println(stateElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                    } else {
                        // Without an account API the refresh completes at once with no override,
                        // which leaves any stored override unchanged.
                        SessionManager manager = SessionManager.this;
                        SessionManager.finishUpdateFor(manager, SessionManager.getUserResponseFor(manager), null);
                    }
                    // Runs right after syncState is called, so with an account API it may log
                    // before the posted finishUpdate has run.
                    AdStatLogger.logSlotDetail(SessionManager.getUserResponseFor(SessionManager.this), result);
                    long loadedElapsed = System.currentTimeMillis() - loadedStart;
                    if (loadedElapsed > 1713165075077L) {
                        System.out.println(loadedElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long successStart = System.currentTimeMillis();
                    handleResponse((JSONObject) response);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1713165075077L) {
                        System.out.println(successElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Parses and stores the answer, marks it as a success and reports it before the
                // items lookup can change enabled.
                public void handleResponse(JSONObject object) {
                    long handleStart = System.currentTimeMillis();
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + object);
                    // Replaces userResponse with the new answer even before the refresh completes.
                    SessionManager.setUserResponse(SessionManager.this, ConfigParser.parseConfig(object));
                    // Stamped after parsing so the stored answer counts as a success.
                    SessionManager.getUserResponseFor(SessionManager.this).adType = 200;
                    // Reports the values as parsed, before any upgrade from the items lookup.
                    SessionManager.reportAccountState(SessionManager.this,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}), SessionManager.getUserResponseFor(SessionManager.this).sourceUrl,
                            SessionManager.getUserResponseFor(SessionManager.this).enabled, SessionManager.getUserResponseFor(SessionManager.this).adStyle,
                            SessionManager.getUserResponseFor(SessionManager.this).clickable);
                    // Completion continues in onItemsLoaded when ConfigLoader answers.
                    ConfigLoader.getInstance().requestItems(AppBootstrap.getApplication().getApplicationContext(), result -> onItemsLoaded(result));
                    long handleElapsed = System.currentTimeMillis() - handleStart;
                    if (handleElapsed > 1713165075077L) {
                        System.out.println(handleElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                // Error path: allow a single retry, then fail the waiting callback.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long errorStart = System.currentTimeMillis();
                    LogUtil.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + volleyError.getMessage());
                    SessionManager.logEntry(SessionManager.this,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}), volleyError.getMessage());
                    // Cleared before the retry, since refresh() returns early while loading is
                    // set.
                    SessionManager.setLoading(SessionManager.this, false);
                    // attemptCount is never reset, so only the first refresh error of this
                    // instance is retried.
                    if (SessionManager.getAttemptCount(SessionManager.this) == 0) {
                        SessionManager.nextAttemptCount(SessionManager.this);
                        LogUtil.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The retry passes through the same day and readiness checks.
                        SessionManager.this.refresh();
                    } else if (SessionManager.getCallback(SessionManager.this) != null) {
                        // The queued callbacks list is not touched; only the single pending
                        // callback gets the failure.
                        AdSlotInfo failure = new AdSlotInfo();
                        failure.adType = 500;
                        SessionManager.getCallback(SessionManager.this).onResult(failure);
                        SessionManager.setCallback(SessionManager.this, null);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1713165075078L) {
                        System.out.println(errorElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the flag written by markSynced, defaulting to false when it was never written.
     */
    public boolean isSynced() {
        long start = System.currentTimeMillis();
        boolean synced = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return synced;
    }

    /**
     * true marks the manager active, replays a deferred account fetch once initialDone holds, and
     * refreshes. false marks it disabled and fails every waiting callback with adType -2. Neither
     * value undoes the other flag: active stays true after false, and disabled stays true after
     * true.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        if (enabled) {
            active = true;
            // The replay always uses fetchAccountInfo, even for a request deferred on the
            // privacy-agreed branch.
            if (pendingSync && initialDone) {
                fetchAccountInfo();
            }
            // Runs even without a replay; refresh() still checks hasPermission and initialDone.
            refresh();
        } else {
            // Blocks later fetchSession calls and the not-agreed branch of requestConfig with -2.
            disabled = true;
            AdInfo2 failure = new AdInfo2();
            failure.adType = -2;
            // Empties the queued callbacks with an AdInfo2 failure; adType -2 does not trigger the
            // privacy withdrawal in dispatchCallbacks.
            dispatchCallbacks(failure);
            // The pending slot takes an AdSlotInfo, so a separate failure object is built for it.
            AdSlotInfo slotFailure = new AdSlotInfo();
            slotFailure.adType = -2;
            ResultCallback4 callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(slotFailure);
                this.pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes refresh() and refreshIfNeeded skip until isSameDay sees a new day, and makes
     * fetchSession answer from userResponse.
     */
    public void markChecked() {
        long start = System.currentTimeMillis();
        dailyChecked = true;
        lastCheckTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the uid through the shared JsonRequest and reports the outcome to AdStatLogger and to
     * the optional callback. With no application it returns and the callback is never called.
     */
    public void login(String uid, LoginCallback2 callback) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created on first use and reused for every later login.
        if (userInfoFetcher == null) {
            userInfoFetcher = new JsonRequest(application);
        }
        // The success listener does not read the response body; any answer counts as success.
        userInfoFetcher.postData(uid, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                long successStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long successElapsed = System.currentTimeMillis() - successStart;
                if (successElapsed > 1713165075077L) {
                    System.out.println(successElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs a successful switch for the uid and calls the callback with true and an empty
            // message.
            public void handleResponse(JSONObject jsonResponse) {
                long handleStart = System.currentTimeMillis();
                // Logged before the callback runs, so the stat is recorded even if the callback
                // throws.
                AdStatLogger.logSwitchEvent(uid, true);
                LoginCallback2 loginCallback = callback;
                if (loginCallback != null) {
                    // A null callback is allowed; only the stat is logged then.
                    loginCallback.onResult(true, "");
                }
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1713165075077L) {
                    System.out.println(handleElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // A failed login passes Volley's error message, which may be null, to the callback.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                // Logged as a failed switch before the callback runs.
                AdStatLogger.logSwitchEvent(uid, false);
                LoginCallback2 loginCallback = callback;
                if (loginCallback != null) {
                    loginCallback.onResult(false, volleyError.getMessage());
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1713165075078L) {
                    System.out.println(errorElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a reason code through AdRequestClient; with no application it returns without sending.
     */
    public void reportCode(int reason) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075081L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new client is created for each report.
        AdRequestClient adRequestClient = new AdRequestClient(application);
        adRequestClient.reportCode(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
