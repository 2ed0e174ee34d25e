package unnamed;

/**
 * Holds internal static constants.
 */
public final class AppConstants7 {
    public static final String KEY_PRIMARY = CacheDisk.getEmptyText(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = CacheDisk.getEmptyText(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;
}
