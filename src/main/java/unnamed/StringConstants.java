/*
 * Exposes one string constant, Labels.VALUE, decoded by StringDecoder at interface initialisation.
 */
package unnamed;

public interface StringConstants {

    interface Labels {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
