/*
 * Resolves the app's numeric channel id and caches it in channelId. It asks ApkChannelUtils first,
 * then scans the installed APK's zip entry names. When the result does not parse as an integer, it
 * falls back to a debug setting and then to defaultChannel. The raw scan result stays in channel,
 * so the APK is not reopened once channel is set. Separately, an int channel can be stored in
 * default SharedPreferences under prefKey.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    /**
     * Holds the name of the last APK entry that matched channelNameKey, or an empty string after a
     * scan that found none; null means no scan has run yet.
     */
    private static String channel;

    public static String channelId;

    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as the fallback both for a non-numeric channel id and for the saved preference value.
     */
    private static int defaultChannel = ConfigKeys4.sectionLimit;

    /**
     * 从 apk 的条目名中读取渠道信息
     */
    private synchronized static void readChannelFromApk(Context ctx) {
        android.content.pm.ApplicationInfo appinfo = ctx.getApplicationInfo();
        //获取完整路径
        String sourceDir = appinfo.sourceDir;
        String channelNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed base APK, which is opened here as an ordinary
            // zip archive.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            // Every entry is visited, so when several names start with channelNameKey, the last
            // one in archive order wins.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // An entry containing this marker aborts the scan by throwing; the catch below
                // swallows it, and channel keeps whatever match came before.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (entryName.startsWith(channelNameKey)) {
                    channel = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Setting an empty string marks the scan as done, so getChannel skips the APK next
            // time; splitting "" gives one piece, and the id stays empty.
            if (channel == null) {
                channel = "";
            }
        }
    }

    /**
     * 获取渠道
     */
    public static String getChannel(Context ctx) {
        // Only a non-empty id counts as cached. Every path below ends with a non-empty id, so
        // later calls return at once.
        if (!TextUtils.isEmpty(channelId)) {// 只读取一次
            return channelId;
        } else {
            channelId = ApkChannelUtils.getChannel(ctx);

            if (TextUtils.isEmpty(channelId)) {
                if (channel == null) {
                    readChannelFromApk(ctx);
                }
                String[] splits = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channelId = "";
                // Index 1 is taken: a name that splits into prefix, id and suffix yields the
                // middle piece, and fewer than two pieces leave the id empty.
                if (splits.length >= 2) {
                    channelId = splits[1];
                }
            }

            try {// 渠道号不是数字时改用备用值
                // Parsing only validates the id. An empty id also throws here and reaches the
                // fallback.
                Integer.parseInt(channelId);
            } catch (Exception e) {

                if (DebugConfig.isDebug()) {
                    // A non-empty debug value is kept even if it is not numeric.
                    channelId = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                if (TextUtils.isEmpty(channelId)) {
                    channelId = String.valueOf(defaultChannel);
                }
            }
            return channelId;
        }
    }

    private static int getSavedChannel(Context ctx) {
        // Returns defaultChannel when nothing has been saved under prefKey yet.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(prefKey, defaultChannel);
    }

    public static void saveChannel(Context ctx, int channel) {
        // The value -1 is stored as defaultChannel; any other value is stored as given.
        if (channel == -1) persistChannel(ctx, defaultChannel);
        else persistChannel(ctx, channel);
    }

    private static void persistChannel(Context ctx, int channel) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        edit.putInt(prefKey, channel);
        // apply writes to disk asynchronously, but the in-memory preferences see the new value at
        // once.
        edit.apply();
    }
}
