/*
 * Keeps a cached content string together with the time it was saved, plus a separate string and a
 * long, all in one MMKV store opened by identifier through MmkvStore. Each accessor calls getStore
 * again rather than holding a handle, and readers fall back to an empty string or 0 for keys never
 * written.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class AdCacheStore {
    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_LONG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long getSavedTime() {
        return getStore().getLong(KEY_TIME, 0);
    }

    public static String getSavedString() {
        return getStore().getString(KEY_CONTENT, "");
    }

    /**
     * Content is written before its timestamp, so getSavedTime reports the moment of the most
     * recent saveContent call and stays 0 until content is first saved.
     */
    public static void saveContent(String content) {
        getStore().encode(KEY_CONTENT, content);
        getStore().encode(KEY_TIME, System.currentTimeMillis());
    }

    /**
     * Reads a different key from getSavedString; only saveStoredString writes it.
     */
    public static String getStoredString() {
        return getStore().getString(KEY_STRING, "");
    }

    public static MMKV getStore() {
        return MmkvStore.openStore(STORE_ID);
    }

    public static void saveStoredString(String content) {
        getStore().encode(KEY_STRING, content);
    }

    public static void saveLong(long value) {
        getStore().encode(KEY_LONG, value);
    }

    public static long getSavedLong() {
        return getStore().getLong(KEY_LONG, 0);
    }
}
