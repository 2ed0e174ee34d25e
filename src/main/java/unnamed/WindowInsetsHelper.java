package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Helper class for handling display cutout insets across
 * different API levels. Uses the Android P+ window insets API
 * and falls back to reflection-based ROM detection for older devices.
 */
public class WindowInsetsHelper {

    // TAG
    private static final String TAG =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    // Cached cutout detection result
    private static Boolean cachedHasCutout = null;

    // Cached insets for 0-degree rotation
    private static Rect cachedInsetsRot0 = null;
    // Cached insets for 90-degree rotation
    private static Rect cachedInsetsRot90 = null;
    // Cached insets for 180-degree rotation
    private static Rect cachedInsetsRot180 = null;
    // Cached insets for 270-degree rotation
    private static Rect cachedInsetsRot270 = null;

    // Cached cutout size obtained via reflection
    private static int[] cachedHardwareCutout = null;

     // Cached auto-rotate flag (only tracked when hasBrandKeywordPair())
    private static Boolean cachedRotatedFlag = null;

    private static final String NOTCH_PROP_KEY =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int ARG_FLAGS = 0x20;

    // ============================================================================
    // Core Insets Retrieval
    // ============================================================================

    /**
     * Gets the window insets for an arbitrary View. On Android P+ it
     * inspects the WindowInsets of the root window; on older versions it
     * uses manufacturer-specific heuristics.
     *
     * @param view any View attached to the window
     * @return Rect with top/left/bottom/right insets in pixels
     */
    private static Rect getViewInsets(View view) {
        // Check the API Level
        if (isAndroidPOrLater()) {
            // Android 9.0 and above
            Rect result = new Rect();
            fillSafeInsets(view, result);
            return result;
        } else {
            // Below Android 9.0
            return getRotationInsets(view.getContext());
        }
    }
    /**
     * Get window insets from an Activity. Uses WindowInsets API on API 28+,
     * otherwise falls back to rotation-based insets.
     *
     * @param activity The activity to inspect
     * @return Rect containing left, top, right, bottom insets in pixels
    */
    private static Rect getActivityInsets(Activity activity) {
        if (isAndroidPOrLater()) {
            // Android 9.0 and above
            Rect result = new Rect();
            fillSafeInsets(activity.getWindow().getDecorView(), result);
            return result;            
        } else {
            // Below Android 9.0
            return getRotationInsets(activity);
        }
    }

    /**
     * Android P+ provides a native window inset API.
     * This utility helps us retrieve inset values in a more modern way.
     *
     * @param view Any View instance used to access the root window insets
     * @param result Output Rect filled with top/left/bottom/right insets
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void fillSafeInsets(View view, Rect result) {
        // Ensure the view is not null to avoid a runtime NullPointerException
        if (view == null) {
            return;
        }

        // Retrieve the window insets from the root decor view
        // RootWindowInsets contains all system window insets (status bar, navigation bar, cutout, etc.)
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return;
        }

        // Safely retrieve the DisplayCutout, which contains information about
        // any physical or hardware cutouts on the screen (notch, waterfall edges, etc.)
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            result.set(cutout.getSafeInsetLeft(),
                       cutout.getSafeInsetTop(),
                       cutout.getSafeInsetRight(),
                       cutout.getSafeInsetBottom());
        }
    }

    /**
     * Get Rect based on the coordinates after rotating the Display
     *
     * @param context Safely derived from Activity/Application
     * @return Rect containing left, top, right, bottom insets in pixels
     */
    private static Rect getRotationInsets(Context context) {
        // Check for auto-rotate setting changes on these devices.
        // If the setting is changed, the cached side insets must be discarded.

        if (RomDetector.hasBrandKeywordPair()) {
            boolean locked = DisplayUtils.isAutoRotateOff(context);
            if (cachedRotatedFlag != null && cachedRotatedFlag != locked) {
                resetRotationCaches();
            }
            cachedRotatedFlag = locked;
        }

        int rotation = getDisplayRotation(context);

        if (rotation == Surface.ROTATION_90) {
            if (cachedInsetsRot90 == null) {
                // Build insets for 90 degree rotation
                cachedInsetsRot90 = buildLeftInsets(context);
            }
            return cachedInsetsRot90;
        } else if(rotation == Surface.ROTATION_180) {
            if (cachedInsetsRot180 == null) {
                // Build insets for 180 degree rotation
                cachedInsetsRot180 = buildBottomInsets(context);
            }
            return cachedInsetsRot180;
        } else if(rotation == Surface.ROTATION_270) {
            if (cachedInsetsRot270 == null) {
                // Build insets for 270 degree rotation
                cachedInsetsRot270 = buildRightInsets(context);
            }
            return cachedInsetsRot270;
        } else {
            if (cachedInsetsRot0 == null) {
                // Build insets for 0 degree rotation
                cachedInsetsRot0 = buildTopInsets(context);
            }
            return cachedInsetsRot0;
        }
    }

