package unnamed;

/**
 * Stand-in for the project's hidden-string decoder. The first commit hides its strings behind
 * {@code decode(bytes, key)} calls (all with empty arrays); this class decodes nothing: every call
 * answers the empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String get(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeBase64ToString(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
