/*
 * Gets a device advertising identifier (OAID), hands it to a caller's callback and sends one
 * analytics event about how the first request went. getInstance builds one shared instance, and
 * getIdentifier is the entry point. When an id is cached, it runs the callback with that id at
 * once and starts a single background refresh. When no id is cached, it starts one tracked request
 * through OpenIdLoader if the config has an open-id key, and through MiitHelper if it does not.
 * Each finished tracked request goes through sendReport, and a success also goes through
 * onIdentifierReady. The reported and retry flags persist in store, so their effect carries across
 * restarts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentifierFetcher {

    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully built instance.
     */
    private static volatile IdentifierFetcher instance;

    /**
     * Backing storage, read in the constructor and written after each success and each first
     * report.
     */
    private SpStorage store;
    /**
     * Set by fetchOnce and never cleared, so the background refresh runs at most once per
     * instance.
     */
    private boolean initiated = false;
    /**
     * Both are loaded from store. reported stops any further analytics event. retryNeeded, once
     * set after a 500 with network, makes getIdentifier skip the tracked request when no id is
     * cached.
     */
    private boolean reported, retryNeeded;
    /**
     * -1 means no tracked request is in flight. It is static, set by getIdentifier and reset by
     * sendReport, which every callback path of a tracked request reaches.
     */
    public static long requestStartTime = -1L;
    /**
     * In-memory copy of the stored id. Only a cache-mode success updates it after construction.
     */
    private String cachedId;

    /**
     * Restores the cached id and both flags from the store, defaulting each flag to false when it
     * is absent.
     */
    public IdentifierFetcher(Context context) {
        store = new SpStorage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 缓存的ID
        reported = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);  // 是否上报
        retryNeeded = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);  // 是否需要重试

    }

    /**
     * Static forwarders like this one let the anonymous callbacks reach private members. This one
     * delegates to sendReport.
     */
    public static void reportResult(IdentifierFetcher fetcher, Context context, int errorCode, String loginKey) {
        long currentTimeMillis = System.currentTimeMillis();
        fetcher.sendReport(context, errorCode, loginKey);
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SpStorage getStore(IdentifierFetcher fetcher) {
        long currentTimeMillis = System.currentTimeMillis();
        SpStorage result = fetcher.store;
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same id it stores, so a caller can chain it.
     */
    public static String setCachedId(IdentifierFetcher fetcher, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        fetcher.cachedId = id;
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void dispatchIdentifierReady(IdentifierFetcher fetcher, String oaid, Runnable onReadyRunnable) {
        long currentTimeMillis = System.currentTimeMillis();
        fetcher.onIdentifierReady(oaid, onReadyRunnable);
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the fast path skips the lock once an instance exists. Only the first
     * caller's context is used; later contexts are ignored.
     */
    public static IdentifierFetcher getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance != null) {
                return instance;
            }
            synchronized (IdentifierFetcher.class) {
                if (instance == null) {
                    instance = new IdentifierFetcher(context);
                }
                return instance;
            }
        }finally {
            long currentTimeMillis2 = System.currentTimeMillis();
            if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Three cases. With a cached id, the callback runs now with it and a background refresh
     * starts. Without one and no retry flag, a tracked request starts. Without one and with the
     * retry flag, status becomes 4 and only the background refresh runs.
     */
    public void getIdentifier(Context context, Runnable r) {
        long currentTimeMillis = System.currentTimeMillis();
        // The double negation means this branch handles a null or empty cachedId.
        if (!(!TextUtils.isEmpty(cachedId))) {
            if (!retryNeeded) {
                // only one request at a time
                if (!(requestStartTime != -1L)) {
                    // A monotonic timestamp, so sendReport's elapsed time is not affected by
                    // wall-clock changes.
                    requestStartTime = SystemClock.elapsedRealtime();
                    fetchIdentifier(context, false, r);
                }
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Status 4 is the same value set on failures, so callers see the retry case as not
                // obtained.
                SessionManager.getInstance().updateStatus(4);
                fetchOnce(context);
            }
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
            // The callback runs synchronously with the old id. The refresh below only updates the
            // stored id for later calls and never runs r again.
            onIdentifierReady(cachedId, r);
            fetchOnce(context);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a cache-mode fetch that reports nothing and runs no callback; later calls return at
     * once.
     */
    private void fetchOnce(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (initiated) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initiated = true;
        fetchIdentifier(context, true, null);
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * cache true means refresh silently: a success only updates the login key, cachedId and the
     * store. cache false means a tracked request: every outcome is reported, and a success is
     * dispatched to r.
     */
    private void fetchIdentifier(Context context, boolean cache, Runnable r) {
        long currentTimeMillis = System.currentTimeMillis();
        final AdConfig2 config = AppBootstrap.getConfig();
        // isBlocked returns false, so the branch depends only on whether the config exists and has
        // an open-id key.
        if (isBlocked() || config == null || TextUtils.isEmpty(config.getOpenIdKey())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced with a fixed default, and trimming lets padded
            // values still match below.
            manufacturer = (manufacturer == null) ? (StringDecoder.decode(new byte[]{}, new byte[]{})) : manufacturer.trim();
            // On either listed manufacturer, no helper is called. A tracked request ends with code
            // 1008611 and status 4, which also frees requestStartTime through sendReport.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!cache) {
                    sendReport(context, 1008611, "");
                    SessionManager.getInstance().updateStatus(4);
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                    System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callbacks capture context, cache and r, so each outcome is handled in the same
            // mode the request was started with.
            MiitHelper miitIdentifierFetcher = new MiitHelper(new MiitHelper.IdsCallback() {
                @Override
                public void onError(int errorCode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!cache) {
                        reportResult(IdentifierFetcher.this, context, errorCode, "");
                        SessionManager.getInstance().updateStatus(4);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                        System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Cache mode writes the new id to memory and the store but sends no report,
                    // because no tracked request is timing it.
                    if (cache) {
                        AppBootstrap.setLoginKey(oaid);
                        setCachedId(IdentifierFetcher.this, oaid);
                        getStore(IdentifierFetcher.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // The report comes before dispatch, so requestStartTime is already reset
                        // when the callback runs and could start another request.
                        reportResult(IdentifierFetcher.this, context, 200, oaid);
                        dispatchIdentifierReady(IdentifierFetcher.this, oaid, r);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                        System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // 开始获取
            miitIdentifierFetcher.requestOaid(context);
        } else {
            // Same callback handling as the MiitHelper path; only the loader and its key differ.
            OpenIdLoader helper = new OpenIdLoader(new OpenIdLoader.Callback2() {
                @Override
                public void onError(int errorCode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!cache) {
                        reportResult(IdentifierFetcher.this, context, errorCode, "");
                        SessionManager.getInstance().updateStatus(4);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if(currentTimeMillis2 - currentTimeMillis > 1713165075061L){
                        System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (cache) {
                        AppBootstrap.setLoginKey(oaid);
                        setCachedId(IdentifierFetcher.this, oaid);
                        getStore(IdentifierFetcher.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(IdentifierFetcher.this, context, 200, oaid);
                        dispatchIdentifierReady(IdentifierFetcher.this, oaid, r);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if(currentTimeMillis2 - currentTimeMillis > 1713165075061L){
                        System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            helper.loadOaid(context, config.getOpenIdKey());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false.
     */
    private boolean isBlocked() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Logs every tracked outcome. The analytics event is sent only if none was sent before; the
     * reported flag persists, so at most one is sent per install's stored flags.
     */
    private void sendReport(Context context, int errorCode, String loginKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a start at 3200 and a current time of 5000 give 1800 ms.
        final long elapsedRealtime = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loginKey);
        // The reset happens before the reported check, so a new request can start even when no
        // event is sent.
        requestStartTime = -1L;

        if (reported) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
                System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedRealtime);
            // The success flag is true only for code 200, which both success callbacks pass.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);
            if (errorCode == 200) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginKey);
            } else {
                String value;
                // Maps known failure codes to fixed labels, and any other code to a default label.
                // For example, 1008611 comes from the manufacturer check in fetchIdentifier.
                switch (errorCode) {
                    case 500:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        value = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        // Persisted before setting the field, so a restart also skips the event.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);  // 上报标记
        reported = true;
        // The retry flag is set only for 500 while the network is connected. It is never cleared
        // here, so later empty-cache calls take the background-refresh branch.
        if (errorCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            retryNeeded = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);  // 是否需要重试标记
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取到OAID后的一些处理
     */
    private void onIdentifierReady(String oaid, Runnable onReadyRunnable) {
        // The login key is set before the Runnable runs, so the Runnable can read it. This runs on
        // whichever thread delivered the result, and it persists the id only after the Runnable
        // returns.
        long currentTimeMillis = System.currentTimeMillis();
        AppBootstrap.setLoginKey(oaid);  // 获取到OAID后赋值
        if (onReadyRunnable != null) {
            onReadyRunnable.run();
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);  // 作为缓存的ID
        // Status 3 marks success, in contrast to the 4 set on failures.
        SessionManager.getInstance().updateStatus(3);

        long currentTimeMillis2 = System.currentTimeMillis();
        if(currentTimeMillis2 - currentTimeMillis > 1713165075062L){
            System.out.println((currentTimeMillis2 - currentTimeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
