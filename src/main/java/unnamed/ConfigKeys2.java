/*
 * Holds two decoded strings naming a preferences file and a key.
 */
package unnamed;

public class ConfigKeys2 {

    public static final String SP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
