/*
 * Parses the given text as JSON, reads one string field, and reports a match only when that field
 * is non-empty and equals one expected string. Malformed input gives false instead of throwing.
 * Both paths time the work and print only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseChecker extends ChainedHandler {
    @Override
    public boolean matches(Context context, String json) {
        long start = System.currentTimeMillis();
        boolean ok;
        try {
            // optString yields an empty string rather than throwing when the key is absent, so a
            // missing field falls through to the isEmpty test.
            String value = new JSONObject(json).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ok = !TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            long used = System.currentTimeMillis() - start;
            if (used > 1713165075054L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long used = System.currentTimeMillis() - start;
        if (used > 1713165075054L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }
}
