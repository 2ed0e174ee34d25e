/*
 * Appends timestamped log lines to one file under the Downloads directory, and only when
 * DebugConfig reports a debug build. The file name is fixed when the class loads, using the
 * millisecond clock at that moment, so a new process starts a new file. Each write runs as a task
 * on a lazily created single-thread executor, off the caller's thread. On Android Q and later the
 * file is reached through a MediaStore Uri and rewritten as its old content followed by the new
 * line. On earlier versions the line is appended directly, and the file is deleted first once it
 * grows past MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter2 {

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes; this is computed in int arithmetic and fits, because
     * it is below 2,147,483,648.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024; // 512MB max
    /**
     * Size in chars of the chunk used to copy old content on the Q path: 524,288 chars for each
     * read.
     */
    private static final int BUFFER_SIZE = 512 * 1024;          // 512KB buffer

    private static ExecutorService executor;
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logDirPath =
            Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys4.sectionFilter + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns -1 for a missing path or a directory, so a file that does not exist never counts as
     * oversized.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static String formatCurrentTime() {
        long ts = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds; for
        // example, 1,700,000,000 becomes 1,700,000,000,000.
        if (String.valueOf(ts).length() < 13) {
            ts *= 1000L;
        }
        Date date = new Date(ts);
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe and
        // must not be shared.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(date);
    }

    public static void log(final String tag, final String content) {
        if (DebugConfig.isDebug()) {
            writeToFile(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
        }
    }

    private static void writeToFile(final String level, final String tag, final String content) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Finds or creates the download entry; a null Uri drops this line silently.
                Uri uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri == null) return;

                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                InputStreamReader reader = null;
                try {
                    InputStream inputStream = resolver.openInputStream(uri);
                    // Old content is copied back only when available() is below the limit.
                    // available() counts the bytes readable without blocking, which can be fewer
                    // than the file size. When it is not below the limit, the reader stays null
                    // and only the new line is written.
                    if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                        reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OutputStreamWriter writer = null;
                try {
                    // If the output stream cannot be opened, writer stays null and this line is
                    // dropped without any message.
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                }

                if (writer != null) {
                    String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatCurrentTime(), level, tag, content);
                    try {
                        // Old content is copied in chunks before the new line is written, so the
                        // new line always ends up last.
                        char[] buffer = new char[BUFFER_SIZE];
                        if (reader != null) {
                            int len;
                            while ((len = reader.read(buffer)) != -1) {
                                writer.write(buffer, 0, len);
                            }
                        }
                        writer.write(formatted);
                    } catch (IOException ignored) {
                    } finally {
                        try {
                            // Closing the writer flushes the buffered stream into the Uri; the
                            // reader is closed afterwards.
                            writer.close();
                        } catch (IOException ignored) {
                        }
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys4.sectionFilter + File.separator + fileName);
                // Once the file is over 536,870,912 bytes it is deleted, so the append below
                // starts a new file that holds only this line.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }

                String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatCurrentTime(), level, tag, content);
                FileIOUtils.writeFileFromString(file, formatted, true);
            }
        });
    }
}
