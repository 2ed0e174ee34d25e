/*
 * Supplies two string keys computed once at class initialization through StringDecoder, plus a
 * compile-time debug flag.
 */
package unnamed;

/**
 * Holds internal static constants.
 */
public final class AppConstants7 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;
}
