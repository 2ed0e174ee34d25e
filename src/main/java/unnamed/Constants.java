/*
 * Shared settings: a fixed server port number, a debug switch set to false, and three strings
 * decoded once when the class initializes.
 */
package unnamed;

public final class Constants {

    public static final int SERVER_PORT = 30001;

    public static final boolean DEBUG = false;

    public static final String TEXT_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
