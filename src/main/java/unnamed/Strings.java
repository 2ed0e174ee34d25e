/*
 * Holds string constants: a tag, and under Keys eight key names. Each value comes from
 * StringDecoder.decode when its interface is first initialised.
 */
package unnamed;

public interface Strings {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields of a nested interface are implicitly public static final, so these modifiers only
     * restate that, and each value is computed once.
     */
    public interface Keys {
        public static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String sizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String colorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
