/*
 * Four static logging methods, each dropping its message unless ENABLED is true. Debug, warn and
 * info go through Logger, while logError writes straight to android.util.Log under TAG.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * Log facade that forwards to Orhanobut Logger only when ENABLED is set.
 */
public class LogBridge {

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Computed once from DebugConfig.isDebug() when the class initializes, so a later change to
     * that setting does not affect this class.
     */
    public static final boolean ENABLED = DebugConfig.isDebug();

    public static void reportDebug(final String message) {
        if (ENABLED) {
            Logger.d(message);
        }
    }

    public static void reportWarn(final String message) {
        if (ENABLED) {
            Logger.w(message);
        }
    }

    public static void logError(final String message) {
        if (ENABLED) {
            Log.e(TAG, message);
        }
    }

    public static void reportInfo(final String message) {
        if (ENABLED) {
            Logger.i(message);
        }
    }
}
