package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** Screen-edge sizes the system declares: the notch height and the rounded-corner inset. */
public class NavigationBarUtils {

    /** The notch (top cutout) height: the system's notch_height dimen, else the status bar height. */
    public static int getNotchHeight(Context context) {
        int height = systemDimen(context, "notch_height");
        return height > 0 ? height : WindowInsetsHelper.getStatusBarHeight(context);
    }

    /** How far the rounded screen corners reach in from each edge. */
    public static int getEdgeInset(Context context) {
        return systemDimen(context, "rounded_corner_radius");
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
