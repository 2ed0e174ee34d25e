/*
 * process logs the whole report as a single error entry, read as UTF-8, and complete deletes the
 * file. process must run before complete: once complete has run, process finds no file and returns
 * quietly.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * CrashReporter 的报告线程处理一份已保存的崩溃报告：process 把它写到 logcat，complete 在处理后删除它。
 * 没有报告路径（null）时什么也不做。
 */
public class CrashFileHandler {
    private static final String TAG = "CrashFileHandler";

    public static void process(String path) {
        File file = path == null ? null : new File(path);
        // A directory or a missing file is skipped as well, so no read is tried.
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            Log.e(TAG, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A read failure is only logged as a warning, and the file stays until complete
            // deletes it.
            Log.w(TAG, e);
        }
    }

    public static void complete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
