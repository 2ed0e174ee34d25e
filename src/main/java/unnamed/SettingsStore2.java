/*
 * Implements ApiConstants on top of the application's SharedPrefsHelper files plus an in-memory
 * flag map. The settings prefs hold the tag set. The cache prefs hold a token set, a time string
 * and the string set that hasValue checks. Flags set through setEnabled live only in boolValues
 * and are not persisted. The single instance comes from Holder, and every key is produced by
 * StringDecoder.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore2 implements ApiConstants {
    /**
     * Process-lifetime flags, read through getBoolean.
     */
    private Map<String, Boolean> boolValues = new HashMap<>();

    private SettingsStore2() {
    }

    public static SettingsStore2 getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void setTags(Set<String> tags) {
        // A null set leaves the stored tags untouched. Otherwise the given set replaces the stored
        // one outright.
        if (tags == null) {
            return;
        }
        SharedPrefsHelper settingsPrefs = SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication());
        settingsPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
        settingsPrefs.apply();
    }

    @Override
    public int addTags(Set<String> tags) {
        SharedPrefsHelper settingsPrefs = SharedPrefsHelper.getSettingsPrefs(AppHelper.getApplication());
        Set<String> oldTags = settingsPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (tags != null) {
            tags.removeAll(oldTags);
            return tags.size();
        }
        return 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean hasValue(String key) {
        return SharedPrefsHelper.getCachePrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>())
                .contains(key);
    }

    @Override
    public boolean isReady() {
        // True unless a non-null false has been stored in boolValues under this key.
        return getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public String getToken() {
        return SharedPrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clearSession() {
        SharedPrefsHelper cachePrefs = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());
        // Writes the current synced time as a year-to-second string. Nothing is removed from the
        // prefs here.
        String localTime = DateUtils2.formatDateWithStyle(new Date(TimeUtil.getSyncedTime()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        cachePrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), localTime);
        cachePrefs.apply();
    }

    @Override
    public void setToken(String token) {
        SharedPrefsHelper cachePrefs = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());
        // Works on a copy, so the set returned by the prefs is not modified in place. Adding a
        // token already present changes nothing.
        Set<String> tokens = new HashSet<>(cachePrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()));
        tokens.add(token);
        cachePrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), tokens);
        cachePrefs.apply();
    }

    /**
     * A key that is absent and a key mapped to null both fall back to defaultValue.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (!boolValues.containsKey(key)) {
            return defaultValue;
        }
        if (boolValues.get(key) == null) {
            return defaultValue;
        }
        return boolValues.get(key);
    }

    public static class Holder {
        private static final SettingsStore2 INSTANCE = new SettingsStore2();

        private Holder() {
        }

        public static SettingsStore2 getInstance() {
            return INSTANCE;
        }
    }
}
