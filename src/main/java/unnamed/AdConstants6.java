/*
 * Holds build-wide constants: a disabled debug flag, a numeric version code, and three text values
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AdConstants6 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 30042;
    public static final String CONFIG_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
