/*
 * Holds a log tag and seven key strings as interface constants, each produced once by
 * StringDecoder.decode when the interface is initialized; the other classes shown here do not read
 * them.
 */
package unnamed;

public interface TrackerKeys {
    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_END = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
