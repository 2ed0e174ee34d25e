/*
 * Decrypts a JSON config whose top-level values are each encrypted text, using a private key held
 * here. parseNestedMap maps each top-level key to four fields read from its decrypted inner JSON.
 * decryptAndStore runs only in debug builds: it replaces each value with its decrypted JSONObject
 * and only logs the result. Both paths go through decrypt. JSON errors are printed and swallowed,
 * so callers get empty or partial results rather than exceptions.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser2 {

    /**
     * Decoded once when the class loads and passed to every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns either no entries, when json is not a JSON object, or exactly four entries in a
     * fixed order.
     */
    private static List<String> parseFields(String json) {
        long startTime = System.currentTimeMillis();
        List<String> resultList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // A default of "" keeps positions stable: JSON holding only the second field yields
            // ["", value, "", ""].
            String cp = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String config = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String ze = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String ra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            resultList.add(cp);
            resultList.add(config);
            resultList.add(ze);
            resultList.add(ra);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074949L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Null or empty input, or text that does not parse as a JSON object, gives an empty map.
     */
    public static Map<String, List<String>> parseNestedMap(String configStr) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(configStr)) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1713165074949L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString returns "" for a missing key and the string form of a non-string
                // value.
                String value = jsonObject.optString(key);
                List<String> fieldList = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decrypted = decrypt(value);
                    if (!TextUtils.isEmpty(decrypted)) {
                        fieldList.addAll(parseFields(decrypted));
                    }
                }
                // Every key gets an entry, with an empty list when its value is empty or decrypts
                // to nothing.
                resultMap.put(key, fieldList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074949L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * parseNestedMap treats a null or empty result as no fields.
     */
    public static String decrypt(String value) {
        long startTime = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(value, privateKey);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074949L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once outside debug builds; the decrypted config is logged, never kept.
     */
    public static void decryptAndStore(String configStr) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1713165074949L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(configStr)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1713165074949L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(configStr);
            Iterator<String> keys = jsonObject.keys();
            // put only replaces values of keys that already exist, so the key set being iterated
            // does not grow.
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String decryptedValue = decrypt(value);
                    // If any decrypted value is not a JSON object, control jumps to the catch and
                    // all replacements made so far are dropped.
                    jsonObject.put(key, new JSONObject(decryptedValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the log shows an empty object instead of a partial one.
            jsonObject = new JSONObject();
        }
        String result = jsonObject.toString();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074949L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
