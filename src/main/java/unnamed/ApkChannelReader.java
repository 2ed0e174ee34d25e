/*
 * Finds the app's channel string and caches it in a static field. getChannel returns the cached
 * value when it is non-empty; otherwise it asks ApkChannelUtils. If that gives nothing, it falls
 * back to scanning the installed APK's zip entries once for a tagged entry name. The fallback
 * keeps the second separator-split part of that name, and only if it parses as an integer. Each
 * path measures its own duration and prints it when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Public and mutable. Null or empty counts as unresolved, so an empty result is recomputed on
     * every call.
     */
    public static String channel;
    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until the APK has been scanned. Afterwards it holds the matching entry name or an empty
     * string, and either value keeps the scan from running again.
     */
    private static String apkChannelEntry;

    private static synchronized void readChannelFromApk(Context context) {
        long startTime = System.currentTimeMillis();
        // sourceDir is the installed APK's path, which is opened as a zip so every entry name can
        // be walked.
        String apkPath = context.getApplicationInfo().sourceDir;
        String channelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                String name = ze.getName();
                // The loop does not stop at a match, so when several entries carry the tag, the
                // last one in zip order wins.
                if (name.startsWith(channelTag)) {
                    apkChannelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (apkChannelEntry == null) {
                apkChannelEntry = "";
            }
            // 打印时间消耗
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713165075065L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(channel)) {
            String result = channel;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713165075065L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // A non-empty result from the utility is cached as is, and the APK scan is skipped.
        channel = ApkChannelUtils.getChannel(context);

        if (TextUtils.isEmpty(channel)) {
            if (apkChannelEntry == null) {
                readChannelFromApk(context);
            }
            // String.split takes a regular expression. An empty entry name yields a single part,
            // so the length check leaves the channel empty.
            String[] split = apkChannelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
            // Only numeric channels survive. A second part of 42 is kept, while ab42 fails
            // parseInt and becomes empty. An empty value also fails parseInt.
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }

        String result = channel;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713165075065L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
