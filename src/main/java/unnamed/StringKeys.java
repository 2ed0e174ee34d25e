/*
 * Declares three string constants, each decoded once from byte arrays when the interface is
 * initialized.
 */
package unnamed;

public interface StringKeys {
    String CONFIG_KEY_1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String CONFIG_KEY_2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String CONFIG_KEY_3 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
