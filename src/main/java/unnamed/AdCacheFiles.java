package unnamed;

import java.io.File;

/**
 * Resolves cache and temporary files for ad assets inside the app's cache directory.
 */
public class AdCacheFiles extends FileCacheStrategy {

    private final String baseDirName;

    public AdCacheFiles(String baseDirName) {
        this.baseDirName = baseDirName;
    }

    public static String prefixedCacheName(String key) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + key;
    }

    public static String prefixedTempName(String key) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + key;
    }

    /**
     * Get the cache directory. Falls back to the internal cache directory if the external one is unavailable.
     *
     * @param baseDir The name of the desired directory.
     */
    public static File cacheDirectory(String baseDir) {
        File desiredDirParent = AppHelper.getApplication().getExternalCacheDir();
        if (desiredDirParent == null) {
            desiredDirParent = AppHelper.getApplication().getCacheDir();
        }
        File desiredDir = new File(
                desiredDirParent.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), baseDir);
        return desiredDir;
    }

    /**
     * Clear dir's file descendants, and return this directory.
     *
     * @param ignoreFileName The file name that will be ignored to clean up.
     */
    private File prepareDirectory(final String ignoreFileName) {
        // Initialize the cache directory.
        File dir = cacheDirectory(baseDirName);
        // To clear the old files.
        TaskExecutor.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (!file.isDirectory() && !file.getName().equals(ignoreFileName)) {
                    file.delete();
                }
            }
        });
        return dir;
    }

    @Override
    public File getTempFile(AdRequestInfo requestInfo) {
        String tempName = prefixedTempName(requestInfo.getCacheKey());
        File tempFile = prepareDirectory(tempName);
        tempFile.mkdirs();
        tempFile = new File(tempFile, tempName);
        return tempFile;
    }

    @Override
    public File getCacheFile(AdRequestInfo requestInfo) {
        String cacheFileName = prefixedCacheName(requestInfo.getCacheKey());
        File cacheFile = prepareDirectory(cacheFileName);
        cacheFile.mkdirs();
        cacheFile = new File(cacheFile, cacheFileName);
        return cacheFile;
    }
}
