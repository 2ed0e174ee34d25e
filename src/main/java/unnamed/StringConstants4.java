/*
 * Holds 93 public string constants, each set once while the class initializes by passing two byte
 * arrays to StringDecoder.decode and keeping whatever that call returns. The class has no methods,
 * so other code reads the fields directly. Each value comes from a method call rather than a
 * literal, so none is a compile-time constant. Every read of a field therefore goes through this
 * class and, on first use, triggers its static initialization.
 */
package unnamed;

/**
 * The JVM runs the field initializers below once, top to bottom, under its class-initialization
 * lock. A thread that reads any field after initialization has finished sees all 93 values
 * assigned. The exception is a decode call that itself reads fields of this class while
 * initialization is still running in the same thread: that call sees null for every field further
 * down.
 */
public class StringConstants4 {
    /**
     * If this or any later decode call throws, initialization fails with
     * ExceptionInInitializerError. Every later attempt to use the class then throws
     * NoClassDefFoundError, so one failing entry makes all 93 constants unreadable, not just its
     * own.
     */
    public static final String decodedText01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Each array creation expression builds a new array object on every evaluation. This call
     * therefore gets its own two instances, distinct from those passed for the previous field, and
     * anything decode does to its arguments cannot reach another field's input.
     */
    public static final String decodedText02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Callers do not have javac inline these values into their own class files, because the fields
     * are not constant expressions. Changing what an initializer passes or returns takes effect in
     * callers without recompiling them, which would not hold for a plain string literal constant.
     */
    public static final String decodedText03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * The fields are final, so each reference is fixed once its initializer runs and no code can
     * reassign it. Java strings cannot be changed in place, so the values stay as first computed
     * for the life of the loaded class.
     */
    public static final String decodedText10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * The fields are public and referenced by name, so renaming or removing one breaks every class
     * that reads it. A new constant can be added as another field of the same form; its position
     * in this list decides when its decode call runs relative to the others.
     */
    public static final String decodedText20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText26 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText27 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText28 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText29 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText30 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText31 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText32 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText33 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText34 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText35 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText36 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText37 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText38 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText39 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText40 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText41 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText42 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText43 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText44 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText45 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText46 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText47 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText48 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText49 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Placement in the sequence matters only through side effects: if decode keeps state between
     * calls, each field's result may depend on how many calls ran before it. Moving an entry up or
     * down then changes the order of those calls.
     */
    public static final String decodedText50 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText51 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText52 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText53 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText54 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText55 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText56 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText57 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText58 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText59 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText60 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText61 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText62 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText63 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText64 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText65 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText66 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText67 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText68 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText69 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText70 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText71 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText72 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText73 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText74 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText75 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText76 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText77 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText78 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText79 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText80 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText81 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText82 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText83 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText84 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText85 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText86 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText87 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText88 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText89 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText90 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText91 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String decodedText92 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * This is the last initializer in the class. Once its decode call returns, static
     * initialization is complete and any thread waiting on the class may proceed to read the
     * fields.
     */
    public static final String decodedText93 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
