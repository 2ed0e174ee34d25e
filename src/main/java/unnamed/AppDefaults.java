/*
 * Holds default settings: a boolean flag, an integer code and three strings that
 * StringDecoder.decode builds once when the class initializes.
 */
package unnamed;

public final class AppDefaults {
    public static final boolean defaultFlag = false;
    public static final int defaultCode = 30042;
    public static final String defaultText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
