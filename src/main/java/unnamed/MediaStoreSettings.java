/*
 * Lazily creates a single store backed by SharedPreferences, named after this class, and offers
 * string reads and writes plus clearing all values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The debug panel's key-value settings (overrides for environment, ids and URLs). */
public class MediaStoreSettings {
    private static volatile MediaStoreSettings instance;
    private final SharedPreferences prefs;

    private MediaStoreSettings(Context context) {
        prefs = context.getSharedPreferences(MediaStoreSettings.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static MediaStoreSettings getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (MediaStoreSettings.class) {
                if (instance == null) {
                    // The first call must come after AppBootstrap can provide the application.
                    instance = new MediaStoreSettings(AppBootstrap.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString right after it already sees the new
        // value in memory.
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
