/*
 * Debug-only file logger reached through a holder singleton. reportJson and reportIfAboveThreshold
 * drop any tag whose extracted segment is in the blocked set, require DebugConfig.isDebug(),
 * format the message and pass it on to postInBackground. That method runs on a newly created
 * cached thread pool. It builds a header-plus-tag label and prepares a per-day directory under
 * external storage, trimming older entries to three. It then writes the content to a file named
 * from the label and the time of day.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 上报日志辅助类
 */
public class LogReporter {

    /**
     * A level of 500 passes and 499 does not; optInt reads a missing key as 0, so such objects are
     * never logged.
     */
    public static final int MAX_PRIORITY_THRESHOLD = 500;

    /**
     * Filled once by the static block and matched against extractTag's result; a tag lacking
     * either marker gives null there.
     */
    private static final Set<String> BLOCKED_HASHES = new HashSet<>();

    static {
        BLOCKED_HASHES.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        BLOCKED_HASHES.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        BLOCKED_HASHES.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private LogReporter() {

    }

    /**
     * Joins tag, a decoded separator, and the part of message between two decoded markers, or the
     * whole message when either marker is absent.
     */
    private String buildTaggedMessage(String tag, String message) {
        // 提取 message 中显示用的部分
        String contentTag = message;
        int startIndex = message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int endIndex = message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (startIndex != -1 && endIndex != -1) {
            // The cut starts five characters past the start index: with the start marker at 2 and
            // the end marker at 12, this takes substring(7, 12); if the end index is below start
            // plus 5, substring throws.
            contentTag = message.substring(startIndex + 5, endIndex); // 提取中间内容部分
        }

        // 拼接标签与内容
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(contentTag);
        return tagBuilder.toString();
    }

    /**
     * Static bridges like this one let the background Runnable reach the private helpers of a
     * given instance.
     */
    public static String sanitizeText(LogReporter instance, String input) {
        return instance.normalizeText(input);
    }

    private String normalizeText(String input) {
        // replaceAll treats the first decoded string as a regular expression and replaces every
        // match in the input.
        return input.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPreparedDir(LogReporter instance, String dirName) {
        return instance.prepareDir(dirName);
    }

    /**
     * Returns null only when the base directory cannot be listed; otherwise it returns the dated
     * subdirectory path, even if mkdirs fails.
     */
    private String prepareDir(String dirName) {
        StringBuilder pathBuilder = new StringBuilder();
        String base = StringDecoder.decode(new byte[]{},
                new byte[]{});

        Object externalStorage = Environment.getExternalStorageDirectory();
        // The base path is a format pattern filled with the external storage directory.
        pathBuilder.append(String.format(base, externalStorage));
        String basePath = pathBuilder.toString();

        File baseDirectory = new File(basePath);
        if (!baseDirectory.exists()) {
            baseDirectory.mkdirs();
        }

        File[] existingFiles = baseDirectory.listFiles();
        if (existingFiles == null) {
            return null;
        }

        // Sorts from oldest to newest; the comparator returns the sign of the long difference
        // instead of narrowing it to an int.
        Arrays.sort(existingFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long timeDiff = file1.lastModified() - file2.lastModified();
                if (timeDiff > 0) return 1;
                return timeDiff == 0 ? 0 : -1;
            }
        });

        int maxFiles = 3;
        // With five entries, toDelete is 2, so the two oldest are removed and three remain;
        // today's folder is made afterwards, so the count can reach four.
        if (existingFiles.length > maxFiles) {
            int toDelete = existingFiles.length - maxFiles;
            for (int i = 0; i < toDelete; i++) {
                FileUtils3.deleteRecursively(existingFiles[i].getAbsolutePath());
            }
        }

        StringBuilder dirBuilder = new StringBuilder();
        dirBuilder.append(basePath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dirName);
        File newDirectory = new File(dirBuilder.toString());

        if (!newDirectory.exists()) {
            if (newDirectory.mkdirs()) {
                return newDirectory.getAbsolutePath();
            }
        }

        return newDirectory.getAbsolutePath();
    }

    public static String formatTagged(LogReporter instance, String tag, String message) {
        return instance.buildTaggedMessage(tag, message);
    }

    /**
     * Uses the same search as buildTaggedMessage, but skips six characters past the start index
     * and returns null when either marker is absent.
     */
    private String extractTag(String message) {
        int startIndex = message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int endIndex = message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (startIndex != -1 && endIndex != -1) {
            return message.substring(startIndex + 6, endIndex);
        }
        return null;
    }

    public static LogReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * For example, in a debug build, level 600 logs a line formatted from tag, message and level,
     * while level 100 logs nothing.
     */
    public void reportIfAboveThreshold(String tag, String message, JSONObject jsonObject) {
        if (BLOCKED_HASHES.contains(this.extractTag(tag))) {
            return;
        }
        int level = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (level >= MAX_PRIORITY_THRESHOLD && DebugConfig.isDebug()) {
            String fullMessage = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    tag, message, level);
            this.logAsync(tag, fullMessage);
        }
    }

    public void logAsync(String tag, String message) {
        postInBackground(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, message);
    }

    private void postInBackground(String header, String tag, String content) {
        // Each call creates a new cached pool, so writes run concurrently with no ordering between
        // them.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String formattedTag = LogReporter.formatTagged(LogReporter.this, header, tag);
                // The day folder uses synced time while the time of day in the file name uses the
                // local clock, so the two can disagree.
                String endAt = DateUtils2.formatDateWithStyle(
                        new Date(TimeUtil.getSyncedTime()), DateStyle.YYYY_MM_DD);

                // Cleanup and directory creation run on this background thread for every write.
                String targetDirPath = LogReporter.getPreparedDir(LogReporter.this, endAt);
                if (targetDirPath != null) {
                    String logLine = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            formattedTag,
                            DateUtils2.formatDateWithStyle(new Date(System.currentTimeMillis()),
                                    DateStyle.HH_MM_SS_MERGE));
                    // The label-and-time string goes through sanitizeText before it becomes part
                    // of the file name.
                    String fileAbsolutePath = String.format(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            targetDirPath, LogReporter.sanitizeText(LogReporter.this, logLine));
                    // The file body is the caller's formatted text; header and tag only shape the
                    // file name.
                    FileUtils3.writeText(fileAbsolutePath, content, false);
                }
            }
        });
    }

    /**
     * Like reportIfAboveThreshold but with no level check: in debug, each call that is not blocked
     * writes the tag, the message and the whole JSON.
     */
    public void reportJson(String tag, String message, JSONObject jsonObject) {
        if (BLOCKED_HASHES.contains(this.extractTag(tag))) {
            return;
        }
        if (DebugConfig.isDebug()) {
            String jsonString = jsonObject.toString();
            String output = String.format(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    tag, message, jsonString);
            this.logPlain(tag, output);
        }
    }

    /**
     * Differs from logAsync only in the decoded header, which leads the file-name label.
     */
    public void logPlain(String tag, String message) {
        this.postInBackground(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, message);
    }

    /**
     * INSTANCE is built when this holder is first initialized, on the first getInstance call, not
     * when LogReporter itself loads.
     */
    public static class InstanceHolder {
        // 使用内部静态类实现单例模式，确保线程安全
        private static final LogReporter INSTANCE = new LogReporter();

        public static LogReporter getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
