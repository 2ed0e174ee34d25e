/*
 * Holds fixed app settings: three strings decoded once when the class loads, a server port and a
 * debug flag set to false.
 */
package unnamed;

public final class AppConstants8 {
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int serverPort = 30002;
    public static final boolean debugEnabled = false;
    public static final String appSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
}
