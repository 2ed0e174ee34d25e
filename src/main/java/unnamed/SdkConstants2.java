/*
 * Holds SDK-wide constants: three strings decoded once during class initialization, a compile-time
 * debug flag set off, and a fixed permission request code.
 */
package unnamed;

/**
 * SDK 的常量。
 */
public final class SdkConstants2 {

    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACCOUNT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean DEBUG_ENABLED = false;

    public static final int PERMISSION_REQUEST_CODE = 30042;
}
