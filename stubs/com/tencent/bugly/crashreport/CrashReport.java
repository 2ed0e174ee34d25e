// Stand-in for Tencent Bugly's crash reporting SDK (not served by a registry). initCrashReport
// installs an uncaught-exception handler that asks the strategy's callback for extra data, writes
// the crash (with that data) to logcat under the tag "CrashReport" and hands the exception on to
// the handler that was there before. Caught exceptions are written the same way. Nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    static final String TAG = "CrashReport";
    public static final int CRASHTYPE_JAVA_CRASH = 0;
    public static final int CRASHTYPE_JAVA_CATCH = 1;

    private static UserStrategy strategy;
    private static String appId;

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        if (CrashReport.appId != null) {
            return;
        }
        CrashReport.appId = appId == null ? "" : appId;
        strategy = userStrategy != null ? userStrategy : new UserStrategy(context);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            record(CRASHTYPE_JAVA_CRASH, e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public static void postCatchedException(Throwable e) {
        if (appId != null && e != null) {
            record(CRASHTYPE_JAVA_CATCH, e);
        }
    }

    public static void testJavaCrash() {
        throw new RuntimeException("java crash test");
    }

    public static void testANRCrash() {
        SystemClock.sleep(10_000);
    }

    /** The stand-in has no native part: a native crash is reported as a Java one. */
    public static void testNativeCrash() {
        throw new IllegalStateException("native crash test");
    }

    private static void record(int crashType, Throwable e) {
        String stack = Log.getStackTraceString(e);
        Map<String, String> extra = null;
        CrashHandleCallback callback = strategy == null ? null : strategy.callback;
        if (callback != null) {
            extra = callback.onCrashHandleStart(crashType, e.getClass().getName(), String.valueOf(e.getMessage()), stack);
        }
        Log.e(TAG, "app " + appId + " " + strategy + " type " + crashType
                + (extra == null ? "" : " extra " + extra) + "\n" + stack);
    }

    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;
        private String deviceId;
        private String deviceModel;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        CrashHandleCallback callback;

        public UserStrategy(Context context) {
            if (context != null) {
                appPackageName = context.getPackageName();
            }
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "{package=" + appPackageName + ", version=" + appVersion + ", channel=" + appChannel
                    + ", device=" + deviceId + ", model=" + deviceModel + ", uploadProcess=" + uploadProcess + "}";
        }
    }
}
