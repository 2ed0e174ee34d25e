/*
 * Turns JSON configuration into model objects: parseConfig builds an AdSlotInfo, parseConfigObject
 * builds an AdInfo2, and parseConfigString turns a raw string into a ConfigResponse of three
 * string lists. parseConfig and parseConfigObject both go through fillConfig for the shared base
 * fields, which is why an AdSlotInfo can be passed where an AdInfo2 is expected. Nested objects go
 * to parseNestedConfig, and arrays go to parseStringList. Every field is read with an opt accessor
 * and a default, so a missing key or a wrong type gives the default instead of an exception. In
 * debug builds each public parser logs its result as fastjson output.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    /**
     * Keeps the non-empty strings in array order and keeps duplicates, so ["a", "", "a"] gives [a,
     * a]. A null or zero-length array gives an empty list, never null, so callers can iterate the
     * result directly.
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * A null jsonObject still returns a new AdSlotInfo whose fields keep their initial values, and
     * that object is still logged in debug mode.
     */
    public static AdSlotInfo parseConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        final AdSlotInfo slotInfo = new AdSlotInfo();
        if (jsonObject != null) {
            // The shared base fields are filled first, and the slot-specific keys are read
            // afterwards on the same object.
            fillConfig(slotInfo, jsonObject);
            slotInfo.unusable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            slotInfo.slotId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            slotInfo.slotName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            slotInfo.slotType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            slotInfo.slotCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            slotInfo.locked = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            slotInfo.keepPending = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // unlockTime is assigned only when the key exists, so an absent key keeps the value
            // AdSlotInfo starts with instead of overwriting it with the 0 default.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                slotInfo.unlockTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            slotInfo.needLogin = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            slotInfo.fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            slotInfo.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // allowedEvents is never null after this line, because parseStringList returns an
            // empty list for a missing array.
            slotInfo.allowedEvents = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            slotInfo.iconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            slotInfo.targetUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Serializes the whole object with fastjson, so this happens only when debug mode is on.
        if (AppBootstrap.isDebug()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(slotInfo));
        }

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slotInfo;
    }

    /**
     * An empty or null string returns null. A string that is not a JSON object still returns a
     * ConfigResponse, but with its lists left unset.
     */
    public static ConfigResponse parseConfigString(String json) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(json)) {

            // Prints the elapsed time only past a fixed threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        final ConfigResponse adSwitch = new ConfigResponse();
        try {
            // The JSONObject constructor is the only call here that can throw JSONException,
            // because the opt reads do not throw. As a result, either all three lists are assigned
            // or none of them are.
            JSONObject root = new JSONObject(json);
            adSwitch.whiteList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adSwitch.blackList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adSwitch.priorityList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The parse failure is only printed, and execution falls through to logging and
            // returning the partly built response.
            e.printStackTrace();
        }
        if (AppBootstrap.isDebug()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adSwitch));
        }

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSwitch;
    }

    /**
     * Fills the base fields shared by both public object parsers. A null jsonObject leaves info
     * untouched. Missing keys give their defaults: enabled is true, version is 1, adStyle and
     * timestamp are 0, and the other flags are false.
     */
    private static void fillConfig(AdInfo2 info, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {

            // Prints the elapsed time only past a fixed threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        info.sourceUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);


        info.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        info.version = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // adSource becomes null when the key is absent or does not hold a JSON object, because
        // optJSONObject then returns null and parseNestedConfig passes that through.
        info.adSource = parseNestedConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

        info.clickable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        info.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        info.expired = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // imageUrls gets an empty list, not null, for a missing array.
        info.imageUrls = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

        info.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null for a null input, so callers of adSource have to handle null. Otherwise it
     * returns flags with enabled defaulting to false and expireTime defaulting to 0.
     */
    private static AccountFlags parseNestedConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {

            // Prints the elapsed time only past a fixed threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        AccountFlags flags = new AccountFlags();

        flags.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);


        flags.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flags;
    }

    /**
     * Always returns a non-null AdInfo2, even for null input, because fillConfig then does
     * nothing. This differs from parseConfigString, which returns null for empty input.
     */
    public static AdInfo2 parseConfigObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AdInfo2 info = new AdInfo2();
        fillConfig(info, jsonObject);
        if (AppBootstrap.isDebug()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(info));
        }

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }
}