    /**
     * Retrieves the rotation of the device's default display at any time
     * during an Activity's lifecycle, including startup.
     *
     * @param context Safely derived from the Activity or Application
     * @return the rotation constant:
     *         Surface.ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
     */
    private static int getDisplayRotation(Context context) {
        // Retrieve the system WindowManager service to access the default display
        WindowManager wm = context.getSystemService(WindowManager.class); 

        // Exit if the WindowManager is unavailable
        if (wm == null) return Surface.ROTATION_0;
        
        // Get the default Display object to obtain information about the device's display configuration.
        Display display = wm.getDefaultDisplay();

        // Exit if the Display is unavailable
        if (display == null) return Surface.ROTATION_0;

        // Obtain the current screen rotation.
        return display.getRotation();
    }

    /**
     * Resets the cached side insets (90 and 270 degree rotations)
     * so that they are computed again on next retrieval.
     */
    private static void resetRotationCaches() {
        cachedInsetsRot90 = null;
        cachedInsetsRot270 = null;
    }

    /**
     * Clears all cached insets and forces recalculation on next retrieval.
     */
    private static void clearAllCaches() {
        cachedInsetsRot0 = null;
        cachedInsetsRot90 = null;
        cachedInsetsRot180 = null;
        cachedInsetsRot270 = null;
    }

    /**
     * Clears the cached insets for the 0 and 180 degree rotations,
     * forcing recalculation on next retrieval.
     */
    private static void clearRectCaches() {
        cachedInsetsRot0 = null;
        cachedInsetsRot180 = null;
    }

    /**
     * Builds an inset Rect for the 0 degree rotation, using the
     * ROM-specific cutout height.
     *
     * The resulting Rect has top filled accordingly; other edges are zero.
     *
     * @param context Application or Activity context
     * @return Rect containing calculated inset
     */
    private static Rect buildTopInsets(Context context) {
        Rect r = new Rect();
        if (RomDetector.hasBrandKeywords()) {
            r.top = getRomStatusBarHeight(context);
            r.bottom = 0;
        } else if (RomDetector.hasBrandKeyword()) {
            r.top = NavigationBarUtils.getNotchHeight(context);
            r.bottom = 0;
        } else if (RomDetector.hasBrandKeywordPair()) {
            r.top = getRomCutoutSize(context)[1];
            r.bottom = 0;
        } else if (RomDetector.isManufacturer()) {
            r.top = getStatusBarHeight(context);
            r.bottom = 0;
        }
        return r;
    }

    /**
     * Builds an inset Rect for the 90 degree rotation, using the
     * ROM-specific cutout height.
     *
     * The resulting Rect has left filled accordingly; other edges are zero.
     *
     * @param context Application or Activity context
     * @return Rect containing calculated inset
     */
    private static Rect buildLeftInsets(Context context) {
        Rect r = new Rect();
        if (RomDetector.hasBrandKeywords()) {
            r.left = getRomStatusBarHeight(context);
            r.right = 0;
        } else if (RomDetector.hasBrandKeyword()) {
            r.left = NavigationBarUtils.getNotchHeight(context);
            r.right = 0;
        } else if (RomDetector.hasBrandKeywordPair()) {
            if (cachedRotatedFlag) {
                r.left = getRomCutoutSize(context)[1];
            } else {
                r.left = 0;
            }
            r.right = 0;
        } else if (RomDetector.isManufacturer()) {
            r.left = getStatusBarHeight(context);
            r.right = 0;
        }
        return r;
    }

