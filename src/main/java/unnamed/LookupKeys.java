/*
 * Holds 58 String constants, text01 to text58, each set by one StringDecoder.decode call when the
 * interface is first initialized, so other code can share them by name.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so each constant is assigned exactly
 * once. Because the initializers are method calls and not constant expressions, javac does not
 * inline them into callers. For the same reason they cannot be used as switch case labels or
 * annotation values.
 */
public interface LookupKeys {

    /**
     * The initializers run top to bottom when any of these fields is first read, so reading one
     * constant triggers all 58 decode calls. If one call throws, initialization fails with
     * ExceptionInInitializerError, and every later access throws NoClassDefFoundError.
     */
    String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nothing in this interface depends on the numbering or order of the fields beyond the order
     * in which their initializers run.
     */
    String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Values computed at run time are not guaranteed to be interned the way compile-time constant
     * strings are. Code comparing against these constants should use equals, not ==.
     */
    String text35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text39 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text43 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text50 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text53 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String text57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * As the last initializer, text58 is assigned only after the 57 calls above it have returned
     * normally.
     */
    String text58 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
