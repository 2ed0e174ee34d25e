/*
 * Sets status-bar colour and light or dark icon mode for an Activity or Window. The static block
 * looks up two Activity methods, a LayoutParams field and a View flag constant by reflection; a
 * failed lookup leaves that member null or zero. setStatusBarColor picks its path by which of
 * these were found, falling back to writing window flags and system UI visibility. getBrightness
 * feeds isColorDark to choose between light and dark.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WindowUtils {
   /**
    * Stays 0 if the lookup fails, in which case setSystemUiLightFlag never changes anything.
    */
   private static int lightStatusBarFlag;
   private static Field extraFlagsField;
   private static Method statusBarColorMethod;
   private static Method lightStatusBarMethod;

   static {
      // Each lookup has its own try so one missing member does not stop the others from being
      // found.
      try {
         statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      try {
         lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      try {
         extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      }

      try {
         // getInt(null) reads a static field, so no View instance is needed.
         lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
   }

   private static void setWindowExtraFlag(Window window, int extraFlag) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      // With no field found this is a no-op; otherwise setAttributes runs only when the stored
      // value actually changes.
      if (extraFlagsField != null) {
         try {
            if (extraFlagsField.getInt(attributes) != extraFlag) {
               extraFlagsField.set(attributes, extraFlag);
               window.setAttributes(attributes);
            }
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      }

   }

   public static boolean isColorDark(int color, int threshold) {
      return getBrightness(color) < threshold;
   }

   /**
    * Sets the flag bits in light mode and clears them otherwise; the view is updated only when the
    * result differs.
    */
   private static void setSystemUiLightFlag(View statusBarView, boolean lightMode) {
      int vis = statusBarView.getSystemUiVisibility();
      int flag = lightStatusBarFlag;

      int newVis;
      if (lightMode) {
         newVis = vis | flag;
      } else {
         newVis = vis & ~flag;
      }

      if (newVis != vis) {
         statusBarView.setSystemUiVisibility(newVis);
      }

   }

   /**
    * Edits only the passed LayoutParams object and returns true only when its extra-flag value
    * changed; it never calls Window.setAttributes. getDeclaredField sees only fields declared on
    * the exact runtime class, not inherited ones.
    */
   private static boolean setExtraFlagReflect(WindowManager.LayoutParams attrs, String flagValueName, boolean darkFlag) {
      try {
         Field lightFlagField = attrs.getClass().getDeclaredField(flagValueName);
         lightFlagField.setAccessible(true);
         int tmpFlag = lightFlagField.getInt(attrs);
         Field extraFlagField = attrs.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         extraFlagField.setAccessible(true);
         int extraFlagValue = extraFlagField.getInt(attrs);
         int newExtraFlag = extraFlagValue;
         if (darkFlag) {
            newExtraFlag = extraFlagValue | tmpFlag;
         } else {
            newExtraFlag = extraFlagValue & ~tmpFlag;
         }

         if (extraFlagValue != newExtraFlag) {
            extraFlagField.setInt(attrs, newExtraFlag);
            return true;
         } else {
            return false;
         }
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      } catch (Throwable t) {
         // Every failure is printed and reported as no change.
         t.printStackTrace();
      }

      return false;
   }

   public static void setLightStatusBar(Activity activity, boolean dark) {
      setLightStatusBarCompat(activity, dark, true);
   }

   private static void setLightStatusBarCompat(Activity activity, boolean dark, boolean isForceChangeColor) {
      // The reflected Activity method is preferred; the window-flag fallback runs only when
      // isForceChangeColor is true.
      if (lightStatusBarMethod != null) {
         try {
            lightStatusBarMethod.invoke(activity, dark);
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         }
      } else if (isForceChangeColor) {
         applyLightStatusBar(activity.getWindow(), dark);
      }

   }

   public static void applyLightStatusBar(Window window, boolean dark) {
      // Below API 23 the named flag is toggled in the layout params by reflection; from API 23 the
      // decor view's visibility flag is used and the extra field is reset to 0.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         setExtraFlagReflect(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
      } else {
         View decor = window.getDecorView();
         if (decor != null) {
            setSystemUiLightFlag(decor, dark);
            setWindowExtraFlag(window, 0);
         }
      }

   }

   public static void setStatusBarTint(Window window, int color) {
      try {
         setWindowExtraFlag(window, color);
         // Greater than LOLLIPOP_MR1 means API 23 and up, where the light flag is always set
         // regardless of color.
         if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setSystemUiLightFlag(window.getDecorView(), true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void setStatusBarColor(Activity activity, int color) {
      if (statusBarColorMethod != null) {
         try {
            statusBarColorMethod.invoke(activity, color);
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         }

      } else {
         // Threshold 50 on the 0–255 scale from getBrightness; black (0) counts as dark, white
         // (255) does not.
         boolean isNeedChangeColor = isColorDark(color, 50);
         if (extraFlagsField != null) {
            // The same boolean is both dark and force, so the window fallback runs only for dark
            // colours.
            setLightStatusBarCompat(activity, isNeedChangeColor, isNeedChangeColor);
            Window window = activity.getWindow();
            setStatusBarTint(window, color);
         } else {
            setLightStatusBar(activity, isNeedChangeColor);
         }

      }
   }

   public static int getBrightness(int color) {
      // The weights 38, 75 and 15 sum to 128, so the shift by 7 divides by 128 and keeps the
      // result in 0–255. Pure red 0xFF0000 gives 255*38 = 9690, and 9690 >> 7 = 75.
      int red = (color & 16711680) >> 16;
      int green = (color & '\uff00') >> 8;
      // color is reused to hold the blue channel.
      color &= 255;
      return (red * 38 + green * 75 + color * 15) >> 7;
   }
}
