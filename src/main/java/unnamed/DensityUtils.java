/*
 * Converts between pixels and dp using a density factor that is read once, when the class loads,
 * from the system Resources. If that lookup returns null the factor stays 1, and both conversions
 * then just round their input.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DensityUtils {

    private static float density = 1f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * px convert to dp
     */

    public static int pxToDp(float px) {
        long allStart = System.currentTimeMillis();

        // Adding 0.5 before the int cast rounds half up for positive input. For example, 25 px at
        // density 2.0 gives 12.5 + 0.5 = 13.0, which becomes 13.
        int dp = (int) (px / density + 0.5f);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165074754L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    /**
     * dp convert to px
     */

    public static int dpToPx(float dp) {
        long allStart = System.currentTimeMillis();

        // Uses the same rounding: 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5, which the cast
        // cuts to 15.
        int px = (int) (dp * density + 0.5f);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165074754L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
