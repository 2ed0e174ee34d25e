/*
 * Configures the activity window's status bar (transparency, color, icon contrast) and positions
 * views below it, picking a path by API level. Level 21 and up uses Window flags and
 * setStatusBarColor, levels 19 and 20 fall back to SystemBarTintManager, and lower levels are left
 * untouched. The layout helpers share one static cached height, which initStatusBarHeight fills on
 * the first getStatusBarHeight call. A null activity makes each method do nothing;
 * getStatusBarHeight then returns the cached value, or 0 if it was never filled.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtil {
    /**
     * Status bar height in pixels. Zero or less means not yet measured, and once the value is
     * positive it is never recomputed for the rest of the process.
     */
    private static int cachedStatusBarHeight;

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            // clear translucent status, lay out behind the status bar and draw its background ourselves
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces the previous flags rather than adding to them, so a
            // light-status-bar flag set earlier is cleared here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            return;
        }
        // Only API 19 and 20 reach this point, and the tint overlay is switched off so no tint
        // view is drawn behind the bar.
        try {
            new SystemBarTintManager(activity).setStatusBarTintEnabled(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setViewPaddingTop(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The top padding is replaced by the bar height, not added to it, so calling this
            // twice gives the same result as calling it once.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * For example, a baseHeight of 48 px with a 63 px bar sets the height to 111 px. A view with
     * no layout params yet causes a NullPointerException, which is caught and printed.
     */
    public static void setViewHeightWithStatusBar(Activity activity, View view, int baseHeight) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = baseHeight + statusBarHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginTop(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            // The margin is written into the existing params without setLayoutParams or
            // requestLayout, so it takes effect on the view's next layout pass. Params that are
            // not MarginLayoutParams cause a ClassCastException, which is caught and printed.
            int statusBarHeight = getStatusBarHeight(activity);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = statusBarHeight;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setViewHeightToStatusBar(Activity activity, View view) {
        setViewHeightWithStatusBar(activity, view, 0);
    }

    public static int getStatusBarHeight(Activity activity) {
        // A cached value of 0 or less triggers measurement, and if measurement also yields 0,
        // every later call measures again.
        if (cachedStatusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
            return;
        }
        try {
            SystemBarTintManager tint = new SystemBarTintManager(activity);
            tint.setStatusBarTintEnabled(true);
            tint.setStatusBarTintColor(color);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setContentMarginTop(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        // android.R.id.content is the frame holding the view set with setContentView, so its first
        // child is the activity's root layout. The cast below requires FrameLayout params, and
        // unlike the helpers above, this method catches no exceptions.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View childAt = ((ViewGroup) contentView).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // The margin is set rather than added, so repeated calls keep a single bar-height
                // margin, while resetContentMarginTop subtracts once per call.
                layoutParams.topMargin = statusBarHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }

    public static void resetContentMarginTop(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View childAt = ((ViewGroup) contentView).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                if (layoutParams != null) {
                    int topMargin = layoutParams.topMargin;
                    // The subtraction happens only when the margin is at least the bar height, so
                    // the margin never goes negative. With a 63 px bar, a margin of 63 becomes 0,
                    // while a margin of 20 is left as is.
                    if (topMargin >= statusBarHeight) {
                        layoutParams.topMargin = topMargin - statusBarHeight;
                        childAt.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    public static void setDarkStatusIcon(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORing keeps the other visibility flags. LIGHT_STATUS_BAR, available from API 23,
            // draws dark icons for a light bar background.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (cachedStatusBarHeight > 0) {
            return;
        }
        Rect rect = new Rect();
        // The top edge of the visible frame is where content starts below the bar. It is 0 when
        // the window draws behind the bar or has not been laid out yet.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        cachedStatusBarHeight = rect.top;
        if (cachedStatusBarHeight <= 0) {
            // fall back to the dimension resource when the visible frame gives no offset
            Resources resources = activity.getResources();
            // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize(0) then
            // throws Resources.NotFoundException, which is not caught here.
            cachedStatusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static boolean isDarkStatusIconEnabled(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    /**
     * darkIcons and statusBarColor take effect only on API 23 and up. API 21 and 22 get
     * fallbackColor directly, and API 19 and 20 get it through the tint overlay.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean darkIcons, int statusBarColor, int fallbackColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (darkIcons) {
                    setDarkStatusIcon(activity);
                    return;
                }
                return;
            }
            window.setStatusBarColor(fallbackColor);
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Exceptions from the tint manager are swallowed without printing, so on API 19 and 20
            // the bar can stay translucent with no tint.
            try {
                SystemBarTintManager tint = new SystemBarTintManager(activity);
                tint.setStatusBarTintEnabled(true);
                tint.setTintColor(fallbackColor);
            } catch (Exception e2) {
            }
        }
    }

    public static void setLightStatusIcon(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND NOT clears only the light-status-bar bit, which brings back light icons and
            // leaves the other flags as they were.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
