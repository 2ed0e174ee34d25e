/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeout and backoff behaviour and adds a
 * debug log of the retry count after each permitted retry.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends DefaultRetryPolicy {
    /**
     * Values go straight to DefaultRetryPolicy: starting timeout in ms, allowed retry count, and
     * timeout growth factor per retry.
     */
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    // Runs the base handling, then logs the current retry state.
    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        // The base call raises the retry count and timeout and throws volleyError once no attempt
        // remains, which skips the log below; the logged count is the raised one.
        super.retry(volleyError);
        LogUtil.debugSegmented(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + getCurrentRetryCount());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074832L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
