package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test helper: MMKV keeps its data in native code, which does not load on the JVM. This shadow keeps each
 * named store in memory for the test's run (use with {@code @Config(shadows = ShadowMMKV.class)}).
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    @RealObject
    private MMKV realMmkv;
    private Map<String, Object> values;

    public static void reset() {
        STORES.clear();
    }

    private static MMKV open(String id) {
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class,
                ReflectionHelpers.ClassParameter.from(long.class, (long) id.hashCode()));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        shadow.values = STORES.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        return mmkv;
    }

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return open(id);
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return open(id);
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return open("mmkv.default");
    }

    private Object get(String key, Object fallback) {
        Object value = values.get(key);
        return value == null ? fallback : value;
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(String key) {
        return (String) get(key, null);
    }

    @Implementation
    protected String decodeString(String key, String fallback) {
        return (String) get(key, fallback);
    }

    @Implementation
    protected int decodeInt(String key) {
        return ((Number) get(key, 0)).intValue();
    }

    @Implementation
    protected int decodeInt(String key, int fallback) {
        return ((Number) get(key, fallback)).intValue();
    }

    @Implementation
    protected long decodeLong(String key) {
        return ((Number) get(key, 0L)).longValue();
    }

    @Implementation
    protected long decodeLong(String key, long fallback) {
        return ((Number) get(key, fallback)).longValue();
    }

    @Implementation
    protected boolean decodeBool(String key) {
        return (Boolean) get(key, false);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean fallback) {
        return (Boolean) get(key, fallback);
    }

    @Implementation
    protected boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }

    @Implementation
    protected void clearAll() {
        values.clear();
    }

    @Implementation
    protected String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected String getString(String key, String fallback) {
        return decodeString(key, fallback);
    }

    @Implementation
    protected int getInt(String key, int fallback) {
        return decodeInt(key, fallback);
    }

    @Implementation
    protected long getLong(String key, long fallback) {
        return decodeLong(key, fallback);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean fallback) {
        return decodeBool(key, fallback);
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        put(key, value);
        return realMmkv;
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        put(key, value);
        return realMmkv;
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        put(key, value);
        return realMmkv;
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        put(key, value);
        return realMmkv;
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        return realMmkv;
    }

    @Implementation
    protected SharedPreferences.Editor edit() {
        return realMmkv;
    }

    @Implementation
    protected boolean commit() {
        return true;
    }

    @Implementation
    protected void apply() {
    }

    public static Map<String, Object> snapshot(String id) {
        return new HashMap<>(STORES.getOrDefault(id, new HashMap<>()));
    }
}
