package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's shape as the request layer reports it. */
public class ScreenInfo {
    private static final ScreenInfo instance = new ScreenInfo();

    public static ScreenInfo getInstance() {
        return instance;
    }

    /** Long side over short side of the display (e.g. 2.0 for 1080x2160). */
    public float getAspectRatio(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide == 0 ? 0f : (float) longSide / shortSide;
    }
}
