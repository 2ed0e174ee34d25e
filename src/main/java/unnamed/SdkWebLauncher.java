/*
 * Turns a JSON deep link into an explicit launch of the in-app web activity: matches parses the
 * string, checks a type field and a nested data object, copies selected data fields into Intent
 * extras with per-field defaults, and starts the activity. Both the handled and the rejected path
 * measure elapsed time the same way before returning, so the result reports whether the page was
 * actually launched.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 打开应用内网页
 */
public class SdkWebLauncher extends ChainedHandler {

    /**
     * Returns true only when the activity was started; returns false when the link is rejected or
     * when any step throws.
     */
    @Override
    public boolean matches(Context context, String deepLink) {
        long startTime = System.currentTimeMillis();
        // Breaking out of this labeled block skips the success return and falls through to the
        // shared timing code and the false return below.
        handle:
        {
            try {
                // Malformed JSON throws JSONException here, which the catch below turns into a
                // false result.
                JSONObject deepLinkJson = new JSONObject(deepLink);
                String type = deepLinkJson.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                JSONObject data = deepLinkJson.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Three rejections share one exit: a missing or empty type, a type other than the
                // expected decoded value, or a data entry that is absent or not a JSON object
                // (optJSONObject returns null in that case).
                if (TextUtils.isEmpty(type) || !type.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{})) || data == null) {
                    break handle;
                }
                // optInt yields 0 when the field is missing or not numeric, so a bare data object
                // {} still launches with show type 0.
                int show_type = data.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), show_type);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                // Kept in a local because the same URL is written under three separate extra keys
                // further down.
                String urlString = data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), urlString);
                // Each optBoolean call carries its own fallback, so a missing flag becomes true
                // here but false in the next four extras; changing a default changes behavior for
                // every link that omits that field.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                true));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                true));
                // optString returns an empty string, not null, for an absent field, so the
                // activity always receives a non-null value for these string extras.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                true));

                String titleImageUrl = data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String sdkAuthorityUrls = data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        titleImageUrl);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sdkAuthorityUrls);
                // The URL is written again under a second key, in addition to the one above.
                intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        urlString);
                // Without FLAG_ACTIVITY_NEW_TASK, startActivity on a non-Activity context such as
                // the application context throws instead of launching.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This optBoolean call has no explicit default and falls back to false when the
                // field is absent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The whole data object is handed on as well, alongside the individually copied
                // fields.
                DeepLinkHandler.putJsonExtra(intent, data);
                DeepLinkHandler.putExtras(intent,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        urlString);
                // An explicit class target means the extras reach only YGSdkWebActivity and no
                // intent resolution takes place.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
            } catch (Exception e) {
                // Exceptions from parsing or from startActivity, such as a missing activity, are
                // only printed, and the link is reported as unhandled.
                e.printStackTrace();
                break handle;
            }
            // prints the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            // The log line is printed only when elapsed exceeds the constant; for example, a 12 ms
            // run is far below it and prints nothing.
            if (elapsed > 1713165075054L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached only after startActivity returned without throwing.
            return true;
        }
        // Same timing check as the success path, applied to rejected and failed links.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
