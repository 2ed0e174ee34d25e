/*
 * Level-gated wrapper over android.util.Log: each debug, info, warn, error and verbose overload
 * asks the shared ConfigLevel whether its level passes, and only then writes with a tag from
 * buildTag. Overloads taking an Object add that object's class name and the caller's method name
 * to the tag. The plain and Throwable overloads pass null instead. isLoggable and
 * getStackTraceString forward to Log without consulting the config.
 */
package unnamed;

import android.util.Log;

public final class Logger3 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These mirror Log's own constants, so logAt accepts either set interchangeably.
     */
    public static final int ASSERT = Log.ASSERT;
    public static final int ERROR = Log.ERROR;
    public static final int WARN = Log.WARN;
    public static final int INFO = Log.INFO;
    public static final int DEBUG = Log.DEBUG;
    public static final int VERBOSE = Log.VERBOSE;

    /**
     * Shared by the level checks and the two mode queries.
     */
    private static ConfigLevel config = new ConfigLevel();

    /**
     * Returns config.isDebug(), while isDebugMode below returns config.isAllowed(); the two read
     * different settings.
     */
    public static final boolean isEnabled() {
        return config.isDebug();
    }

    public static final boolean isDebugMode() {
        return config.isAllowed();
    }

    public static final void debug(String category, String message, Object object) {
        if (config.isAtLeast(DEBUG)) {
            Log.d(buildTag(category, object), message);
        }
    }

    public static final void debug(String category, String message) {
        if (config.isAtLeast(DEBUG)) {
            Log.d(buildTag(category, null), message);
        }
    }

    public static final void debug(String category, String s1, Throwable e) {
        if (config.isAtLeast(DEBUG)) {
            Log.d(buildTag(category, null), s1, e);
        }
    }

    /**
     * Asks only Android's per-tag level and skips the ConfigLevel gate, so true here does not mean
     * the methods in this class will write.
     */
    public static final boolean isLoggable(String category, int level) {
        return Log.isLoggable(category, level);
    }

    public static final void error(String category, String message, Object object) {
        if (config.isAtLeast(ERROR)) {
            Log.e(buildTag(category, object), message);
        }
    }

    public static final void error(String category, String message) {
        if (config.isAtLeast(ERROR)) {
            Log.e(buildTag(category, null), message);
        }
    }

    public static final void error(String category, String message, Throwable e) {
        if (config.isAtLeast(ERROR)) {
            Log.e(buildTag(category, null), message, e);
        }
    }

    public static final String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static final void info(String category, String message, Object object) {
        if (config.isAtLeast(INFO)) {
            Log.i(buildTag(category, object), message);
        }
    }

    public static final void info(String category, String message) {
        if (config.isAtLeast(INFO)) {
            Log.i(buildTag(category, null), message);
        }
    }

    public static final void info(String category, String message, Throwable e) {
        if (config.isAtLeast(INFO)) {
            Log.i(buildTag(category, null), message, e);
        }
    }

    /**
     * Returns Log.println's result when the level passes, else -1, so callers can tell a filtered
     * message from a written one.
     */
    public static final int logAt(int level, String category, String message) {
        if (config.isAtLeast(level)) {
            return Log.println(level, buildTag(category, null), message);
        }
        return -1;
    }

    public static final void verbose(String category, String message, Object object) {
        if (config.isAtLeast(VERBOSE)) {
            Log.v(buildTag(category, object), message);
        }
    }

    public static final void verbose(String category, String message) {
        if (config.isAtLeast(VERBOSE)) {
            Log.v(buildTag(category, null), message);
        }
    }

    public static final void verbose(String category, String message, Throwable e) {
        if (config.isAtLeast(VERBOSE)) {
            Log.v(buildTag(category, null), message, e);
        }
    }

    public static final void warn(String category, String message, Object object) {
        if (config.isAtLeast(WARN)) {
            Log.w(buildTag(category, object), message);
        }
    }

    public static final void warn(String category, String message) {
        if (config.isAtLeast(WARN)) {
            Log.w(buildTag(category, null), message);
        }
    }

    public static final void warn(String category, String message, Throwable e) {
        if (config.isAtLeast(WARN)) {
            Log.w(buildTag(category, null), message, e);
        }
    }

    /**
     * Starts from a decoded prefix. For a non-null object it appends the class name, a separator,
     * the caller's method name and another separator, then always the category. A null category
     * appends the text null.
     */
    private static final String buildTag(String category, Object object) {

        String class_Name = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any exception, such as a stack shorter than three frames, is swallowed and the partly
        // built tag is returned.
        try {
            if (null != object) {
                Class<?> class_name = object.getClass();
                class_Name += class_name.getName();

                class_Name += StringDecoder.decode(new byte[]{}, new byte[]{});
                // 获取调用方的方法名
                String method_Name = new Exception().getStackTrace()[2].getMethodName();
                class_Name += method_Name;

                class_Name += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            class_Name += category;
        } catch (Exception exception) {
        }

        return class_Name;
    }

}
