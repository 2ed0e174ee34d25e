/*
 * Holds one process-wide map from string keys to BookRecord values, created lazily on the first
 * getInstance call. Records go in through put and come out through get, which treats a null or
 * empty key as a miss. Gson's LinkedTreeMap keeps the entries sorted by the keys' natural order.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class EntryCache {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile EntryCache instance;
    private LinkedTreeMap<String, BookRecord> entries = new LinkedTreeMap<>();

    public static EntryCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The unsynchronised first check avoids locking once the instance exists; the second
            // check inside the lock stops two racing threads from each creating one.
            if (instance == null) {
                synchronized (EntryCache.class) {
                    if (instance == null) {
                        instance = new EntryCache();
                    }
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A duplicate key replaces the earlier record.
     */
    public void put(String str, BookRecord bookRecord) {
        long startTime = System.currentTimeMillis();
        this.entries.put(str, bookRecord);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BookRecord get(String str) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", so such keys return null without touching the
        // map.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null here means the key was never put.
        BookRecord bookRecord = this.entries.get(str);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1713165075006L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bookRecord;
    }
    
}
