/*
 * Declares two string constants, each decoded by StringDecoder.decode from byte arrays.
 */
package unnamed;

public interface EventKeys {
    String adLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String pageLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
}
