/*
 * Static helpers built on PackageManager, ActivityManager and NotificationManager: reading app
 * labels, versions and icons, checking installed packages and APK files, launching activities,
 * inspecting running tasks and processes, and posting a short-lived notification. The methods
 * share no state; each takes a Context and queries system services when called. Many lookups
 * swallow exceptions and return null, an empty string, zero or false, so callers should read those
 * values as unknown rather than as errors. getProcessName tries several sources in turn and
 * reaches getProcessNameByReflection only when ActivityManager returns no process list.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * 获取app名字
     *
     * @param context     上下文
     * @param packageName 包名
     * @return app名字
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package makes getApplicationInfo throw NameNotFoundException; it is
            // caught and null is returned.
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取app版本名
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 版本名
     */
    public static String getVersionName(Context context, String packageName) {
        // The empty string is returned on failure; on success versionName itself may still be null
        // if the package declares none.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return versionName;
        }
        return versionName;
    }

/**
 * 获取app版本号
 *
 * @param context     上下文
 * @param packageName 包名
 * @return 版本号
 */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The int versionCode field holds only the lower 32 bits of the full version code on
            // newer platforms.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return versionCode;
        }
        return versionCode;
    }

    /**
     * 获取APP图标
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 返回app图标的Drawable对象
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or an empty package name gives null without touching PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) return null;

        PackageManager pkgManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pkgManager.getApplicationInfo(packageName, 0);
            return appInfo.loadIcon(pkgManager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检查当前应用进程是否在前台
     *
     * @return true 是
     * false 否
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        // Matches only this app's main process name, so a foreground secondary process of the app
        // does not count.
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessInfoList) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查当前应用是否在任务列表中
     *
     * @return true 是
     * false 否
     */
    public static boolean isTaskRunning(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        // getRunningTasks is deprecated and on newer Android returns only the caller's own tasks,
        // so the check is made against the app's own package.
        List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : tasksList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把当前应用Task移动到前台
     */
    public static void bringToFront(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : tasksList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                // Only the first matching task is moved; moving a task needs the REORDER_TASKS
                // permission.
                activityManager.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }


    // 显示通知，2秒后自动取消
    public static void showNotification(@DrawableRes int icon, Context context, String title, String content) {
        try {
            // Any failure in building or posting is swallowed by the outer catch, so the caller
            // gets no signal.
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            String tag = context.getString(R.string.app_name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel id and name are both the app name; creating an existing channel again
                // has no effect, so repeated calls are fine.
                notificationManager.createNotificationChannel(new NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_HIGH));
            }
            Notification notification = new NotificationCompat.Builder(context, tag)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            // The fixed tag and id make each new notification replace the previous one instead of
            // stacking.
            int id = 0x10086;
            notificationManager.notify(tag, id, notification);
            // Reports the posted notification, with the same tag and id, to the Sensors Analytics
            // push tracking helper.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interruption only prints its stack trace; the cancel below still
                        // runs.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Cancels by the same tag and id after about 2000 ms; if another notification
                    // was posted meanwhile, it replaces this one and is cancelled by this timer.
                    notificationManager.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * 判断应用是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true代表安装过了，反之false; 上下文对象为null或包名为空时返回false
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;

        // info stays null when the lookup throws, which yields false.
        PackageInfo info = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return info != null;
    }

    /**
     * 检查APK包的有效性
     *
     * @param context 上下文
     * @param apkPath apk文件路径
     * @return 能读取到包名时返回true
     */
    public static Boolean isApkValid(Context context, String apkPath) {
        String packageName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageArchiveInfo returns null for a missing or unreadable file; the result
            // counts as valid only when a package name was read.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        // Always a non-null Boolean, never null.
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * @param context 上下文
     * @param intent  要启动的activity
     * @return true ：成功
     * false：失败
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean result = false;
        try {
            // A non-Activity context has no task to join, so NEW_TASK is required; this changes
            // the caller's intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 启动app
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true：成功
     * false：失败
     */
    public static boolean startApp(Context context, String packageName) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher entry; the
            // resulting failure in startActivity is caught and reported as false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取最顶层Activity的类名
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        // Stays 0 when no task belongs to this app, so the top activity of the first listed task
        // is returned; with tasks [other, mine] the loop picks index 1.
        int targetIndex = 0;
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo task = tasks.get(i);
            // A task counts if either its top or its base activity is in this package.
            if (task.topActivity.getPackageName().equals(packageName) ||
                    task.baseActivity.getPackageName().equals(packageName)) {
                targetIndex = i;
                break;
            }
        }
        return tasks.get(targetIndex).topActivity.getClassName();
    }


    public static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28; an empty result falls through to the
        // other sources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName =  Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        //1)从文件中读取当前进程名
        try {

            // The path is built around this process's pid; only the first line is read and
            // trimmed, and a missing line throws inside the try, which moves on to
            // ActivityManager.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //2)通过ActivityManager系统提供的进程信息
        int pid = android.os.Process.myPid();
        // A non-null list with no pid match returns null; reflection is tried only when the list
        // itself is null.
        List<ActivityManager.RunningAppProcessInfo> list = (context.getSystemService(ActivityManager.class)).getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
            return null;
        } else {
            return getProcessNameByReflection();
        }
    }

    public static String getProcessNameByReflection() {
        String processName = null;
        try {
            // The class is loaded without being initialized, then a declared no-argument method on
            // it is invoked statically, with null as the receiver.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            // Only a String result is accepted; anything else leaves the result null.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable ignored) {
        }
        return processName;
    }
}
