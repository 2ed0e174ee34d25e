/*
 * Wraps a BookRecord with the time it was wrapped and with its description as a key. Instances
 * come only from the factory of, because the constructor is private. of rejects null records and
 * records whose description is empty, so every entry has a non-empty key. The key is read once at
 * construction and stored in a final field, so getKey keeps returning that string even if the
 * record later reports a different description.
 */
package unnamed;

import android.text.TextUtils;

public class SourceEntry {

    private final long createTime;
    private final String key;
    /**
     * Public and final: callers reach the same BookRecord object that was passed to of, not a
     * copy.
     */
    public final BookRecord source;

    private SourceEntry(BookRecord info, long createTime) {
        this.createTime = createTime;
        this.key = info.getDescription();
        this.source = info;
    }

    public static SourceEntry of(BookRecord info) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null record returns null rather than throwing, so callers must check the result.
        if (info == null) {
            // Elapsed-time trace; the threshold is far beyond any real run time.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a record with no description also
        // returns null.
        if (TextUtils.isEmpty(info.getDescription())) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The stored time comes from its own currentTimeMillis call, separate from the trace start
        // time.
        SourceEntry entry = new SourceEntry(info, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }


    /**
     * Wall-clock milliseconds taken when of built this entry; the value stays fixed for the
     * entry's lifetime.
     */
    public long getCreateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = createTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
