/*
 * Opens the app's notification settings screen and reports whether the app may post notifications.
 * openNotificationSettings builds an Intent whose action, data and extras depend on isTargetDevice
 * and on the API level, then starts it as a new task. isNotificationEnabled chooses one of three
 * checks by API level. On KitKat through Marshmallow it looks up an AppOpsManager method and field
 * by the names held in the two static fields. Every string literal is produced by
 * StringDecoder.decode at run time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {

  /**
   * Name of the AppOpsManager method invoked reflectively with (int, int, String) arguments. It is
   * decoded once, when the class loads.
   */
  private final static String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Name of the declared AppOpsManager field whose int value is passed as the first argument to
   * that method.
   */
  private static final String postNotificationFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
  // 打开通知
  public static void openNotificationSettings(Context context) {
    long debugTime_start = System.currentTimeMillis();
    Intent intent = new Intent();

        // Lets startActivity be called with a non-Activity context, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The device-model match takes priority over the API-level branches, so a target device
        // always gets the action-plus-data form.
        if (isTargetDevice()) {
      intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
    } else {
      // From Android O (API 26), the package name and uid are passed as extras rather than as a
      // Uri.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
      } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
      } else {
        // API 21 and below use an action plus a Uri built from a decoded scheme and the package
        // name, with no fragment.
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
      }
    }
    // No catch here, so an ActivityNotFoundException reaches the caller if nothing handles the
    // built intent.
    context.startActivity(intent);

    long debugTime_now = System.currentTimeMillis();
    long debugTime_diff = debugTime_now - debugTime_start;
    // The print fires only when the elapsed milliseconds exceed the fixed threshold, and it has no
    // effect on the intent.
    if (debugTime_diff>1713165075067L){
      System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * NewApi is suppressed because the SDK checks below keep AppOpsManager at API 19 and up and
   * areNotificationsEnabled at API 24 and up.
   */
  @SuppressLint("NewApi")
  public static boolean isNotificationEnabled(Context context) {

    long debugTime_start = System.currentTimeMillis();
    // Below KitKat (API 19) nothing is queried and the result is always true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      long debugTime_now = System.currentTimeMillis();
      long debugTime_diff = debugTime_now - debugTime_start;
      if (debugTime_diff>1713165075067L){
        System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    // On Nougat (API 24) and later, the support library's answer is returned directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      NotificationManagerCompat notification = NotificationManagerCompat.from(context);
      boolean areNotificationsEnabled = notification.areNotificationsEnabled();
      long debugTime_now = System.currentTimeMillis();
      long debugTime_diff = debugTime_now - debugTime_start;
      if (debugTime_diff>1713165075067L){
        System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return areNotificationsEnabled;
    }

    // Only KitKat through Marshmallow (API 19 to 23) reach this reflective path.
    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    ApplicationInfo appInfo = context.getApplicationInfo();
    // The package name comes from the application context and the uid from ApplicationInfo. Both
    // are passed together to the check below.
    String pkg = context.getApplicationContext().getPackageName();
    int uid = appInfo.uid;
    Class appOpsClass = null;
    int mode;
    try {
      appOpsClass = Class.forName(AppOpsManager.class.getName());
      Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
      Field opPostNotificationValue = appOpsClass.getDeclaredField(postNotificationFieldName);
      // Field.get ignores its argument for a static field, so passing Integer.class has no effect
      // there. A non-static field would make get throw, and the method would return false.
      int value = (int) opPostNotificationValue.get(Integer.class);
      // The invoked method's result is unboxed to int, so a null return throws
      // NullPointerException, which the catch below handles.
      mode = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
    } catch (Exception e) {
      e.printStackTrace();
      long debugTime_now = System.currentTimeMillis();
      long debugTime_diff = debugTime_now - debugTime_start;
      if (debugTime_diff>1713165075067L){
        System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    long debugTime_now = System.currentTimeMillis();
    long debugTime_diff = debugTime_now - debugTime_start;
    if (debugTime_diff>1713165075067L){
      System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Only MODE_ALLOWED counts as enabled; every other mode returns false.
    return mode == AppOpsManager.MODE_ALLOWED;
  }

  /**
   * 它是否是一个目标设备?
   *
   * @return 如果它是一个目标设备，则为真
   */
  public static boolean isTargetDevice() {
    long debugTime_start = System.currentTimeMillis();
    String targetModel = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Exact, case-sensitive match of the decoded model string against Build.MODEL. Because equals
    // is called on the decoded string, a null Build.MODEL gives false instead of throwing.
    boolean equals = targetModel.equals(Build.MODEL);
    long debugTime_now = System.currentTimeMillis();
    long debugTime_diff = debugTime_now - debugTime_start;
    if (debugTime_diff>1713165075067L){
      System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return equals;
  }
}
