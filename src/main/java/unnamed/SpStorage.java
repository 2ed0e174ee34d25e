/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Each setter opens an editor, writes one key and calls commit(), which writes to storage
 * synchronously on the calling thread. Getters return a fixed default for missing keys. Most
 * methods also read the clock before and after the work and print the elapsed time with a decoded
 * string when it exceeds a fixed threshold. putValue is the only method that delegates, storing an
 * enum through putString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SpStorage{
    /**
     * Opened once in the constructor and reused by every method. Within one process, SpStorage
     * objects created with the same name share the same underlying preferences.
     */
    private SharedPreferences prefs;

    public SpStorage(Context context, String name) {
        // With MODE_PRIVATE, the preferences file is accessible only to the calling app.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        // The boolean result of commit() is dropped here, unlike in remove, so the caller cannot
        // see whether the write reached storage.
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Stores the name of an enum value (SessionGuard's saved state marks). */
    public void putValue(String key, Enum<?> value) {
        // value.name() throws NullPointerException when value is null. The stored text is the
        // constant's declared name, for example "DONE" for a constant DONE, so reading it back
        // with getString and Enum.valueOf needs the same enum type.
        putString(key, value.name());
    }

    /**
     * Returns defValue only when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.prefs.getBoolean(key, defValue);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean remove(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        // The commit result is returned. Removing a key that is not present still commits and
        // normally reports true.
        boolean commit = edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    /**
     * Behaves like getBoolean(key, false).
     */
    public boolean getBooleanOrFalse(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.prefs.getBoolean(key, false);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getString(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key yields an empty string, never null, so callers must use contains to tell
        // an absent key from a stored empty value.
        String value = this.prefs.getString(key, "");
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074681L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks presence only, whatever type the stored value has.
     */
    public boolean contains(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.prefs.contains(key);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public int getInt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0, which cannot be told apart from a stored 0 without contains.
        int value = this.prefs.getInt(key, 0);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getLong(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0L.
        long value = this.prefs.getLong(key, 0L);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074681L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074681L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074680L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0.0f.
        float value = this.prefs.getFloat(key, 0.0f);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074681L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
