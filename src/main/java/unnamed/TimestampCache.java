/*
 * Process-wide singleton that remembers, for each key, the System.currentTimeMillis value recorded
 * by its latest markTime call; the instance is created lazily with double-checked locking on a
 * volatile field.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    public void markTime(String cacheKey) {
        if (cacheKey != null) {
            timestamps.put(cacheKey, System.currentTimeMillis());
        }
    }

    public long getTime(String cacheKey) {
        // Zero is returned both for a null key and for a key that was never marked.
        if (cacheKey == null) return 0;
        Long time = timestamps.get(cacheKey);
        return time != null ? time : 0;
    }
}
