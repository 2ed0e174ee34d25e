/*
 * Loads preset ad strategies for the current user from a protobuf file and turns them into an
 * AdConfigGroup. readConfigBytes looks for the file in the app assets and, in debug builds only,
 * falls back to the external cache directory. parseStrategies maps each protobuf entry to an
 * AdConfigItem, and loadStrategies sets the group flags from how far that got and reports the
 * outcome through reportStatus. In debug builds a posted task then hands the items to CacheFiles,
 * which writes them as JSON into the external cache directory or deletes that file when there is
 * nothing to write.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {

    private static final boolean loggingEnabled = true;

    /**
     * Suffix appended to the user id from AppBootstrap to form the name of the strategy file
     * looked up in assets.
     */
    public static final String configFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class CacheFiles {

        private static final String cacheSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Evaluated once, when CacheFiles is first initialized, so a later change of user id does
         * not change this path; it is resolved relative to the external cache directory.
         */
        public static final String cacheFilePath = AppBootstrap.getUserIdFromConfig() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private CacheFiles() {
        }

        /**
         * The file is removed only when it exists and is writable.
         */
        private static void deleteCacheFile() {
            long time1 = System.currentTimeMillis();
            File cacheFile = childFile(getCacheDir(), cacheFilePath);
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void clearCache() {
            long time1 = System.currentTimeMillis();
            deleteCacheFile();
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void writeStrategies(List<AdConfigGroup.AdConfigItem> items, AdEvent2<File> event) {
            long time1 = System.currentTimeMillis();
            writeStrategyFile(items, event);
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File childFile(File dir, String path) {
            long time1 = System.currentTimeMillis();
            File file = new File(dir, path);
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * Creates the cache directory if needed, writes the list as fastjson JSON text, then hands
         * the file to the callback. The callback runs whether or not the write succeeded, which is
         * why the caller checks exists().
         */
        private static void writeStrategyFile(List<AdConfigGroup.AdConfigItem> items, AdEvent2<File> event){
            long time1 = System.currentTimeMillis();
            File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File cacheFile = childFile(dir, cacheFilePath);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(items));
            event.onResult(cacheFile);
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long time1 = System.currentTimeMillis();
            File externalCacheDir = AppBootstrap.getApplication().getExternalCacheDir();
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074838L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return externalCacheDir;
        }

    }

    /**
     * Returns the whole file content as bytes, or null when neither source could be opened.
     */
    private byte[] readConfigBytes(String fileName) {
        long time1 = System.currentTimeMillis();
        InputStream inputStream = null;
        // read pb file from assets first
        try {
            // An asset that can't be opened leaves inputStream null, and that null is what
            // triggers the fallback below.
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignored) { }

        // read file from external cache dir if not found in assets
        if (AppBootstrap.isDebug() && inputStream == null) {
            try {
                // Reached only in debug builds when the asset was missing, so release builds rely
                // on the bundled asset alone.
                String filePath = AppBootstrap.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        byte[] bytes = null;
        if (inputStream != null) {
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }

    /**
     * Returns null, not an empty list, both when the bytes fail to parse and when the message
     * holds no entries, so loadStrategies treats both cases as failure.
     */
    private List<AdConfigGroup.AdConfigItem> parseStrategies(byte[] data) {
        long time1 = System.currentTimeMillis();
        List<AdConfigGroup.AdConfigItem> list = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long time2 = (System.currentTimeMillis() - time1);
            if (time2 > 1713165074839L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int length = presetStrategyData.getDataCount();
        for (int i = 0; i < length; i++) {
            AdConfigGroup.AdConfigItem item = new AdConfigGroup.AdConfigItem();
            AdPresetStrategyProto.PersetStrategy strategy = presetStrategyData.getData(i);
            // Each item takes its position config from the entry's ad config and its tags from the
            // entry's ad position id list.
            item.positionConfig = AdConfigConverter.buildPositionConfig(strategy.getAdConfig());
            item.tags = strategy.getAdPositionIdListList();
            AdConfigGroup.AdConfigItem finalItem = item;
            // Logging is posted through HandlerUtils instead of running inline. finalItem refers
            // to the same object, so whatever the item holds when the task runs is what gets
            // logged.
            HandlerUtils.post(() -> {
                long time11 = System.currentTimeMillis();
                LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalItem);
                long time22 = (System.currentTimeMillis() - time11);
                if (time22 > 1713165074839L) {
                    System.out.println(time22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            item.adPositionType = strategy.getAdPositionType();
            PositionConfigBean positionConfig = item.positionConfig;
            // The type name is copied only when a position config was built; adPositionType is set
            // on the item either way.
            if (positionConfig != null) {
                positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            list.add(finalItem);
        }

        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    @WorkerThread
    private void persistStrategies(List<AdConfigGroup.AdConfigItem> list) {
        long time1 = System.currentTimeMillis();
        // A null or empty list deletes the cache file so an earlier dump is removed. Otherwise the
        // list is written, and the result is logged with the file path or a missing-file message.
        if (list == null || list.size() <= 0) {
            CacheFiles.clearCache();
        } else {
            CacheFiles.writeStrategies(list, file -> {
                long time11 = System.currentTimeMillis();
                if (!file.exists()) {
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long time2 = (System.currentTimeMillis() - time11);
                if (time2 > 1713165074839L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistGroupItems(AdConfigGroup group) {
        long time1 = System.currentTimeMillis();
        persistStrategies(group.items);
        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public AdConfigGroup loadStrategies(Context context) {
        long time1 = System.currentTimeMillis();
        AdConfigGroup group = new AdConfigGroup();

        // The same user-id-prefixed name is used for the asset and for the debug fallback.
        String fileName = AppBootstrap.getUserIdFromConfig() + configFileName;
        byte[] data = readConfigBytes(fileName);
        // preloadEnabled means non-empty bytes were read, while enabled below means they also
        // parsed into at least one entry.
        boolean preloadEnabled = data != null && data.length > 0;

        List<AdConfigGroup.AdConfigItem> items = null;
        if (preloadEnabled) {
            items = parseStrategies(data);
        }

        group.items = items;
        group.preloadEnabled = preloadEnabled;
        group.enabled = items != null;

        // No bytes reports (false, false), bytes that failed to parse report (true, false), and a
        // parsed list reports (true, true).
        if (items == null) {
            if (!preloadEnabled) {
                reportStatus(false, false);
            } else {
                reportStatus(true, false);
            }
        } else {
            reportStatus(true, true);
        }

        // Only debug builds dump the parsed items to the cache directory, and the dump is posted
        // rather than run in the caller.
        if (AppBootstrap.isDebug()) {
            HandlerUtils.post(() -> persistGroupItems(group));
        }

        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Success logs at info level with no toast. Either failure logs a warning and, in debug builds
     * only, shows a long toast, with separate texts for a missing config and an unparsable one.
     */
    public static void reportStatus(boolean configExist, boolean success) {
        long time1 = System.currentTimeMillis();
        String msg;
        String msgToToast = null;
        // Starts at error and is lowered to info only on success, so the branch below sends every
        // failure to warn.
        int level = Log.ERROR;
        if (success) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            level = Log.INFO;
        } else if (configExist) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            msgToToast = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            msgToToast = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String finalTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
        if (level == Log.INFO) {
            LogUtil.info(TAG, finalTip);
        } else {
            LogUtil.warn(TAG, finalTip);
        }

        if (AppBootstrap.isDebug() && !TextUtils.isEmpty(msgToToast)) {
            ToastUtils.showLong(msgToToast);
        }

        long time2 = (System.currentTimeMillis() - time1);
        if (time2 > 1713165074839L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
