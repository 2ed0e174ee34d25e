package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for Umeng's DeviceConfig: the Android id as device id; no MAC address is readable. */
public class DeviceConfig {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        return "";
    }
}
