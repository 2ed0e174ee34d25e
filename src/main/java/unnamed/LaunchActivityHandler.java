/*
 * Recognises a JSON string whose page-tag field equals a fixed value and opens the host activity
 * that AppBootstrap's config names. It reports true once the tag matches, even when no activity
 * class is configured. Input that is not a JSON object, or that has another tag, reports false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class LaunchActivityHandler extends ChainedHandler {
    @Override
    public boolean matches(Context context, String url) {

        long time = System.currentTimeMillis();

        // Any exception, including a JSONException for input that is not a JSON object, is caught
        // below and leads to a false result.
        try {
            JSONObject jsonObject = new JSONObject(url);
            // optString returns "" for a missing key, so the isEmpty check on the next line
            // rejects input without the tag.
            String pageTag = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(pageTag) && pageTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().getHostActivityClass() != null) {
                    Intent intent = new Intent(context, AppBootstrap.getConfig().getHostActivityClass());
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                time = System.currentTimeMillis() - time;
                if (time > 1713165075055L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returned once the tag matches, whether or not the config supplied a host
                // activity class to launch.
                return true;
            }
        } catch (Exception e) {}

        time = System.currentTimeMillis() - time;
        if (time > 1713165075055L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;

    }
}
