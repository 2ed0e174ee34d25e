/*
 * Reads dimension resources in pixels, using the application that utilcode's Utils holds.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** Reads the app's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getDimensionPixelSize(int resId) {
        return Utils.getApp().getResources().getDimensionPixelSize(resId);
    }
}
