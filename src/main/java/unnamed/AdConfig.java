/*
 * Holds fixed constants: three labels produced by StringDecoder when the class loads, a debug flag
 * set to false, and the port value 30002.
 */
package unnamed;

public final class AdConfig {
    public static final String PRIMARY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int SERVER_PORT = 30002;
}
