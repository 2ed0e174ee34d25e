/*
 * Holds the log file path: log.txt at the root of external storage.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class LogConfig {
    public interface Paths {
        String logFilePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "log.txt";
    }
}
