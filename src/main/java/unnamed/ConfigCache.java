/*
 * Caches the outcome of two kinds of network post in an `MmkvStore` store and reports each outcome
 * through `AdCacheConfig.Callback2`. `fetch` posts a request. On success, `loadAndCache` passes
 * the path to the buy function's `putStore`, saves the path under `cacheKey` and reports success
 * with the response JSON. `refresh` posts a parameter and, on success, stamps
 * `SystemClock.elapsedRealtime()` under `timestampKey`. `getRemainingTime` then counts down a
 * 60-second window from that stamp. Failures from either request go through `dispatchFailure`,
 * which turns a server error into a code and message for the callback.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class ConfigCache {

    /**
     * Store key for the path saved by `loadAndCache`; `getCachedString` and `hasCache` read it
     * back.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store key for the `elapsedRealtime` millis of the last successful refresh;
     * `computeRemaining` reads it, with 0 meaning no refresh has been stored.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Success path of `fetch`. It starts `putStore` without waiting for it, then saves the path
     * and reports success. So `hasCache` turns true even if the `putStore` callbacks later report
     * an error.
     */
    private void loadAndCache(String path, AdCacheConfig.Callback2 callback, JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        AppBootstrap.getFunctionBuy().putStore(path, new ResultCallback5() {
            @Override
            public void onSuccess(Object o) {
                long time = System.currentTimeMillis();

                // The success value is cast to String, so any other result type would throw
                // `ClassCastException` here.
                recordSuccess((String) o);

                long timeEnd = System.currentTimeMillis();
                if (timeEnd - time > 1713165075156L) {
                    System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            public void recordSuccess(String value) {
                long time = System.currentTimeMillis();

                long timeEnd = System.currentTimeMillis();
                if (timeEnd - time > 1713165075156L) {
                    System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new FunctionInnerBuy.FailureCallback() {
            @Override
            public void onError(ApiError apiError) {
                long time = System.currentTimeMillis();

                long timeEnd = System.currentTimeMillis();
                if (timeEnd - time > 1713165075156L) {
                    System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The path itself, not the response, is what gets cached, and it is written before
        // `putStore` has answered.
        MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(cacheKey, path);

        // A null callback is allowed; the store write above has already happened either way.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shared failure handler for both requests. Only `YGServerError` replaces the default code and
     * message; any other `VolleyError`, such as a timeout, keeps the defaults. An empty
     * `JSONObject` is passed, so callers never get a null payload on failure.
     */
    private void dispatchFailure(VolleyError error, AdCacheConfig.Callback2 callback) {
        long time = System.currentTimeMillis();

        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // The numeric error code is turned into a String to fit the callback's code parameter.
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }

        if (callback != null) {
            callback.onResult(false, code, msg, new JSONObject());
        }

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Lazy holder: `INSTANCE` is built when this class is first initialised, on the first
     * `getInstance` call. The JVM runs class initialisation once, so concurrent first calls share
     * one object.
     */
    public static final class SingletonHolder {
        private static final ConfigCache INSTANCE = new ConfigCache();

        private SingletonHolder() {}

        public static ConfigCache getInstance() {
            long time = System.currentTimeMillis();
            ConfigCache configCache = INSTANCE;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - time > 1713165075156L) {
                System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configCache;
        }
    }

    /**
     * Public entry point; it only forwards to the holder.
     */
    public static ConfigCache getInstance() {
        long time = System.currentTimeMillis();
        ConfigCache configCache = SingletonHolder.getInstance();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configCache;
    }

    /**
     * Returns the saved path, or the empty default when `loadAndCache` has never stored one.
     */
    public String getCachedString() {
        long time = System.currentTimeMillis();
        String decodeString = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(cacheKey, "");
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
    }

    /**
     * Asynchronous; it returns before any response. `str` is both the request target and the value
     * cached on success.
     */
    public void fetch(String str, String param, AdCacheConfig.Callback2 callback) {
        long time = System.currentTimeMillis();
        new JsonApi(AppBootstrap.getApplication())
                .postParams(str, param,
                        response -> loadAndCache(str, callback, response),
                        error -> reportError(callback, error));
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasCache() {
        long time = System.currentTimeMillis();
        // `TextUtils.isEmpty` treats null and "" alike, so any non-empty saved path counts as a
        // cache.
        boolean z = !TextUtils.isEmpty(getCachedString());
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Only a successful post moves the timestamp; a failure leaves the previous countdown window
     * as it was.
     */
    public void refresh(String param, AdCacheConfig.Callback2 callback) {
        long time = System.currentTimeMillis();
        new JsonApi(AppBootstrap.getApplication())
                .postParam(param,
                        data -> {
                            long time2 = System.currentTimeMillis();
                            // The stamp is written before the callback runs, so a callback that
                            // calls `getRemainingTime` already sees a fresh window of about 60
                            // seconds.
                            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .encode(timestampKey, SystemClock.elapsedRealtime());

                            if (callback != null) {
                                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                            }
                            long timeEnd2 = System.currentTimeMillis();
                            if (timeEnd2 - time2 > 1713165075156L) {
                                System.out.println(timeEnd2 - time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        error -> handleError(callback, error));
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The window length is fixed at 60 seconds here.
     */
    public long getRemainingTime() {
        long time = System.currentTimeMillis();
        long computeRemaining = computeRemaining(60);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computeRemaining;
    }

    // Whole seconds left until `seconds` have passed since the stored timestamp; 0 if none is stored or it has passed
    private long computeRemaining(long seconds) {
        long time = System.currentTimeMillis();
        // A zero or negative length falls back to 60 seconds.
        long effectiveSeconds = seconds > 0 ? seconds : 60;
        long timestamp = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(timestampKey, 0);
        // The default of 0 means no refresh has succeeded, so there is nothing left to wait for.
        if (timestamp == 0) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - time > 1713165075156L) {
                System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // `elapsedRealtime` restarts at boot while the stored value persists, so after a reboot
        // this difference can be negative. The `<= 0` check then returns 0, and it also covers a
        // read in the same millisecond as the stamp.
        long elapsedMillis = SystemClock.elapsedRealtime() - timestamp;
        if (elapsedMillis <= 0) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - time > 1713165075156L) {
                System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: with a stamp of 10,000 and a current time of 25,500, 15,500 ms have elapsed;
        // (60,000 - 15,500) / 1000 = 44.5, which rounds up to 45 seconds.
        long remaining = (long) Math.ceil((effectiveSeconds * 1000.0 - elapsedMillis) / 1000.0);
        // Once the window has passed the value goes negative (70,000 ms elapsed gives -10), so it
        // is clamped to 0.
        long result = remaining >= 0 ? remaining : 0;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come only from the holder's single `INSTANCE`.
     */
    private ConfigCache() {}

    /**
     * Failure handler for `refresh`; it just forwards to `dispatchFailure`.
     */
    private void handleError(AdCacheConfig.Callback2 callback, VolleyError error) {
        long time = System.currentTimeMillis();
        dispatchFailure(error, callback);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for `fetch`; same forwarding as `handleError`, so a change to failure
     * reporting belongs in `dispatchFailure`.
     */
    private void reportError(AdCacheConfig.Callback2 callback, VolleyError error) {
        long time = System.currentTimeMillis();
        dispatchFailure(error, callback);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - time > 1713165075156L) {
            System.out.println(timeEnd - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
