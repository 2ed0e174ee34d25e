/*
 * Holds one shared configuration key string, decoded once when the interface is initialised.
 */
package unnamed;

public interface Constants2 {
    String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
