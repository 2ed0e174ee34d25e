/*
 * Keeps a list of keys that survives restarts by storing it in SpStorage as one joined string, and
 * picks the first key that names an installed package. The constructor reads and splits the stored
 * string, updateKeys replaces the list and writes it back only when its contents differ, and
 * findSupportedKey walks the current list in order. getInstance hands out one shared instance,
 * built lazily.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ConfigStore {

    /**
     * Stays null when nothing was stored; when loaded from storage it is a fixed-size list backed
     * by the split array.
     */
    private List<String> keys;

    private SpStorage prefs;

    /**
     * Volatile so that a thread skipping the lock in getInstance still sees a fully built object.
     */
    private static volatile ConfigStore instance;

    public ConfigStore() {
        prefs = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String oldValue = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(oldValue)) {
            // An empty or missing stored string leaves keys null, which the other methods treat
            // like an empty list.
            keys = Arrays.asList(oldValue.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the stored string was rewritten; the in-memory list is replaced
     * either way.
     */
    public boolean updateKeys(List<String> keysArr) {

        int count = keys != null ? keys.size() : 0;
        int newCount = keysArr != null ? keysArr.size() : 0;
        // Lists count as the same when their sizes match and every old key occurs in the new list,
        // so [a, b] then [b, a] gives true here and skips the write; null and empty both count as
        // size 0.
        boolean same = count == newCount;
        if (same) {
            if (count > 0) {
                for (String key : keys) {
                    boolean containsKey = false;
                    for (String newKey : keysArr) {
                        if (newKey.equals(key)) {
                            containsKey = true;
                            break;
                        }
                    }
                    if (!containsKey) {
                        same = false;
                        break;
                    }
                }
            }
        }
        keys = keysArr;
        if (!same) {
            StringBuffer buffer = new StringBuffer();
            if (keysArr != null) {
                for (String appId : keysArr) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    buffer.append(appId);
                }
            }
            // A null or empty new list stores an empty string, which the constructor later reads
            // back as no keys.
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), buffer.toString());
        }
        return !same;
    }

    /**
     * List order decides the winner; returns null when no key is installed or the list is null or
     * empty.
     */
    public String findSupportedKey() {
        if (keys != null && keys.size() > 0) {
            for (String key : keys) {
                boolean exists = AppUtils3.isPackageInstalled(AppBootstrap.getApplication(), key);
                if (exists) {
                    return key;
                }
            }
        }
        return null;
    }
}
