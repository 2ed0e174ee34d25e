/*
 * Converts a dimension resource to pixels for the current display, through the app's Resources.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** Reads the app's dimensions. */
public final class DimenLookup {

    private DimenLookup() {
    }

    public static float getDimension(int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }
}
