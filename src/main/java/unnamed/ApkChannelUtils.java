/*
 * Finds the installed APK file of the running app and reads channel data from it via
 * ApkMetaReader. Every public method starts from getApkSourcePath, which gets the APK path from
 * the app's ApplicationInfo. The path is then passed as a File either to ApkMetaReader.read for a
 * structured ApkChannelInfo or to readInfoMap for raw key/value entries. A missing path yields
 * null without reading anything, and the class holds no state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Apk渠道信息读取工具类
 */
public final class ApkChannelUtils {

    private ApkChannelUtils() {
        // no instance
    }

    @Nullable
    public static String getChannel(@NonNull Context ct) {
        return getChannelOrDefault(ct, null);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context ct, @NonNull String defChannel) {
        // When no channel info can be read, the caller's fallback is returned instead; when info
        // exists, its channel name is returned as is.
        ApkChannelInfo readApkChannelInfo = readApkChannelInfo(ct);
        if (readApkChannelInfo == null) {
            return defChannel;
        }
        return readApkChannelInfo.getChannelName();
    }

    @Nullable
    public static String getChannelExtra(@NonNull Context ct, @NonNull String key) {
        Map<String, String> readInfoMap = readApkInfoMap(ct);
        if (readInfoMap == null) {
            return null;
        }
        // Returns null both when no map could be read and when the key is absent, so callers
        // cannot tell these cases apart.
        return readInfoMap.get(key);
    }

    @Nullable
    public static ApkChannelInfo readApkChannelInfo(@NonNull Context context) {
        String apkSourcePath = getApkSourcePath(context);
        // The null or empty path check keeps a File from being built on a blank path.
        if (TextUtils.isEmpty(apkSourcePath)) {
            return null;
        }
        return ApkMetaReader.read(new File(apkSourcePath));
    }

    @Nullable
    public static Map<String, String> readApkInfoMap(@NonNull Context context) {
        String apkSourcePath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkSourcePath)) {
            return null;
        }
        return ApkMetaReader.readInfoMap(new File(apkSourcePath));
    }

    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        // Any Throwable from the context lookup is swallowed so that callers only ever see null,
        // never an exception.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                return applicationInfo.sourceDir;
            }
        } catch (Throwable e) {
            // no op
        }
        return null;
    }
}
