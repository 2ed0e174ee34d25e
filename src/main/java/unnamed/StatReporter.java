/*
 * Builds small JSON event payloads from integer arguments and, when present, the configured user
 * ID, and hands each payload to EventReporter5.sendJson under an event name. Field names and event
 * names come from StringDecoder each time a method runs. Each report method times itself and
 * prints the elapsed milliseconds only above a fixed threshold. The nested interfaces hold integer
 * and string constants for callers, and the string ones are filled from StringDecoder when each
 * interface is first initialized.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一事件上报封装.
 * <p>
 * 每个上报方法都通过{@link EventReporter5#sendJson(String, JSONObject)}发送.
 */
public class StatReporter {

    /** 整型常量. */
    public interface IntCodes {
        /**
         * Interface fields are implicitly public static final, and these codes run from 1 to 6.
         */
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
    }

    /** 整型常量. */
    public interface IntModes {
        /**
         * These modes run from 1 to 4.
         */
        int modeOne = 1;
        int modeTwo = 2;
        int modeThree = 3;
        int modeFour = 4;
    }

    /** 字符串常量. */
    public interface StringKeys {
        /**
         * Computed once, when StringKeys is first initialized, not at each use.
         */
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String quaternaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** 字符串常量. */
    public interface StringTags {
        String startTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** 整型常量. */
    public interface IntLevels {
        int levelInfo = 1;
        int levelWarn = 2;
    }

    /**
     * 上报事件, 用户ID非空时一并附带.
     */
    public static void reportWithUserId(int secondaryInt) {
        long _sr_start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryInt);
            // The user ID is read twice through AppBootstrap.getConfig(), and the field is added
            // only when the ID is neither null nor empty, so the payload may carry just the
            // integer.
            if (!TextUtils.isEmpty(AppBootstrap.getConfig().getUserId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getUserId());
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the event is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075146L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报 (primary, secondary) 组合事件.
     */
    public static void reportPair(int primaryInt, int secondaryInt) {
        long _sr_start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // secondaryInt is put before primaryInt, and JSONObject.put replaces the earlier value
            // if both names decode to the same key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryInt);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryInt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075146L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报 (primary, secondary) 组合事件.
     */
    public static void reportPairCopy(int primaryInt, int secondaryInt) {
        long _sr_start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Follows the same steps as reportPair: two integer fields, then one send.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryInt);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryInt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075146L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
