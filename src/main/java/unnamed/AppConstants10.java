/*
 * Holds flags and strings as static finals. The strings come from StringDecoder.decode calls that
 * run once, when the class is first initialized. DEBUG_ENABLED and VERSION_CODE are constant
 * expressions, which the compiler copies into any class that refers to them.
 */
package unnamed;

public final class AppConstants10 {
    /**
     * Because decode is a method call, these fields are not compile-time constants and are read at
     * run time after class initialization.
     */
    public static final String STRING_CONST_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final String STRING_CONST_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010517;
    public static final String STRING_CONST_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
