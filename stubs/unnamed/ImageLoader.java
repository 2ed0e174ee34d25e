package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the video pre-cache library the SDK uses (an AndroidVideoCache-style caching proxy, renamed in
 * this code and served by no registry). It keeps the library's file layout in the app's cache folder, but runs
 * no local proxy: resolve() hands back the URL itself, so reading through it caches nothing, and getPath()
 * gives the cached file only when one is there.
 */
public class ImageLoader {
    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;

    private ImageLoader(File cacheDir, FileNameGenerator fileNameGenerator, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /** The URL to read the resource through. */
    public String resolve(String url) {
        return url;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /** The complete cached file of the URL. */
    public File getCacheFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    /** The file a download in progress is written to. */
    public File getTempFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + ".download");
    }

    public File getImageFile(String url) {
        return getCacheFile(url);
    }

    public File getPreviewFile(String url) {
        return getTempFile(url);
    }

    /** Where a player should read the URL from: the cached file when it is complete, else the URL. */
    public String getPath(String url) {
        File cached = getCacheFile(url);
        return cached.exists() ? cached.getAbsolutePath() : url;
    }

    public static class Builder {
        private final Context context;
        private FileNameGenerator fileNameGenerator = url -> String.valueOf(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public ImageLoader build() {
            File dir = new File(context.getCacheDir(), "video-cache");
            dir.mkdirs();
            return new ImageLoader(dir, fileNameGenerator, maxCacheSize);
        }
    }
}
