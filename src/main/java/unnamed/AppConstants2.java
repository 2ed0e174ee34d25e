/*
 * Holds one string constant, decoded once when the nested Strings interface is initialized.
 */
package unnamed;

public interface AppConstants2 {

    interface Strings {
        String constantValue = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
