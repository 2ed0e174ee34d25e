/*
 * Collects static helpers that read screen size, density, locale, window flags, network and
 * storage state, and system settings so callers can size layouts and adapt to the device. The
 * pixel helpers build on each other: getScreenSize feeds getUsableWidth and getUsableHeight, which
 * subtract an inset from NavigationBarUtils or WindowInsetsHelper depending on orientation, SDK
 * level and RomDetector checks. getSoftNavBarHeight falls back to the gap between getScreenSize
 * and getFullScreenHeight. Settings keys and resource names come from StringDecoder, most in the
 * static initializer, so every settings read depends on that block having run. The one mutable
 * shared value is a feature result filled on first use and reused afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {

    private static final String globalSettingKey;
    private static final String secureSettingKey;

    /**
     * Read through Settings.Secure by isAutoRotateOff, where a missing entry reads as 0 and so
     * counts as off.
     */
    private static final String secureRotationKey;
    private static final String unusedSettingKey;
    private static final String globalDevelopmentKey;
    /**
     * Taken from the system Resources once at class load, so dpToPx and pxToDp ignore any
     * per-context density, unlike dpToPxWithContext and pxToDpWithContext.
     */
    public static final float displayDensity;
    /**
     * Null means not yet computed; hasFeatureFlagCached fills it on its first call and never
     * resets it.
     */
    private static Boolean cachedFeatureResult;
    // Settings keys are stored encoded and decoded once at class load
    static {
        unusedSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureRotationKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        globalDevelopmentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
        cachedFeatureResult = null;
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for an unknown package; that
     * exception is swallowed, so the result is false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static int[] getScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * The navigation bar height is added only when both checks pass. If the dimension resource is
     * not found, getNavigationBarHeight yields -1, so the result is one pixel below heightPixels.
     */
    public static int getFullScreenHeight(Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.isManufacturer() && isDevelopmentSettingEnabled(context)) {
            return height + getNavigationBarHeight(context);
        }
        return height;
    }

    public static int pxToDpWithContext(Context context, int px) {
        // Adding 0.5 before the int cast rounds half up for non-negative input, e.g. px 100 at
        // density 2.75 gives 36.36 + 0.5 = 36.86, which truncates to 36.
        return (int) ((px / getDensity(context)) + 0.5d);
    }

    /**
     * Each stage can overwrite the one before it: metrics from getMetrics first, then two
     * reflective getters, then on API 17+ getRealSize. Every later stage sits in its own try, so a
     * failure keeps the values already held.
     */
    private static int[] computeScreenSize(Context context) {
        Display defaultDisplay = (context.getSystemService(WindowManager.class)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            width = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay)).intValue();
            height = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay)).intValue();
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                // The same point is passed to a second reflective call after getRealSize; if that
                // call throws, the catch skips the assignments, so the getRealSize result is
                // dropped and the earlier values remain.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(defaultDisplay, point);
                width = point.x;
                height = point.y;
            } catch (Exception e) {
            }
        }
        return new int[]{width, height};
    }

    private static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when no resource matches, which this method reports as -1;
        // getSoftNavBarHeight tells the two cases apart with a >= 0 test.
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;
    }

    public static boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getUsableWidthForActivity(Activity activity) {
        return getUsableWidth(activity, WindowInsetsHelper.isActivityInsetsAvailable(activity));
    }

    /**
     * Below API 11 a menu key is assumed, on API 11 to 13 it is assumed absent, and from API 14
     * ViewConfiguration decides.
     */
    public static boolean hasHardwareMenuKey(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }
        if (sdkInt < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return false;
        }
        return ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Loads a class by decoded name, calls a static no-argument method on it, then calls a
     * no-argument Boolean method on the returned object. Any failure, including a null return that
     * makes getClass throw, is caught, and the result stays false.
     */
    private static boolean isReflectiveFlagSet() {
        boolean flagSet = false;
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Method declaredMethod2 = invoke.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod2.setAccessible(true);
            flagSet = ((Boolean) declaredMethod2.invoke(invoke)).booleanValue();
            return flagSet;
        } catch (Exception e) {
            e.printStackTrace();
            return flagSet;
        }
    }

    public static boolean isAutoRotateOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureRotationKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * Joins the language and the country of the primary locale with a decoded separator; on API
     * 24+ the first entry of the locale list is used.
     */
    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * Without a cutout, twice the edge inset is removed only in landscape on a brand-keyword
     * device below API 26, e.g. 2340 - 2 * 40 = 2260. With a cutout, the second element of the
     * cutout size array is removed only in landscape on a brand-pair device where auto-rotate is
     * not off.
     */
    public static int getUsableWidth(Context context, boolean hasCutout) {
        int[] screenSize = getScreenSize(context);
        int width = screenSize[0];
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!hasCutout) {
            return (!landscape || !RomDetector.containsBrandKeyword() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? width : width - (NavigationBarUtils.getEdgeInset(context) * 2);
        } else if (!landscape || !RomDetector.hasBrandKeywordPair() || isAutoRotateOff(context)) {
            return width;
        } else {
            return width - WindowInsetsHelper.getRomCutoutSize(context)[1];
        }
    }

    public static boolean isDevelopmentSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalDevelopmentKey, 0) != 0;
    }

    public static int getSoftNavBarHeight(Context context) {
        if (!hasSoftNavigationBar(context)) {
            return 0;
        }
        int navigationBarHeight = getNavigationBarHeight(context);
        // When the dimension resource is missing, the height is derived instead, e.g. a screen
        // height of 2400 minus a full-screen height of 2280 gives 120.
        return navigationBarHeight >= 0 ? navigationBarHeight : getScreenSize(context)[1] - getFullScreenHeight(context);
    }

    public static boolean hasSoftNavigationBar(Context context) {
        // A soft bar is assumed only when the device reports neither a permanent menu key nor a
        // hardware back key.
        return (ViewConfiguration.get(context).hasPermanentMenuKey() || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) ? false : true;
    }

    public static boolean isExternalStorageMounted() {
        // The decoded constant is the receiver of equals, so a null storage state yields false
        // rather than an exception.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * Any context that is not an Activity counts as not full screen, because it has no window to
     * inspect.
     */
    public static boolean isNotFullScreenWindow(Context context) {
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void clearFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int dpToPx(int dp) {
        return (int) ((dp * displayDensity) + 0.5f);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize. Otherwise the packed dimension
        // is converted with the resources' metrics, e.g. 56dp at density 3 gives 168 px.
        if (!context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return 0;
        }
        Resources resources = context.getResources();
        return TypedValue.complexToDimensionPixelSize(typedValue.data, resources.getDisplayMetrics());
    }

    public static int getUsableWidthForView(View view) {
        return getUsableWidth(view.getContext(), WindowInsetsHelper.hasDisplayCutout(view));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected(Context context) {
        // Only checks that an active network entry exists; its connected state is not examined.
        return (context.getSystemService(ConnectivityManager.class)).getActiveNetworkInfo() != null;
    }

    public static int getUsableHeightForActivity(Activity activity) {
        return getUsableHeight(activity, WindowInsetsHelper.isActivityInsetsAvailable(activity));
    }

    /**
     * The result is computed once from whichever context arrives first and is then returned for
     * every later call. It is true when either of two system features is present.
     */
    public static final boolean hasFeatureFlagCached(Context context) {
        if (cachedFeatureResult == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedFeatureResult = Boolean.valueOf(hasFirstFeature || hasSecondFeature);
        }
        return cachedFeatureResult.booleanValue();
    }

    public static int getStatusBarHeight(Context context) {
        // The two paths differ. A device matching RomDetector.isManufacturer uses a named
        // dimension resource; any other device reads a resource id from a field of a reflectively
        // created object, parsing its string form as an int. Any exception gives 0.
        if (RomDetector.isManufacturer()) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object newInstance = cls.newInstance();
            int intValue = Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(newInstance).toString());
            if (intValue > 0) {
                return context.getResources().getDimensionPixelSize(intValue);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isCountryMatch(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        // The country of the primary locale is compared case-insensitively with a decoded code; an
        // empty country gives a match only if the code is empty too.
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getUsableHeightForView(View view) {
        return getUsableHeight(view.getContext(), WindowInsetsHelper.hasDisplayCutout(view));
    }

    /**
     * The reflective flag is required first; on devices where RomDetector.hasBrandKeywords is
     * true, the secure setting must also be on.
     */
    public static boolean isSystemUiAllowed(Context context) {
        if (!isReflectiveFlagSet()) {
            return false;
        }
        if (RomDetector.hasBrandKeywords()) {
            return isSecureSettingOn(context);
        }
        return true;
    }

    public static int pxToSp(Context context, int px) {
        // scaledDensity includes the user's font scale, so sp conversions follow text-size
        // settings, e.g. px 46 at scaledDensity 3.3 gives 13.94 + 0.5, which truncates to 14.
        return (int) ((px / getScaledDensity(context)) + 0.5d);
    }

    public static int spToPx(Context context, int sp) {
        return (int) ((getScaledDensity(context) * sp) + 0.5d);
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void enterFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, while
        // FLAG_FULLSCREEN hides the status bar; clearFullScreenFlags removes the same pair.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int pxToDp(float px) {
        return (int) ((px / displayDensity) + 0.5f);
    }

    /**
     * Twice the edge inset is removed only when there is no cutout, the device is in portrait,
     * RomDetector.containsBrandKeyword is true and the SDK is below API 26; in every other case
     * the full screen height is returned.
     */
    private static int getUsableHeight(Context context, boolean hasCutout) {
        int[] screenSize = getScreenSize(context);
        int height = screenSize[1];
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return (hasCutout || !portrait || !RomDetector.containsBrandKeyword() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? height : height - (NavigationBarUtils.getEdgeInset(context) * 2);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxWithContext(Context context, int dp) {
        // Uses the context's current density rather than the value captured at class load, e.g. dp
        // 16 at density 2.625 gives 42.0 + 0.5, which truncates to 42.
        return (int) ((getDensity(context) * dp) + 0.5d);
    }
}
