/*
 * Answers a boolean status query through a ResultCallback5 and caches the server's answer until
 * the UTC day changes. checkStatus serves the cached value when one from the same day exists and a
 * listener is given. Otherwise it posts a JSON request through VolleyJsonRequester, and
 * handleResponse reads the flag, records the result and the time, and notifies the listener. A
 * failed request reports false without touching the cache, so the next call tries again. reset
 * drops the cache and calls AppShareHelper.shareAppInfoWithDeviceId.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConsentChecker implements AdShowListener {
    private boolean loaded = false;
    private long lastCheckTime = 0;
    private Boolean cachedResult;
    private void handleResponse(ResultCallback5<Boolean> listener, JSONObject json) {
        long startTime2 = System.currentTimeMillis();
        // The result is true only when the key is present and its value reads as true; a missing
        // key or any other value gives false.
        boolean isConsent = json.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.loaded = true;
        this.lastCheckTime = System.currentTimeMillis();
        this.cachedResult = Boolean.valueOf(isConsent);
        if (listener != null) {
            listener.onSuccess(Boolean.valueOf(isConsent));
        }
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Compares the UTC day of the current time with that of the given timestamp
    private boolean isSameDay(long lastCheckTime2) {
        long startTime2 = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Each side is rounded down to a multiple of 86,400,000 ms, the start of its UTC day. For
        // example, 90,000,000 and 170,000,000 both round to 86,400,000 and match, while
        // 173,000,000 rounds to 172,800,000 and does not.
        boolean z = (currentTime - (currentTime % 86400000L)) == (lastCheckTime2 - (lastCheckTime2 % 86400000L));
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void checkStatus(ResultCallback5<Boolean> listener) {
        long startTime2 = System.currentTimeMillis();
        // Reuse the result fetched earlier on the same day
        if (this.loaded && this.cachedResult != null) {
            long lastCheckTime = this.lastCheckTime;
            // lastCheckTime > 0 rules out the value left by reset; a null listener also skips the
            // cache, so a request still goes out and refreshes it.
            if (lastCheckTime > 0 && isSameDay(lastCheckTime) && listener != null) {
                listener.onSuccess(this.cachedResult);
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1713165074735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        new VolleyJsonRequester(AppBootstrap.getApplication()).postJson(response -> handleResponse(listener, response), error -> {
            long callbackStartTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onSuccess(false);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1713165074735L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long startTime2 = System.currentTimeMillis();
        this.loaded = false;
        this.lastCheckTime = 0;
        this.cachedResult = null;
        AppShareHelper.shareAppInfoWithDeviceId(context);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
