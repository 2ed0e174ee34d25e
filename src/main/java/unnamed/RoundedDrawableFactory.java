/*
 * Builds a rounded-rectangle GradientDrawable in one color, either filled solid or drawn only as
 * an outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {
    public static GradientDrawable createRoundedDrawable(int cornerRadius, int defaultColor, boolean filled, int intValue) {
        long startTime = System.currentTimeMillis();
        float borderRadius = cornerRadius;
        // The eight entries are x/y radius pairs for the four corners, so every corner gets the
        // same radius.
        float[] corners = new float[]{borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(corners);
        int color = defaultColor;
        if (filled) {
            drawable.setColor(color); // 填充
        } else {
            drawable.setColor(Color.TRANSPARENT); // 空心
        }
        // When filled, the shape is a solid color with stroke width 0. As an outline it has a
        // transparent fill and a stroke intValue wide. For example, (12, c, false, 3) gives a
        // 3-pixel border of c with 12-pixel corners.
        int strokeWidth = filled ? 0 : intValue; // 填充时没有边框
        drawable.setStroke(strokeWidth, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
