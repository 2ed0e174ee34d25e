/*
 * Builds small JSON event payloads and forwards them through AppBootstrap.recordEvent.
 * logBooleanEvent and logLongEvent each put the event name and one value under two keys from
 * StringDecoder, then send the object under a decoded event type. logTimedEvent and
 * logCombinedEvent pick a fixed event name and delegate to them, and logCombinedEvent writes an
 * info log line first. selectLabel chooses between two decoded strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfEventLogger {

    public static void logBooleanEvent(String eventName, boolean flag) {
        long startTime = System.currentTimeMillis();
        JSONObject eventDetails = new JSONObject();
        try {
            // A JSONException is only printed, so the event is still sent with whatever fields
            // were added before the failure.
            eventDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            eventDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // recordEvent sits outside the try, so it runs even when a put failed, and it receives the
        // object built above.
        AppBootstrap.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetails);
        long endTime = System.currentTimeMillis();
        // Elapsed-time trace with a threshold far beyond any real duration
        if ((endTime - startTime) > 1713165075149L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logLongEvent(String eventName, long value) {
        long startTime = System.currentTimeMillis();

        JSONObject eventDetails = new JSONObject();
        try {
            eventDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The value is stored as a JSON long, so for example a duration of 1500 is recorded as
            // the number 1500.
            eventDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppBootstrap.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetails);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075149L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String selectLabel(int value) {
        long startTime = System.currentTimeMillis();
        // Only an exact 1 selects the first string. 0, 2 and negative values all get the second.
        String label = (value == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075149L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    public static void logTimedEvent(boolean enabled, long duration, int value) {
        long startTime = System.currentTimeMillis();

        // Sends duration as the event value under a fixed decoded event name, through
        // logLongEvent.
        logLongEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075149L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logCombinedEvent(boolean enabled, int value, long duration) {
        long startTime = System.currentTimeMillis();

        // The message joins enabled, value and duration with decoded separators. For true, 3 and
        // 250, those three appear in that order.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
        // Only the enabled flag goes into the recorded event; value and duration appear only in
        // the info log above.
        logBooleanEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075149L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
