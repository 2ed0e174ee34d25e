/*
 * Interface of twenty-two shared string constants, each produced by StringDecoder.decode.
 * Interface fields are implicitly public, static and final, so implementing classes can use them
 * unqualified. Because the values come from a method call rather than literals, they are not
 * compile-time constants: they are computed when the interface is first initialized, not inlined
 * into callers.
 */
package unnamed;

public interface StringKeys2 {
    /**
     * Fields initialize in declaration order, so this decode call runs first when any field here
     * is first read.
     */
    String stringKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
