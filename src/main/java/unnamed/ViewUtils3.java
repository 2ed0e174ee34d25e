/*
 * Two small view helpers: conditional suffixing of a string and loading a drawable ready to draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ViewUtils3 {

    public static String ensureSuffix(String str) {
        // The suffix is added only when the first decoded marker is present and neither of the
        // other two is; a null str throws.
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return str;
    }

    public static Drawable loadBoundedDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Bounds are set to the intrinsic size because a drawable with empty bounds draws nothing
        // when placed without layout.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
