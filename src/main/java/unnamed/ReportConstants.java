/*
 * Holds shared constants: eighteen string keys and six integer codes. Each string is produced by
 * StringDecoder.decode during class initialisation. If decoding throws, the failure surfaces as an
 * initialisation error on the first use of any member of the class, and later uses keep failing.
 */
package unnamed;

public class ReportConstants {
    /**
     * These strings come from a method call, so they are not compile-time constants. Callers read
     * the current values at run time, and a change here does not require rebuilding callers.
     */
    public static final String KEY_PART_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PART_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These are compile-time constants, so their values are copied into the classes that use them.
     * After changing one here, those classes must be recompiled to see the new value.
     */
    public static final int CODE_MINUS_500 = -500;
    public static final int CODE_515 = 515;
    public static final int CODE_503 = 503;
    public static final int CODE_701 = 701;
    public static final int CODE_506 = 506;
    public static final int CODE_507 = 507;
}
