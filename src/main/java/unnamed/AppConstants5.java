/*
 * Holds a fixed debug flag and two key strings decoded once when the class loads.
 */
package unnamed;

public final class AppConstants5 {

    public static final boolean DEBUG_MODE = false;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
