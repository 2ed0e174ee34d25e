package unnamed;

/**
 * Holds one key constant, decoded when the Keys interface is initialized.
 */
public interface AuthConfig {
    public interface Keys {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
