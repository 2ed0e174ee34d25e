/*
 * Groups fixed values under one interface: a few strings built at run time through
 * StringDecoder.decode, the platform path separator, and many nested interfaces of small int
 * values whose names carry their numbers. The JVM initializes the outer interface and each nested
 * interface separately, so each group's decode calls run on their own, when a non-constant field
 * of that group is first read. The int fields are compile-time constants that javac copies into
 * each caller, while the String fields are read from the interface at run time. All fields are
 * implicitly public, static and final.
 */
package unnamed;

import java.io.File;

public interface ObfuscatedConstants {

    // String constants are stored encoded and decoded when the interface is initialized
    String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Initializers run in textual order, STRING_1 first; if a decode call throws, interface
     * initialization fails with ExceptionInInitializerError, and later reads of these fields get
     * NoClassDefFoundError.
     */
    String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * File.separator is itself computed at run time, so SEPARATOR is not a constant expression
     * either; it holds the separator of the JVM it runs on, for example "/" on Unix-like systems
     * and "\" on Windows.
     */
    String SEPARATOR = File.separator;

    /**
     * Nested interfaces are implicitly public and static. Inside one, the simple name STRING_1
     * means that interface's own field, hiding the outer STRING_1, and reading it does not
     * initialize the outer interface.
     */
    interface StringConstantsA {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface StringConstantsB {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Every int field below is initialized by a literal, so it is a constant variable. javac
     * inlines its value into each class that uses it, and changing a number here has no effect on
     * callers until they are recompiled. Reading such a field also does not trigger initialization
     * of its interface.
     */
    interface IntConstantsA {
        /**
         * Declaration order has no effect on int constants; listing VALUE_2 before VALUE_1 changes
         * nothing.
         */
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsB {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsC {
        int VALUE_1 = 1;
    }

    interface IntConstantsD {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    /**
     * Values in one group need not be contiguous: this one holds 1 through 6 and 9, with 7 and 8
     * absent, so code that walks a numeric range cannot assume every number has a name.
     */
    interface IntConstantsE {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_9 = 9;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsF {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_8 = 8;
        int VALUE_12 = 12;
        int VALUE_4 = 4;
    }

    interface IntConstantsG {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_12 = 12;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsH {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_8 = 8;
        int VALUE_1 = 1;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_4 = 4;
    }

    interface IntConstantsI {
        int VALUE_4 = 4;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsJ {
        int VALUE_4 = 4;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_9 = 9;
        int VALUE_12 = 12;
        int VALUE_8 = 8;
    }

    interface IntConstantsK {
        int VALUE_5 = 5;
        /**
         * The deprecation mark only makes javac warn at each use of VALUE_MINUS_1; because the
         * value is inlined, callers compiled earlier keep using -1 regardless.
         */
        @Deprecated
        int VALUE_MINUS_1 = -1;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface IntConstantsL {
        int VALUE_4 = 4;
        int VALUE_2 = 2;
        int VALUE_12 = 12;
        int VALUE_1 = 1;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_5 = 5;
    }

    interface IntConstantsM {
        int VALUE_8 = 8;
        int VALUE_6 = 6;
        int VALUE_1 = 1;
    }

    interface IntConstantsN {
        int VALUE_4 = 4;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsO {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_7 = 7;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsP {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_4 = 4;
    }

    /**
     * StringConstantsD is declared before StringConstantsC, but each nested interface initializes
     * on its own first use, so their textual order decides nothing about when their strings are
     * decoded.
     */
    interface StringConstantsD {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface StringConstantsC {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * VALUE_0 is the only zero among the int constants, so in this group 0 is a named value rather
     * than an absent one.
     */
    interface IntConstantsQ {
        int VALUE_1 = 1;
        int VALUE_0 = 0;
    }

    /**
     * IntConstantsR and IntConstantsS hold the same single value. As separate types, their names
     * are not interchangeable in source, even though the inlined int is identical.
     */
    interface IntConstantsR {
        int VALUE_1 = 1;
    }

    interface IntConstantsS {
        int VALUE_1 = 1;
    }

    interface IntConstantsT {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_4 = 4;
    }

    interface IntConstantsU {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_4 = 4;
    }

    interface IntConstantsV {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_4 = 4;
    }

    interface IntConstantsW {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsX {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_4 = 4;
    }

    interface IntConstantsY {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_7 = 7;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_10 = 10;
        int VALUE_9 = 9;
        int VALUE_11 = 11;
        int VALUE_4 = 4;
    }

    interface IntConstantsZ {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsAA {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_6 = 6;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_7 = 7;
        int VALUE_4 = 4;
    }

    interface IntConstantsAB {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsAC {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsAD {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
    }

    interface IntConstantsAE {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsAF {
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface IntConstantsAG {
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_5 = 5;
        int VALUE_4 = 4;
    }

    /**
     * Each deprecated field in this group keeps its number, so a stored or compared value such as
     * 3 or 7 stays valid whether it came from a deprecated name or not.
     */
    interface IntConstantsAH {
        int VALUE_11 = 11;
        @Deprecated
        int VALUE_3 = 3;
        int VALUE_2 = 2;
        int VALUE_6 = 6;
        int VALUE_10 = 10;
        int VALUE_1 = 1;
        /**
         * VALUE_5_A and VALUE_5_B are both 5, so any comparison or map key sees them as one value.
         * A switch cannot list both as separate cases, since that would be a duplicate label.
         */
        @Deprecated
        int VALUE_5_A = 5;
        int VALUE_5_B = 5;
        int VALUE_8 = 8;
        @Deprecated
        int VALUE_7 = 7;
        int VALUE_9 = 9;
        int VALUE_4 = 4;
    }

    /**
     * Apart from 1, which is absent, this group covers 2 through 15 without gaps; two of those
     * numbers, 7 and 9, are reached through deprecated names.
     */
    interface IntConstantsAI {
        int VALUE_13 = 13;
        int VALUE_15 = 15;
        @Deprecated
        int VALUE_9 = 9;
        int VALUE_14 = 14;
        int VALUE_3 = 3;
        @Deprecated
        int VALUE_7 = 7;
        int VALUE_12 = 12;
        int VALUE_2 = 2;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_10 = 10;
        int VALUE_8 = 8;
        int VALUE_11 = 11;
        int VALUE_4 = 4;
    }

    /**
     * Values here run up to 27 but skip 3, 9 through 11, 13, 14, 18, 19 and 24, so the eighteen
     * names are far fewer than the largest value.
     */
    interface IntConstantsAJ {
        int VALUE_17 = 17;
        int VALUE_21 = 21;
        int VALUE_4 = 4;
        int VALUE_20 = 20;
        int VALUE_2 = 2;
        int VALUE_23 = 23;
        int VALUE_22 = 22;
        int VALUE_16 = 16;
        int VALUE_1 = 1;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_12 = 12;
        int VALUE_25 = 25;
        int VALUE_26 = 26;
        int VALUE_8 = 8;
        int VALUE_27 = 27;
        int VALUE_15 = 15;
        int VALUE_5 = 5;
    }

    /**
     * The smallest value here is 3 and there is no 1, 2 or 4, so unlike most int groups this one
     * cannot be assumed to start at 1.
     */
    interface IntConstantsAK {
        int VALUE_23 = 23;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_9 = 9;
        int VALUE_13 = 13;
        int VALUE_3 = 3;
        int VALUE_8 = 8;
        int VALUE_22 = 22;
        int VALUE_11 = 11;
        int VALUE_10 = 10;
        int VALUE_12 = 12;
        int VALUE_7 = 7;
    }

    /**
     * Twenty-four strings are built the first time this interface initializes, each through its
     * own decode call in declaration order, so reading any one of them pays for all of them at
     * once.
     */
    interface StringConstantsE {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * STRING_3 is still decoded at initialization despite its deprecation mark; the mark only
         * adds compiler warnings where it is used.
         */
        @Deprecated
        String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * StringConstantsF and StringConstantsG initialize separately, so reading a field of one never
     * runs the decode calls of the other.
     */
    interface StringConstantsF {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface StringConstantsG {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * As in StringConstantsE, all eighteen fields are decoded together, in declaration order, when
     * this interface is first initialized.
     */
    interface StringConstantsH {
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
