/*
 * Holds shared name constants for storage and builds absolute storage paths from them. The
 * interface fields are implicitly public static final and are computed once, when the interface is
 * initialised. The nested StoragePaths class instead keeps mutable static paths, each built on the
 * one above it: externalRoot feeds baseDir, which feeds the data, package and cache directories.
 * Code that needs the adjusted root should call refreshRoots with a Context before it reads these
 * paths; otherwise it keeps the shared external storage root taken at class load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StorageConstants {
    String rootName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String subRootName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every path segment below is joined with this value, so all derived paths share the same
     * separator.
     */
    String separator = ObfuscatedConstants.SEPARATOR;

    /**
     * These names are only declared here and are not joined to any directory in this file.
     */
    interface FileNames {
        String nameA00 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameA29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface DirNames {
        String nameB00 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameB11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the constants above, these fields are not final, so refreshRoots can replace the
     * whole tree at runtime. Their first values come from the public external storage directory
     * when the class is first initialised.
     */
    class StoragePaths {
        public static String externalRoot = android.os.Environment.getExternalStorageDirectory().getPath();
        /**
         * Each of the following paths is built on baseDir, so a change to the root must be
         * followed by rebuilding all of them.
         */
        public static String baseDir = externalRoot + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String dataDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Unlike its siblings, this path places the app's package name between the separator and
         * the decoded suffix.
         */
        public static String packageDir = baseDir + separator + AppUtils.getAppPackageName() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Without all-files access on Android 11+, move the roots into the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshRoots(Context context) {
            // An app that targets an SDK below R keeps the original paths even on an R device, and
            // an app targeting R keeps them on an older device too; only the combination of both,
            // plus lacking all-files access, moves them.
            final long startTime = System.currentTimeMillis();
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !android.os.Environment.isExternalStorageManager()) {
                // externalRoot has to be reassigned first, because each following line rebuilds
                // its path from the new baseDir and not from the value set at class load.
                externalRoot = FileUtils2.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                baseDir = externalRoot + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                dataDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                packageDir = baseDir + separator + AppUtils.getAppPackageName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                // Nothing is restored when the condition is false, so a later call after all-files
                // access is granted leaves the paths in the documents directory.
                cacheDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713165074623L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
