/*
 * Groups ad constants: integer load states and string keys. Each key is a static constant that
 * StringDecoder.decode computes from a pair of byte arrays when the interface is first
 * initialized.
 */
package unnamed;

public interface AdConstants2 {

    /**
     * Load states rise in order, from idle (0) through loading (1) to loaded (2).
     */
    interface ResultCode {
        int IDLE = 0;
        int LOADING = 1;
        int LOADED = 2;
    }

    /**
     * Names of fields in the ad content, such as title, icon and logo, held as decoded string
     * constants.
     */
    interface ConfigKeys {

        String titleKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String subTitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String descKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String layoutKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String buttonKeyName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String iconKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logoKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringKeys {
        String appKeyName = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
