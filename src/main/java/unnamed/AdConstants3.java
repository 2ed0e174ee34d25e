/*
 * Holds groups of shared constants as nested interfaces, so every field is implicitly public,
 * static and final and is read through its group, for example AdConstants3.ViewStyle.STYLE_ONE.
 * The string groups are not literals: each value is computed by StringDecoder.decode from two byte
 * arrays when its group is first initialized, while ViewStyle holds plain integer codes.
 */
package unnamed;

/**
 * Groups of shared constants.
 */
public interface AdConstants3 {
    
    /**
     * Each key is decoded once, when this interface is first touched, and is then shared by every
     * reader; its text depends entirely on StringDecoder.decode.
     */
    interface TextKeys {
        String TEXT_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * The four codes are distinct ints from 1 to 4, so they work as switch labels; they are
     * declared out of numeric order, so compare them by name.
     */
    interface ViewStyle {
        int STYLE_TWO = 2;
        int STYLE_FOUR = 4;
        int STYLE_ONE = 1;
        int STYLE_THREE = 3;
    }
    
    /**
     * Decoded at first use of this group, like TextKeys.
     */
    interface TagKeys {
        String TAG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Decoded at first use of this group, independently of TagKeys.
     */
    interface Labels {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
