/*
 * Routes a JSON deep-link payload. openDeepLink reads a nested object from the payload to update
 * the channel in AppBootstrap, store a pending tag in StatsReporter2 and, when flagged, start the
 * host activity. It then offers the raw payload to two handler methods that are looked up by
 * reflection when the class loads, and falls back to RequestFilter when neither reports success.
 * The remaining static helpers copy values into Intent extras and wrap a name and a JSON string
 * into one JSON object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler {
    /**
     * Resolved once in the static initializer as a static method taking (Context, String). It
     * stays null if the class or method cannot be found, and openDeepLink then skips it.
     */
    private static Method launchMethod;
    /**
     * Second handler, resolved the same way. It is consulted only when the first handler is null
     * or does not return true.
     */
    private static Method fallbackMethod;

    static {
        try {
            // Any lookup failure is swallowed, so loading the class still succeeds and the field
            // simply remains null.
            launchMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            fallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void openDeepLink(Context context, String data) {
        long startTime = System.currentTimeMillis();
        try {
            String AdChannel;
            // A payload that is not valid JSON throws here. The catch below then skips the rest of
            // this block, but the handler chain after it still runs with the raw string.
            JSONObject jsonObject = new JSONObject(data);
            JSONObject dataObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dataObject != null) {
                AdChannel = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString yields an empty string for a missing key, so the stored channel is
                // replaced only by a non-empty value.
                if (!TextUtils.isEmpty(AdChannel)) {
                    AppBootstrap.setChannel(AdChannel);
                }
                StatsReporter2.setPendingTag(dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The host activity starts only when the flag is present and true and the config
                // supplies an activity class. NEW_TASK is needed because context may not be an
                // Activity.
                if (dataObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false) && AppBootstrap.getConfig() != null
                        && AppBootstrap.getConfig().getHostActivityClass() != null) {
                    Intent intent = new Intent(context, AppBootstrap.getConfig().getHostActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        // try the reflectively resolved handlers first, then the built-in one
        boolean handler = false;
        try {
            if (launchMethod != null) {
                // invoke with a null receiver works only for static methods. A thrown exception,
                // or a result that is not a Boolean, is caught and leaves handler false.
                handler = (boolean) launchMethod.invoke(null, context, data);
            }
        } catch (Exception e) {
        }
        if (!handler) {
            try {
                if (fallbackMethod != null) {
                    handler = (boolean) fallbackMethod.invoke(null, context, data);
                }
            } catch (Exception e) {
            }
        }
        if (!handler) {
            // Reached whenever neither reflective handler returned true, including when both
            // fields are null.
            RequestFilter.isAllowed(context, data);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void putExtras(Intent intent, String first, String second) {
        long startTime = System.currentTimeMillis();
        // With a null intent or an empty first value, nothing is written and second is ignored as
        // well.
        if (intent == null || TextUtils.isEmpty(first)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075053L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        if (!TextUtils.isEmpty(second)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void putJsonExtra(Intent intent, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent != null && data != null) {
            // optString returns an empty string when the key is absent, so the extra is still
            // written, just empty.
            String jsonValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonValue);
        }
        long i = System.currentTimeMillis() - currentTimeMillis;
        if (i > 1713165075053L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildJson(String name, String json) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // If json is not valid JSON, the exception comes after the name entry was put, so the
            // returned string then holds only that entry.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonstr = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonstr;
    }
}
