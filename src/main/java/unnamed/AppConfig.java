/*
 * Holds fixed settings: a boolean flag, an integer code and three strings that
 * StringDecoder.decode builds once when the class initializes.
 */
package unnamed;

public final class AppConfig {
    public static final boolean debugFlag = false;
    public static final int errorCode = 30042;
    public static final String configText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
