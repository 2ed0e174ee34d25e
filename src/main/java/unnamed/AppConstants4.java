/*
 * Holds app-wide constants: a compile-time debug flag, a version code and key and package strings
 * decoded at class initialization.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG_MODE = false;

    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 1000200;

    public static final String PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
