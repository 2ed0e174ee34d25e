/*
 * Groups shared constants into four nested interfaces: three hold strings, each produced by a
 * StringDecoder.decode call, and one holds small int codes. Interface fields are implicitly
 * public, static and final, so each group is a set of process-wide values with no instances.
 */
package unnamed;

public interface ConfigConstants {

  /**
   * Twenty-five key strings. Each value comes from a method call rather than a literal, so it is
   * not a compile-time constant and callers read it at run time. The first such read initializes
   * StringKeys, which runs all twenty-five decode calls once, in declaration order.
   */
  public interface StringKeys {

    public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

  }

  /**
   * Ten event name strings, set by decode calls when EventNames is first initialized. Each nested
   * interface initializes on its own, so reading a name does not trigger the StringKeys decodes.
   */
  public interface EventNames {
    String NAME_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NAME_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Three tag strings, filled by decode calls when TagNames is first initialized.
   */
  public interface TagNames {
    String TAG_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TAG_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TAG_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Integer codes 1 through 4. Unlike the strings, these are compile-time constants, so the
   * compiler copies the literal values into any code that uses them; changing one means
   * recompiling every user.
   */
  public interface LevelCodes {
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
  }
}
