/*
 * Exposes two string constants that are decoded when the Strings interface is initialized.
 */
package unnamed;

public class EncodedConstants {
    public interface Strings{
        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
