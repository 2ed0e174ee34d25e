/*
 * Holds fixed SDK settings: a debug flag set to false, an integer version code, and three text
 * constants computed once when the class is initialised.
 */
package unnamed;

public final class SdkConstants3 {
    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 3010307;
    public static final String TEXT_CONSTANT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_CONSTANT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_CONSTANT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
