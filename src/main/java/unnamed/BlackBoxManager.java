/*
 * Obtains a device risk token from the TDRisk SDK and hands it to callers, falling back to a token
 * held in memory or in AdCacheStore. init posts SDK setup to a handler, then asks for the token
 * two ways: through an asynchronous callback and through a direct call. Each result is stored in
 * callbackPair or directPair and passed to submitReport, which delivers the first non-empty token
 * to waiting callbacks on the UI thread. requestToken answers a caller at once from a cached
 * token. When there is none and storeTimestamp has saved a delay, it queues the caller and answers
 * every queued callback after that delay. The static ready and reported flags, pendingCallbacks
 * and token are shared by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    /**
     * SOURCE_NONE tags a token served from cache in perf events, while TYPE_CALLBACK and
     * TYPE_DIRECT mark which SDK path produced a token and are kept as the second element of the
     * pairs.
     */
    public static final int SOURCE_NONE = -1, TYPE_CALLBACK = 0, TYPE_DIRECT = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Each pair holds the latest token from its SDK path and stays null until that path returns;
     * getCachedToken prefers callbackPair over directPair.
     */
    public static Pair<String, Integer> callbackPair, directPair;
    /**
     * Baseline for all elapsed-time measurements, reset by init.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Token last handed to callbacks, read by getToken; it is null until the first delivery.
     */
    private static String token;
    /**
     * A copy-on-write list lets delivery loops iterate while another thread appends a callback.
     */
    private static final List<TokenCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * ready records whether the current request has been answered and is reopened by requestToken;
     * reported is never reset, so the timed event is logged once per process.
     */
    private static final AtomicBoolean ready = new AtomicBoolean(false), reported = new AtomicBoolean(false);

    /**
     * The value saved here is read back by requestToken through getSavedLong and used as the delay
     * in milliseconds before queued callbacks are answered; a stored zero means callers are
     * answered immediately.
     */
    public static void storeTimestamp(long ts) {
        final long ms = System.currentTimeMillis();
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + ts);
        AdCacheStore.saveLong(ts);
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Each hit logs a combined perf event with the pair's source type and the time since
     * startTime. The pair's token is returned as-is, even if the SDK gave an empty one, and "" is
     * returned only when neither pair exists.
     */
    private static String getCachedToken() {
        final long ms = System.currentTimeMillis();
        if (null != callbackPair) {
            PerfEventLogger.logCombinedEvent(true, callbackPair.second, SystemClock.elapsedRealtime() - startTime);
            String token = callbackPair.first;
            final long d = System.currentTimeMillis() - ms;
            if (d > 1713165075150L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return token;
        } else if (null != directPair) {
            PerfEventLogger.logCombinedEvent(true, directPair.second, SystemClock.elapsedRealtime() - startTime);
            String token = directPair.first;
            final long d = System.currentTimeMillis() - ms;
            if (d > 1713165075150L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return token;
        }
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the field without waiting or triggering a request, so it returns null before any
     * delivery.
     */
    public static String getToken() {
        final long ms = System.currentTimeMillis();
        String r = token;
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Work is moved onto the UI thread so that pendingCallbacks, token and ready are changed from
     * one thread. Delivery needs a non-empty token, at least one waiting callback and ready still
     * false. A later token from the other path updates only its pair. With no callback waiting,
     * the token field is not set here.
     */
    private static void submitReport(String token, int source, long st) {
        final long ms = System.currentTimeMillis();
        HandlerUtils.runOnUi(() -> {
            final long ms1 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0) {
                if (!ready.get()) {
                    ready.set(true);
                    BlackBoxManager.token = token;
                    for (TokenCallback cb : pendingCallbacks) cb.onResult(token);
                    pendingCallbacks.clear();
                    PerfEventLogger.logCombinedEvent(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - st);
                    LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + token + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + source);
                }
            }
            // The first call in the process logs the timed event, whether or not a token was
            // delivered. Every later call stops here.
            if (reported.get()) {
                final long d = System.currentTimeMillis() - ms1;
                if (d > 1713165075150L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            reported.set(true);
            // Records the time from st to this first report, together with the source that
            // triggered it.
            PerfEventLogger.logTimedEvent(false, SystemClock.elapsedRealtime() - st, source);
            final long d = System.currentTimeMillis() - ms1;
            if (d > 1713165075150L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public entry with the same effect as submitReport; the SDK callback path goes through here.
     */
    public static void report(String token, int source, long startTime) {
        final long ms = System.currentTimeMillis();
        submitReport(token, source, startTime);
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Resets startTime, builds options that turn off installed-package and sensor collection, and
     * posts the SDK work, so init returns before any token exists.
     */
    public static void init(Context context) {
        final long ms = System.currentTimeMillis();
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder options = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()

                .disableSensor();
        HandlerUtils.post(() -> {
            final long ms1 = System.currentTimeMillis();
            try {
                // An init failure is logged and shown as a toast in debug builds, but execution
                // still goes on to both getBlackBox calls.
                TDRisk.initWithOptions(context, options);
            } catch (Exception e) {
                if (AppBootstrap.isDebug())
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                e.printStackTrace();
            }

            // On the callback path the token is recorded, reported and, if non-empty, saved
            // through saveContent for later reuse by requestToken. It is also sent through
            // DataRequestService.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    final long ms2 = System.currentTimeMillis();
                    LogUtil.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + blackBox);
                    // The pair is assigned before report so that getCachedToken already sees this
                    // token during delivery.
                    callbackPair = new Pair<>(blackBox, TYPE_CALLBACK);
                    report(blackBox, TYPE_CALLBACK, startTime);
                    if (!TextUtils.isEmpty(blackBox)) AdCacheStore.saveContent(blackBox);
                    new DataRequestService(context).postRequest(blackBox, null, null);
                    final long d = System.currentTimeMillis() - ms2;
                    if (d > 1713165075150L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            try {
                // Synchronous path; if it throws, directPair stays unset and nothing is reported
                // from here.
                String blackBox = TDRisk.getBlackBox();
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (SystemClock.elapsedRealtime() - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                directPair = new Pair<>(blackBox, TYPE_DIRECT);

                submitReport(blackBox, TYPE_DIRECT, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final long d = System.currentTimeMillis() - ms1;
            if (d > 1713165075150L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports whether the most recent requestToken has been answered, either immediately or by a
     * later delivery.
     */
    public static boolean isReady() {
        final long ms = System.currentTimeMillis();
        boolean r = ready.get();
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Clearing ready first reopens delivery for this request. A null callback is marked answered
     * and nothing is queued.
     */
    public static void requestToken(TokenCallback callback) {
        final long ms = System.currentTimeMillis();
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + callback);
        ready.set(false);
        if (null == callback) {
            ready.set(true);
            final long d = System.currentTimeMillis() - ms;
            if (d > 1713165075150L) {
                System.out.println(d + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Lookup order is the in-memory pairs first, then the persisted string if its saved time
        // passes the age check.
        String cachedToken = getCachedToken();
        if (TextUtils.isEmpty(cachedToken)) {
            long saveTs = AdCacheStore.getSavedTime();
            // a stored token is only reused for seven days
            if (System.currentTimeMillis() - saveTs < 604800000L) {
                cachedToken = AdCacheStore.getSavedString();
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cachedToken);
            } else {
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        final long value = AdCacheStore.getSavedLong();
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + value);
        // Example: with no cached token and a stored value of 3000, the callback is queued and
        // checked 3000 ms later. With a stored value of 0, control falls to the else branch and
        // the callback gets "" at once.
        if (TextUtils.isEmpty(cachedToken) && 0 != value) {
            pendingCallbacks.add(callback);
            HandlerUtils.postBackgroundDelayed(() -> {
                final long ms1 = System.currentTimeMillis();
                // If submitReport has already delivered, so ready is true, or the list is empty,
                // the delayed task does nothing. Otherwise callbacks get whatever getCachedToken
                // returns at timeout, possibly "".
                if (!ready.get() && pendingCallbacks.size() >= 1)
                    HandlerUtils.runOnUi(() -> {
                        final long ms2 = System.currentTimeMillis();
                        // Because ready is set here on the UI thread, a later submitReport sees
                        // the request as answered and cannot deliver a second time.
                        ready.set(true);
                        String blackBox = getCachedToken();
                        BlackBoxManager.token = blackBox;
                        for (TokenCallback cb : pendingCallbacks) cb.onResult(blackBox);
                        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                        // The count is logged before clearing so it shows how many callbacks were
                        // answered.
                        pendingCallbacks.clear();
                        PerfEventLogger.logCombinedEvent(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                        final long d = System.currentTimeMillis() - ms2;
                        if (d > 1713165075150L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                final long d = System.currentTimeMillis() - ms1;
                if (d > 1713165075150L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }, value);
        } else {
            // Served immediately and not queued; the token field is overwritten even when
            // cachedToken is empty.
            ready.set(true);
            token = cachedToken;
            callback.onResult(cachedToken);
            PerfEventLogger.logCombinedEvent(!TextUtils.isEmpty(cachedToken), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cachedToken);
        }
        final long d = System.currentTimeMillis() - ms;
        if (d > 1713165075150L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Queued callbacks run on the UI thread, but an immediate answer runs on the thread that
     * called requestToken.
     */
    public interface TokenCallback {
        void onResult(String blackBox);
    }
}
