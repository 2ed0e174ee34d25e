/*
 * Wraps the Bugly CrashReport SDK in static helpers that fire test crashes, post caught exceptions
 * and set up crash reporting. initCrashReport builds a UserStrategy from the caller's device and
 * version details and calls readProcessName to decide whether this process uploads. It forwards
 * each crash-start event to the caller's callback and then starts the SDK with a value read from
 * the app's manifest meta-data. getVersionName separately reads the installed package's version
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {

    /**
     * Receives each crash event from the SDK; the map it returns is what the SDK gets back from
     * onCrashHandleStart.
     */
    public interface CrashHandleCallback {
        Map<String, String> onCrashStart(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * 上报异常
     */
    public static void reportException(Throwable e) {
        // Hands a throwable the app has already caught to the SDK for reporting.
        CrashReport.postCatchedException(e);
    }

    /**
     * 初始化Bugly崩溃上报
     * @param channel 渠道号
     * @param uniqueId 设备号
     * @param model 机型
     * @param versionName 软件版本名
     * @param versionCode 软件版本号
     */
    public static void initCrashReport(Context context, String channel, String uniqueId, String model, String versionName, String versionCode, boolean debug, CrashHandleCallback callback) {
        String packageName;
        try {
            packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            // Only the process whose name equals the package name uploads reports; if the name
            // cannot be read (null), the process uploads too, so a failed read never turns
            // reporting off.
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            //设置是否为上报进程
            strategy.setUploadProcess(processName == null || processName.equals(packageName));

            strategy.setDeviceID(uniqueId);
            strategy.setDeviceModel(model);
            strategy.setAppChannel(channel);
            // The version string is formatted from a pattern, with versionName and versionCode as
            // its two arguments in that order.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            //设置包名
            strategy.setAppPackageName(packageName);

            // The adapter method is synchronized on the adapter, so concurrent crash events reach
            // callback one at a time; a null callback throws NullPointerException here during
            // crash handling.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return callback.onCrashStart(crashType, errorType, errorMessage, errorStack);
                }
            });

            //第三个参数为SDK调试模式开关
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), debug, strategy);
        } catch (Exception e) {
            // Any exception, such as NameNotFoundException or a NullPointerException when the
            // manifest has no meta-data, is only printed; the SDK then stays uninitialized and the
            // caller is not told.
            e.printStackTrace();
        }

    }

    /**
     * 获取pid对应的进程名
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The path is built from two fixed pieces placed around the pid, and only the first
            // line of the file is read.
            reader = new BufferedReader(new FileReader(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pid
                            + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            // Only a non-empty line is trimmed; a null result (empty file) or an empty line is
            // returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package with no extra flags; the result is null only if no
            // PackageInfo comes back, and an empty string if the package is not found.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo == null ? null : pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
