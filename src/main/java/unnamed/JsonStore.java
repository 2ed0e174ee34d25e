/*
 * Reads a key, and for writes a value, out of a JSONObject request and stores, removes or looks up
 * that entry in one MMKV store chosen by storeId, prefixing every key with a decoded string. The
 * store comes from MmkvManager on each call. When it is absent, writes report false and removals
 * do nothing. Lookups fall back to the application's SharedPreferences when MMKV gives back only
 * the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonStore {
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both strings come from optString, so a missing field becomes an empty key or value rather
     * than an exception; the result is MMKV's encode result, or false without a store.
     */
    public static boolean putJsonValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getStore(storeId);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    public static void removeJsonValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getStore(storeId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    /**
     * The default is also read from the request, empty when absent, and is passed to both MMKV and
     * the preferences lookup under the same prefixed key.
     */
    public static String getJsonValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getInstance().getStore(storeId);
        String _value = "";
        if (mmkv != null) {
            _value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defValue);
        }
        // Nothing beyond the default in MMKV: fall back to the preferences store
        if (defValue.equals(_value)) {
            return SharedPrefsHelper.getPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key, defValue);
        } else {
            return _value;
        }
    }
}
