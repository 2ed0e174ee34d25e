/*
 * Wraps TextCodec's Base64 text decoding in a static helper and returns its result unchanged.
 */
package unnamed;

public class StringUtils2 {
    public static String decodeText(String content) {
        long startTimeMillis = System.currentTimeMillis();
        // Null or malformed input is left to TextCodec to handle; nothing here checks it.
        String ret = TextCodec.decodeBase64Text(content);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075472L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
