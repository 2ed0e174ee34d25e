package com.umeng.umcrash;

/** Stand-in for Umeng crash reporting: uploads nothing. */
public class UMCrash {

    public static void setAppVersion(String v, String sub, String build) {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
    }
}
