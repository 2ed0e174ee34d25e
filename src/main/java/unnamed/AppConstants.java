/*
 * Holds shared constants: a fixed result code of 1008 and a string decoded by StringDecoder when
 * the class initialises.
 */
package unnamed;

public class AppConstants {

    public static final int RESULT_CODE =
        1008;
    public static final String NAME =
        StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * A second decoded string, set when this nested interface initialises.
     */
    public interface Constants {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
