/*
 * Reports and clears an app's cache. Memory and disk caching through Glide have their own clear
 * methods, each with its own thread rules. A directory under the app cache folder is measured by
 * recursive file-length sums and cleared by recursive deletion. getCacheSize and clearCache build
 * that directory path the same way, so the size shown matches what is deleted.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {


    private static String formatSize(double size) {

        // Steps through units by dividing by 1024; the first unit under 1 is used. Input below
        // 1024 is returned as the raw double text, e.g. 512 becomes "512.0".
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024.0D;
        if (megaByte < 1.0D) {
            // The double goes through Double.toString before rounding half-up to two places, e.g.
            // 1536 bytes gives 1.5 KB, formatted as "1.50".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024.0D;
        if (gigaByte < 1.0D) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024.0D;
        if (teraBytes < 1.0D) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // This branch builds the BigDecimal from the double directly, so rounding starts from its
        // exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    private long getFolderSize(File file) throws Exception {
        long size = 0L;

        try {
            // listFiles returns null for a non-directory or when listing fails, and such an entry
            // adds nothing. An exception stops the walk and returns the sum so far.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File f : fileList) {
                    if (f.isDirectory()) {
                        size = size + getFolderSize(f);
                    } else {
                        size = size + f.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    private boolean deleteRecursive(String fileName, boolean isDelete) {
        boolean result = false;
        try {
            File file = new File(fileName);

            // Children are deleted first, with deletion always on, so a directory can be empty by
            // the time it is checked below.
            if (file.isDirectory()) {
                File[] childFilePaths = file.listFiles();
                // If listing fails here, the NullPointerException is caught and the method returns
                // false.
                for (File childFile : childFilePaths) {
                    deleteRecursive(childFile.getAbsolutePath(), true);
                }
            }

            // With isDelete false, the contents are removed but the top path stays. A directory is
            // deleted only if it ended up empty, and a failed delete() does not change the result.
            if (isDelete) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean clearDiskCache2(Application application) {
        try {
            // Glide's disk clear runs on a new thread when called from the main thread, so true is
            // returned before clearing ends.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                (new Thread(new Runnable() {
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                })).start();
            } else {
                Glide.get(application).clearDiskCache();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public boolean clearCache(Application application) {
        String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Passing true removes the top directory as well, once it is empty.
        return deleteRecursive(path, true);
    }

    public String getCacheSize(Application application) {

        try {
            File file = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // On any exception the caught path returns a fixed text in place of a size.
            return formatSize(getFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
