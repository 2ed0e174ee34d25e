/*
 * Appends lines of text to a log file on the IO thread pool, in a directory resolved through
 * FileUtils2 from the Application. The file name is fixed at construction and falls back to a
 * decoded default when none is given. Each writeLine call looks up the Application through
 * ServiceLocator, deletes the file once it passes the size cap, then appends the message with a
 * trailing newline.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024L; // 系统文件不能大于256M

    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    public void writeLine(final String msg) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Application application = ServiceLocator.get(AnalyticsService.class).getApplication();
                // Without an Application no directory can be resolved, so the message is dropped.
                if (application == null) {
                    return null;
                }

                File file = new File(FileUtils2.getExternalFilesDirOrInternal(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter.getFileName(LogFileWriter.this));
                long fileSize = FileUtils2.getFileSize(file);
                // Past the cap of 268,435,456 bytes the file is deleted, so the append below
                // starts a new file instead of growing the old one.
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils2.deleteFile(file.getPath());
                }

                // 保存
                FileIOUtils.writeFileFromString(file, msg + "\n", true);
                return null;
            }

            // The outcome callbacks are empty, so the caller gets no report of success,
            // cancellation or failure.
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    public static String getFileName(LogFileWriter writer) {
        return writer.fileName;
    }
}
