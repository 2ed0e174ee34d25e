/*
 * Static helpers that measure the status bar and change its color, translucency and icon tint
 * across Android versions. The height lookup runs a chain of fallbacks: reflection, then a
 * resource identifier lookup, then a 36 dp default. The first positive result is cached in a
 * static field shared by all callers, so later calls skip the lookups. The color and translucency
 * methods branch on SDK level: Lollipop and later draw the bar background through the window,
 * KitKat relies on the translucent flag, and light icons apply only from Marshmallow. Every method
 * also times itself and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {

    /**
     * Cached height in pixels, where zero or less means not yet resolved. It is never reset, so
     * the value found with the first Resources passed in is reused for every later Resources.
     */
    private static int statusBarHeight;
    private static final int defaultHeightDp = 36;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources r) {
        long startTime = System.currentTimeMillis();
        // With no Resources there is nothing to query, so the 36 dp default is returned without
        // reading or filling the cache.
        if (r == null) {
            int height = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        }
        // Each stage below runs only while the cache is still zero or negative, so the first stage
        // that yields a positive height wins.
        if (statusBarHeight <= 0) {
            // 反射获取
            try {
                // The reflection path loads a class by its decoded name and creates an instance.
                // It then reads a decoded field as an int resource id and resolves that id to
                // pixels. Any failure, such as a missing class or field, a parse error or an
                // unknown resource, is caught and printed. The cache is then left unchanged, so
                // the next fallback runs.
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Object _obj = clazz.newInstance();
                int _id = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{},
                        new byte[]{})).get(_obj).toString());
                statusBarHeight = r.getDimensionPixelSize(_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight <= 0) {
            // The second fallback returns -1 when no identifier is found, which keeps the cache
            // non-positive and lets the default apply.
            statusBarHeight = getStatusBarHeightByResource(r);
        }
        if (statusBarHeight <= 0) {
            // This is the last resort, so the cache ends holding the converted 36 dp unless that
            // conversion itself is not positive.
            statusBarHeight = getDefaultStatusBarHeight();
        }
        int height = statusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 资源获取
     */
    private static int getStatusBarHeightByResource(Resources r) {
        long startTime = System.currentTimeMillis();
        // -1 stands for not found. getIdentifier returns 0 for an unknown name, which the check
        // below also treats as absent.
        int statusBarHeight = -1;
        // 资源获取
        int resourceId = r.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            statusBarHeight = r.getDimensionPixelSize(resourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * 默认
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // The fixed 36 dp is converted on every call. Caching happens only in getStatusBarHeight.
        int height = DensityUtils.dpToPx(36.0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 状态栏的颜色。
     * Sets the status bar color to the desired color.
     *
     * @param activity the activity to be affected
     * @param lightStatusBar whether to use a light status bar (API 23+)
     * @param color color to set the status bar to (API 23+)
     * @param darkColor color used below API 23
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean lightStatusBar, int color, int darkColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces the whole flag set. That is why setLightStatusBar,
            // which ORs into the current flags, has to run after this call and not before it. The
            // layout flags let content draw under the bar while insets stay stable.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Marshmallow and later use color and may switch to dark icons. Lollipop levels below
            // that get darkColor instead, since the light-bar flag exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(darkColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the bar is made translucent and
            // SystemBarTintManager paints darkColor behind it. Any exception from the tint setup
            // is swallowed, which leaves just the translucent bar. Below KitKat nothing is
            // changed.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager tint = new SystemBarTintManager(activity);
                tint.setStatusBarTintEnabled(true);
                tint.setStatusBarTintColor(darkColor);
            } catch (Exception e) {
                //ignore
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 亮状态栏
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        int systemUiVisibility;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Reading the current flags first and ORing in the light-bar flag keeps flags set
            // earlier instead of overwriting them. Below Marshmallow this method does nothing.
            systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度或0
     */
    public static int getStatusBarHeightOrZero(Resources r) {
        long startTime = System.currentTimeMillis();
        // Below KitKat this returns 0 without any lookup. From KitKat on it delegates to
        // getStatusBarHeight, including that method's cache.
        int height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(r) : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }


    /**
     * 状态栏高度适配方案 占位
     */
    public static void applyStatusBarHeight(Context context, View top) {
        long startTime = System.currentTimeMillis();
        // The placeholder view is resized to the status bar height, so the views after it start
        // below the bar. Nothing changes below KitKat, or when the view has no layout params yet,
        // for example before it has a parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = top.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = statusBarHeight;
                top.setLayoutParams(lp);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 透明状态栏兼容方案
     */
    public static void setStatusBarTranslucent(Activity act, boolean isNight) {
        long startTime = System.currentTimeMillis();
        if (act == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Day mode asks for dark icons on a transparent bar from API 23. Below API 23 the fallback
        // is 0x33000000, which is black at alpha 0x33, 51 of 255 or about 20%, so white icons stay
        // readable over light content. Night mode uses 0, fully transparent, in both cases.
        boolean lightStatusBar = !isNight;
        int color = Color.TRANSPARENT;

        int c = 0;
        if (lightStatusBar) {
            c = 0x33000000;
        }
        setStatusBarColor(act, lightStatusBar, color, c);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 透明statusBar
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This uses the same Lollipop window setup as setStatusBarColor but is always transparent.
        // Because the visibility flags are replaced here, any light status bar set earlier is
        // cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Window window) {
        long startTime = System.currentTimeMillis();
        // Before KitKat the status bar is hidden outright. From KitKat on it stays visible but
        // translucent, with content drawn beneath it. Passing the same value as flag and mask sets
        // just that flag and leaves the other window flags alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //4.4以前
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //4.4以后
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
