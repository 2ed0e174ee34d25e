/*
 * Holds eight string constants, each built by StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public interface AdKeys {
    /**
     * Interface fields are implicitly public static final, so each decode call runs once, when the
     * interface is initialized.
     */
    String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyQuaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyQuinary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySenary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySeptenary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyOctonary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
