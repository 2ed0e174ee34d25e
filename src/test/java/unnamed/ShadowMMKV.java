package unnamed;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric shadow of MMKV's native store (its .so can't load on the JVM): each mmap id is a map
 * kept for the whole test, so a store opened again (as after a restart) sees what was written.
 * Set for every test in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Long> HANDLES = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    private static String rootDir;

    /**
     * MMKV starts in the app's files dir, a new one each test: a new root dir holds no stores yet, so they start
     * empty (a start again in the same dir keeps them).
     */
    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int level, boolean wantLogRedirect) {
        synchronized (STORES) {
            if (!rootDir.equals(ShadowMMKV.rootDir)) {
                ShadowMMKV.rootDir = rootDir;
                reset();
            }
        }
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        synchronized (STORES) {
            Long handle = HANDLES.get(mmapID);
            if (handle == null) {
                handle = (long) HANDLES.size() + 1;
                HANDLES.put(mmapID, handle);
                STORES.put(handle, new HashMap<>());
            }
            return handle;
        }
    }

    /**
     * Empties every store (their open handles stay valid): the hidden store ids and keys all read "" here, so
     * what one test left would be read by the next under another type. Robolectric runs the resetters of its
     * own shadows only, so each test's MMKV start ({@link #jniInitialize}) calls it.
     */
    @Resetter
    public static void reset() {
        synchronized (STORES) {
            for (Map<String, Object> store : STORES.values()) {
                store.clear();
            }
        }
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return getMMKVWithID("mmkv.default", mode, cryptKey, null);
    }

    private static Map<String, Object> store(long handle) {
        synchronized (STORES) {
            return STORES.get(handle);
        }
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    /** A value of another type under the key (every hidden key here is "") reads as absent. */
    private static <T> T get(long handle, String key, T defaultValue, Class<T> type) {
        Object value = store(handle).get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d, Boolean.class); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d, Integer.class); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d, Long.class); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d, Float.class); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d, Double.class); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d, String.class); }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v); }
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, null, String[].class); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v); }
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null, byte[].class); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected long count(long h) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }

    @RealObject
    private MMKV real;

    @Implementation
    protected String[] allKeys() {
        return store(handle()).keySet().toArray(new String[0]);
    }

    @Implementation
    protected void clearAll() {
        store(handle()).clear();
    }

    private long handle() {
        return ReflectionHelpers.getField(real, "nativeHandle");
    }
}
