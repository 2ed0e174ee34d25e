/*
 * Configures the Universal Image Loader singleton and gives out one shared set of display options.
 * init builds an unlimited disk cache and a downloader, then passes both to
 * ImageLoader.getInstance().init. The cache names each file from the URI's hash code, keeping the
 * last path segment when that segment has a suffix. The downloader turns IOExceptions into a null
 * stream. init has to run before the singleton is used to load images, because the library refuses
 * to work unconfigured.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderInit {
    /**
     * Built once when the class loads. Images shown with these options are kept both in memory and
     * in the disk cache set up by init.
     */
    private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        UnlimitedDiskCache diskCache = new UnlimitedDiskCache(
                new File(((StorageConstants.StoragePaths) null).dataDir),
                null,
                new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        long startTime = System.currentTimeMillis();
                        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                            // getLastPathSegment returns null for a URI with no path segments,
                            // which falls through to the hash-only name.
                            String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                            if (lastPathSegment != null) {
                                String extension = FileUtils2.getSuffix(lastPathSegment);
                                if (extension != null && !extension.equals(lastPathSegment)) {
                                    String fileName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1713165074653L)
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return fileName;
                                }
                            }
                            String hashedName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713165074653L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return hashedName;
                        }
                        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713165074653L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return fileName;
                    }
                });

        BaseImageDownloader streamFetcher = new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String url, Object model) throws IOException {
                long startTime = System.currentTimeMillis();
                InputStream stream = null;
                try {
                    stream = super.getStream(url, model);
                } catch (IOException e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074653L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074653L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return stream;
            }
        };

        // Settings not given here, such as the memory cache and thread pool, keep the library's
        // defaults.
        ImageLoaderConfiguration request = new ImageLoaderConfiguration.Builder(context)
                .diskCache(diskCache)
                .imageDownloader(streamFetcher)
                .build();

        ImageLoader.getInstance().init(request);

        // Passes the same directory path that the disk cache uses to
        // FileUtils2.createDirectoryWithMarker, after the loader is configured.
        FileUtils2.createDirectoryWithMarker(((StorageConstants.StoragePaths) null).dataDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        // True only when both permission checks return PERMISSION_GRANTED. The && skips the second
        // check once the first one is denied.
        boolean granted = ContextCompat.checkSelfPermission(AppBootstrap.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppBootstrap.getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return granted;
    }

    /**
     * Returns the same shared instance on every call, so callers that need other settings should
     * build their own options.
     */
    public static DisplayImageOptions getOptions() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions options = defaultOptions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return options;
    }
}
