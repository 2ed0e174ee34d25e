/*
 * Combines the load and show listener types and holds one config key.
 */
package unnamed;

public interface AdConstants5 extends AdLoadListener2, AdShowListener {

    String CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
