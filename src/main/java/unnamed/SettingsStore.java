/*
 * Keeps one string setting under a fixed decoded key, storing and reading it through the shared
 * MediaStoreSettings instance.
 */
package unnamed;

public class SettingsStore {
    private static final String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static volatile SettingsStore instance;

    private SettingsStore() {
    }

    /**
     * Double-checked locking on the volatile field ensures that only one instance is ever created,
     * even when threads race.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    public void setValue(String name) {
        MediaStoreSettings.getInstance().putString(KEY, name);
    }

    public String getValue() {
        // Returns the empty string when nothing has been stored under KEY.
        return MediaStoreSettings.getInstance().getString(KEY, "");
    }
}