    /**
     * Builds an inset Rect for the 180 degree rotation, using the
     * ROM-specific cutout height.
     *
     * The resulting Rect has bottom filled accordingly; other edges are zero.
     *
     * @param context Application or Activity context
     * @return Rect containing calculated inset
     */
    private static Rect buildBottomInsets(Context context) {
        Rect r = new Rect();
        if (RomDetector.hasBrandKeywords()) {
            r.top = 0;
            r.bottom = getRomStatusBarHeight(context);
        } else if (RomDetector.hasBrandKeyword()) {
            r.top = 0;
            r.bottom = NavigationBarUtils.getNotchHeight(context);
        } else if (RomDetector.hasBrandKeywordPair()) {
            r.top = 0;
            r.bottom = getRomCutoutSize(context)[1];
        } else if (RomDetector.isManufacturer()) {
            r.top = 0;
            r.bottom = getStatusBarHeight(context);
        }
        return r;
    }

    /**
     * Builds an inset Rect for the 270 degree rotation, using the
     * ROM-specific cutout height.
     *
     * The resulting Rect has right filled accordingly; other edges are zero.
     *
     * @param context Application or Activity context
     * @return Rect containing calculated inset
     */
    private static Rect buildRightInsets(Context context) {
        Rect r = new Rect();
        if (RomDetector.hasBrandKeywords()) {
            r.right = getRomStatusBarHeight(context);
            r.left = 0;
        } else if (RomDetector.hasBrandKeyword()) {
            r.right = NavigationBarUtils.getNotchHeight(context);
            r.left = 0;
        } else if (RomDetector.hasBrandKeywordPair()) {
            if (cachedRotatedFlag) {
                r.right = getRomCutoutSize(context)[1];
            } else {
                r.right = 0;
            }
            r.left = 0;
        } else if (RomDetector.isManufacturer()) {
            r.right = getStatusBarHeight(context);
            r.left = 0;
        }
        return r;
    }

    /**
     * Returns 27dp converted to pixels.
     */
    public static int getRomStatusBarHeight(Context context) {
        return DisplayUtils.dpToPxWithContext(context, 27);
    }

    /**
     * Returns 100dp converted to pixels.
     */
    public static int getRomSystemBarHeight(Context context) {
        return DisplayUtils.dpToPxWithContext(context, 100);
    }

