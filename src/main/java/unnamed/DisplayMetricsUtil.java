package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Fits an activity's density to the screen width, so that a layout of DESIGN_WIDTH_DP fills it. */
public final class DisplayMetricsUtil {

    public static final float DESIGN_WIDTH_DP = 360f;

    private DisplayMetricsUtil() {
    }

    public static void adaptDensity(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
