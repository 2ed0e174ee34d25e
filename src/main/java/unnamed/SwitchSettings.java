/*
 * Stores one on/off switch as a boolean in the settings preferences wrapper, reached through a
 * single shared instance. Each read or write fetches the wrapper again from the application.
 */
package unnamed;

public class SwitchSettings implements SwitchInterface {
    public static SwitchSettings getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // Defaults to false when the key has never been written.
        return SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        SharedPrefsHelper native2 = SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication());
        native2.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
       // Hands commit2's result back to the caller unchanged.
       return native2.commit2();
    }

    /**
     * INSTANCE is created only when getInstance first touches this holder class. JVM class
     * initialization makes that creation happen once, even across threads.
     */
    public static class SingletonHolder {
        private static final SwitchSettings INSTANCE = new SwitchSettings();

        private SingletonHolder() {

        }

        public static SwitchSettings getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
