/*
 * Holds build-wide constants: a debug flag that is off, a fixed numeric version code, and three
 * strings that StringDecoder.decode produces when the class loads.
 */
package unnamed;

public final class AdConstants {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
