package com.umeng.umcrash;

/** Stand-in for Umeng crash reporting: keeps the app version and callback; uploads nothing. */
public class UMCrash {
    private static String version;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String v, String sub, String build) {
        version = v;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
