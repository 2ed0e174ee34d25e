/*
 * Works around a platform check on Android 8.0 (API 26) for activities with a translucent window
 * theme by resetting the activity's stored screen orientation to unspecified. fixOrientation first
 * checks the exact SDK level, then asks isActivityTranslucent, which reads the theme through
 * hidden styleable and ActivityInfo members found by reflection. Only when both hold does
 * resetScreenOrientation overwrite the orientation on the activity's own ActivityInfo, also
 * through reflection. Both helpers catch every exception and then report false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {

    //判断是否是透明主题
    private static boolean isActivityTranslucent(Activity activity) {
        boolean isTranslucent = false;
        try {
            // Class, field and method names come from StringDecoder, so a lookup that fails on a
            // given device ends in the catch block.
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Field windowField = styleableClass.getField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            int[] value = (int[])windowField.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(value);
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), TypedArray.class);
            method.setAccessible(true);
            // The hidden static method is invoked with a null receiver and its Boolean result is
            // unboxed.
            isTranslucent = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    //仅在 API 26 上处理透明主题的 Activity
    public static void fixOrientation(Activity activity) {
        // The test is for equality, so API 26 alone is handled, and the && skips the reflective
        // lookup on any other level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent(activity)) {
            resetScreenOrientation(activity);
        }
    }

    //通过反射将屏幕方向重置为未指定
    private static boolean resetScreenOrientation(Activity activity) {
        boolean result = false;
        try {
            Field f  = Activity.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            f.setAccessible(true);
            // The object read here is the activity's own ActivityInfo instance, so the assignment
            // below changes the orientation that this activity reports.
            ActivityInfo info = (ActivityInfo) f.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            f.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
