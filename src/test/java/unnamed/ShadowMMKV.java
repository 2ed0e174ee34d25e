package unnamed;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native library cannot load on the JVM: under Robolectric (with com.tencent.mmkv instrumented) its
 * native store calls are answered here from one in-memory map per MMKV id, which outlives every MMKV object
 * for that id as the file would.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Long> handles = new HashMap<>();
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    @RealObject
    private MMKV realObject;

    @Resetter
    public static void reset() {
        handles.clear();
        stores.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        Long handle = handles.get(mmapID);
        if (handle == null) {
            handle = (long) handles.size() + 1;
            handles.put(mmapID, handle);
            stores.put(handle, new HashMap<>());
        }
        return handle;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return getMMKVWithID("mmkv.default", mode, cryptKey, null);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static Map<String, Object> store(long handle) {
        return stores.get(handle);
    }

    private static Object get(long handle, String key, Object def) {
        Object value = store(handle).get(key);
        return value != null ? value : def;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) { store(handle).put(key, value); return true; }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean def) { return (Boolean) get(handle, key, def); }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) { store(handle).put(key, value); return true; }

    @Implementation
    protected int decodeInt(long handle, String key, int def) { return (Integer) get(handle, key, def); }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) { store(handle).put(key, value); return true; }

    @Implementation
    protected long decodeLong(long handle, String key, long def) { return (Long) get(handle, key, def); }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String def) { return (String) get(handle, key, def); }

    @Implementation
    protected boolean containsKey(long handle, String key) { return store(handle).containsKey(key); }

    @Implementation
    protected void removeValueForKey(long handle, String key) { store(handle).remove(key); }

    @Implementation
    protected String[] allKeys() { return store(nativeHandle()).keySet().toArray(new String[0]); }

    @Implementation
    protected void clearAll() { store(nativeHandle()).clear(); }

    private long nativeHandle() {
        return ReflectionHelpers.getField(realObject, "nativeHandle");
    }
}
