package unnamed;

import android.util.Log;

/**
 * Log facade that forwards to Logger2 only when ENABLED is set.
 */
public class LogBridge {

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final boolean ENABLED = PrivacyGate.isLogEnabled();

    public static void reportDebug(final String message) {
        if (ENABLED) {
            Logger2.debug(message);
        }
    }

    public static void reportWarn(final String message) {
        if (ENABLED) {
            Logger2.warn(message);
        }
    }

    public static void logError(final String message) {
        if (ENABLED) {
            Log.e(TAG, message);
        }
    }

    public static void reportInfo(final String message) {
        if (ENABLED) {
            Logger2.info(message);
        }
    }
}
