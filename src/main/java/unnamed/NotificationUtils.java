/*
 * Helpers for notification permission: they tell whether notifications are allowed for the app and
 * for one channel, open the matching system settings page, and call system service methods by
 * reflection. areNotificationsEnabled2 picks its check by API level, and isChannelEnabled builds
 * on it. openAppSettings chooses the intent by isTargetModel and API level, falling back to the
 * app details page. Failures in the reflective paths are printed and not rethrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知管理工具
 */
public class NotificationUtils {
    /**
     * Decoded once at class load; they name the method and field looked up on AppOpsManager.
     */
    private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{}), opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检测通知渠道是否可用
     *
     */
    public static boolean isChannelEnabled(Context context, String index) {
        // When app-wide notifications are off, the channel is not checked.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(index);
            // A channel that does not exist yet counts as enabled; only IMPORTANCE_NONE disables
            // it.
            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为特定机型
     */
    public static boolean isTargetModel() {
        // True only for the single device model string decoded here.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 利用反射调用系统服务的无参方法
     */
    public static void invokeServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the device has no such service, nothing is invoked.
        if (service == null) {
            return;
        }

        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;

            // API 16 and lower use a different method name than later versions.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到设置界面
     */
    public static void openAppSettings(final Context context) {
        Intent intent = new Intent();
        // Needed because context may not be an Activity, and starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Branch order matters: the model check wins over every API level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) { // android 5.1-7.1
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else { // 其他
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) { // 跳转失败时改用应用详情设置页
            // This fallback call is not wrapped, so an exception here reaches the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 兼容 19
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below API 19 no per-app check is made, so true is assumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and up use the library check; the reflection below covers API 19 to 23.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method opMethod = appOpsClass.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
            Field opField = appOpsClass.getDeclaredField(opFieldName);

            // The field is static, so the argument to get is ignored and the field's int value is
            // read.
            int value = (Integer) opField.get(Integer.class);

            // Any mode other than MODE_ALLOWED gives false, and an exception during lookup or
            // invocation also ends in false.
            return ((Integer) opMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


}