    /**
     * Reflectively looks up a declared method by name and invokes it with
     * ARG_FLAGS, returning its boolean result.
     *
     * @return the method's result, or false if it cannot be found or invoked.
     */
    public static boolean checkDeclaredFlagMethod(Context context) {
        boolean result = false;
        try {
            Class<?> clz = context.getClassLoader().loadClass(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method[] methods = clz.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method.getName().equalsIgnoreCase(
                        StringDecoder.decode(new byte[]{},
                        new byte[]{ 45, 56, 49, 55, 49, 52, 56, 52, 57 }))) {
                        result = (Boolean) method.invoke(clz, ARG_FLAGS);
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException ignored) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the status bar height from resources, falling back to
     * DisplayUtils if the resource is not found.
     * @param context 安全衍生自 Activity/Application
     * @return Status bar height in pixels
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier(
            StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{},
            new byte[]{})
        );
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback
            result = DisplayUtils.getStatusBarHeight(context);
        }
        return result;
    }

    /**
     * Gets a dimension from resources.
     * @return The dimension in pixels, or -1 if the resource is not found
     */
    public static int getStatusBarResourceHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier(
            StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{},
            new byte[]{}));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns whether cutout insets apply: only on the matching ROMs and
     * when a cutout is detected.
     *
     * @return true if insets should be applied, false otherwise
     */
    public static boolean shouldApplyInsets(View view) {
        return (RomDetector.isManufacturer() || RomDetector.hasBrandKeywords()) && hasDisplayCutout(view);
    }

    /**
     * Checks if the device has a hardware cutout (notch).
     * 
     * This method should be called within View lifecycle methods, such as onAttachedToWindow(),
     * onMeasure(), onLayout(), or onDraw(), where WindowInsets are already available.
     *
     * Implementation strategy:
     * - Android 9.0 and above: Directly read the inset values from the native OS.
     * - Below Android 9.0: Fall back to ROM heuristics.
     *
     * @param view any View instance that is attached to the window (not null)
     * @return {@code true} if a cutout is detected, {@code false} otherwise
     */
    public static boolean hasDisplayCutout(View view) {        
        // Check for cutouts, but only the first time.
        // Store the results and read the stored results the next time.
        if (cachedHasCutout == null) {
            if (isAndroidPOrLater()) {
                // Android 9.0 and above
                boolean result = detectCutoutFromInsets(view);
                if (!result) {
                    // Insets not available yet; the result is not cached.
                    return false;
                }
            } else {
                // Below Android 9.0
                cachedHasCutout = hasNotchByRomType(view.getContext());
            }
        }

        return cachedHasCutout;
    }

    /**
     * Checks if the device has a hardware cutout (notch) with this function.
     * 
     * This method should be called within View lifecycle methods, such as for example:
     * - Activity.onWindowFocusChanged()
     *
     * Implementation strategy:
     * - Android 9.0 and above: Directly read the inset values from the native OS.
     * - Below Android 9.0: Fall back to ROM heuristics.
     *
     * @param activity the Activity whose window is inspected (not null)
     * @return {@code true} if a cutout is detected, {@code false} otherwise
     */
    public static boolean isActivityInsetsAvailable(Activity activity) {
        // Check for cutouts, but only the first time.
        // Store the results and read the stored results the next time.
        if (cachedHasCutout == null) {
            if (isAndroidPOrLater()) {
                // Android 9.0 and above
                Window window = activity.getWindow();
                if (window == null) return false;

                View decorView = window.getDecorView();
                if (decorView == null) return false;

                boolean result = detectCutoutFromInsets(decorView);
                if (!result) {
                    // Insets not available yet; the result is not cached.
                    return false;
                }
            } else {
                // Below Android 9.0
                cachedHasCutout = hasNotchByRomType(activity);
            }
        }
        return cachedHasCutout;
    }

    /**
     * Determines if the system is running Android P (API 28) or a later version.
     */
    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Detects the presence of a hardware cutout (notch) using Android P+ APIs.
     *
     * This method accesses the root WindowInsets of the given View and checks whether
     * a DisplayCutout is present. If so, it caches the result.
     *
     * @param view any View instance that is attached to the window (not null)
     * @return {@code true} if the insets were available and the result was cached, {@code false} otherwise
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static boolean detectCutoutFromInsets(View view) {
        // Check if the View is attached to the window and WindowInsets are available.
        WindowInsets wi = view.getRootWindowInsets();
        if (wi == null) {
            // Return false immediately without caching the result.
            // The caller is responsible for retrying later
            // when WindowInsets are considered available.
            return false;
        }

        // WindowInsets is available. Check if a DisplayCutout exists.
        cachedHasCutout = wi.getDisplayCutout() != null;
        return true;
    }

    /**
     * Detects whether the current device has a notch screen using a
     * ROM-specific detection method.
     *
     * @param context The context used to access system features or call reflection
     * @return {@code true} if the device likely has a notch; {@code false} otherwise
     */
    public static boolean hasNotchByRomType(Context context) {
        if (RomDetector.hasBrandKeywordPair()) {
            return hasCutoutByReflection(context);
        } else if (RomDetector.hasBrandKeywords()) {
            return checkDeclaredFlagMethod(context);
        } else if (RomDetector.hasBrandKeyword()) {
            return checkFeatureFlag(context);
        } else if (RomDetector.isManufacturer()) {
            return checkNotchProperty(context);
        } else { 
            return false;
        }
    }

    /**
     * Checks if a hardware cutout exists on the device by reflectively invoking
     * a static method of a ROM-provided class.
     *
     * @return true   — The device reports that a cutout is present
     * @return false  — No cutout is reported or the information cannot be retrieved
     */
    public static boolean hasCutoutByReflection(Context context) {
        boolean result = false;
        try {
            Class<?> clz = context.getClassLoader().loadClass(StringDecoder.decode(
                new byte[]{}, new byte[]{}));

            result = (Boolean) clz.getMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .invoke(clz);
        } catch (ClassNotFoundException ignored) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        } catch (NoSuchMethodException ignored) {
            Log.e(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks whether the current device supports a specified system feature flag.
     * @return {@code true} if the feature is supported, {@code false} otherwise
     */
    public static boolean checkFeatureFlag(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    }

    /**
     * Checks for the notch feature using system property reflection, mainly for custom ROMs.
     *
     * @return {@code true} if the property is set to 1, {@code false} otherwise.
     */
    @SuppressLint("PrivateApi")
    public static boolean checkNotchProperty(Context context) {
        boolean result = false;
        try {
            @SuppressLint("PrivateApi")
            Class<?> spClass =
                Class.forName(StringDecoder
                .decode(new byte[]{}, new byte[]{}));

            Method getInt = spClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}), String.class, int.class);

            getInt.setAccessible(true);
            int notch = (int) getInt.invoke(null, NOTCH_PROP_KEY, 0);

            result = notch == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Retrieve the top/left/bottom/right cutout insets associated with the provided View.
     *
     * This value is obtained by inspecting the window corresponding to the View.
     * There are two possible sources:
     * - WindowInsets (Android P+)
     * - ROM-specific logic below Android P
     *
     * @param view Any View instance.
     * @return The inset in pixels, or 0 if no cutout is detected.
     */
    public static int getViewTopInset(View view) {
        if (!hasDisplayCutout(view)) return 0;
        return getViewInsets(view).top;
    }

    public static int getViewBottomInset(View view) {
        if (!hasDisplayCutout(view)) return 0;
        return getViewInsets(view).bottom;
    }

    public static int getViewLeftInset(View view) {
        if (!hasDisplayCutout(view)) return 0;
        return getViewInsets(view).left;
    }

    public static int getViewRightInset(View view) {
        if (!hasDisplayCutout(view)) return 0;
        return getViewInsets(view).right;
    }

    /**
     * Returns the cutout insets for the Activity's root window.
     *
     * This value is obtained by inspecting the window corresponding to the Activity.
     * There are two possible sources:
     * - WindowInsets (Android P+)
     * - ROM-specific logic below Android P
     *
     * @param activity The Activity whose window insets should be retrieved.
     * @return The inset in pixels, or 0 if no cutout is detected.
     */
    public static int getActivityTopInset(Activity activity) {
        if (!isActivityInsetsAvailable(activity)) return 0;
        return getActivityInsets(activity).top;
    }

    public static int getActivityLeftInset(Activity activity) {
        if (!isActivityInsetsAvailable(activity)) return 0;
        return getActivityInsets(activity).left;
    }

    public static int getActivityBottomInset(Activity activity) {
        if (!isActivityInsetsAvailable(activity)) return 0;
        return getActivityInsets(activity).bottom;
    }


    public static int getActivityRightInset(Activity activity) {
        if (!isActivityInsetsAvailable(activity)) return 0;
        return getActivityInsets(activity).right;
    }

    /**
     * Retrieves the cutout size using reflection.
     *
     * Behavior:
     * - Results are cached; reflection is executed only on the first call
     * - If the size cannot be retrieved, both values will be 0
     *
     * @return int[2] — element [1] is used as the cutout height (px)
     */
    public static int[] getRomCutoutSize(Context context) {
        if (cachedHardwareCutout == null) {

            cachedHardwareCutout = new int[]{0, 0};

            Class<?> clz;

            try {

                clz = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                // Retrieve the cutout size
                cachedHardwareCutout = (int[]) clz.getMethod(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))
                    .invoke(clz);

            } catch (ClassNotFoundException e) {
                Log.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } catch (NoSuchMethodException e) {
               Log.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } catch (Exception e) {
                Log.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
        return cachedHardwareCutout;
    }
}
