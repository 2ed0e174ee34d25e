/*
 * Holds one lazily built ImageLoader that static helpers share to check whether a URL's preview
 * and full image are both on disk, and whether the loader's cache directory is usable. getInstance
 * builds the loader on its first call, with a URL-based file name generator and a cache size cap.
 * Later calls return that same object, so the Context passed to them is not used. isCached and
 * isCacheAvailable call getInstance first only so the static field is set before they read it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ImageCacheHelper {
    private static ImageLoader instance;

    private ImageCacheHelper() {
    }

    public static ImageLoader getInstance(Context context) {
        if(instance == null) {
            instance = buildImageLoader(context);
        }
        return instance;
    }

    public static boolean isCached(Context context, String url) {
        ImageCacheHelper.getInstance(context);
        // A URL counts as cached only when both its preview file and its full image file exist;
        // one missing file is enough to return false.
        File preview = instance.getPreviewFile(url), image = instance.getImageFile(url);
        return FileUtils2.fileExists(preview.getAbsolutePath()) &&
                FileUtils2.fileExists(image.getAbsolutePath());
    }

    public static boolean isCacheAvailable(Context context) {
        ImageCacheHelper.getInstance(context);
        return FileUtils2.isAvailable(instance.getCacheDir());
    }

    private static ImageLoader buildImageLoader(Context context) {
        // 0x20000000L is 536,870,912 bytes, which is 512 MiB.
        return new ImageLoader.Builder(context)
                .fileNameGenerator(new UrlFileNameGenerator())
                .maxCacheSize(0x20000000L)
                .build();
    }

    /**
     * Builds cache file names from the last path segment of a URL after dropping any query string,
     * so URLs with the same final segment map to the same name.
     */
    public static class UrlFileNameGenerator implements FileNameGenerator {
        private static final int MAX_EXTENSION_LENGTH = 4;

        private String extractName(String url) {
            int lastIndexOfDot = url.lastIndexOf('.');
            int lastIndexOfSlash = url.lastIndexOf('/');
            int lastIndexOfQuestion = url.lastIndexOf('?');
            String resName = "";
            try {
                if(lastIndexOfQuestion != -1) {
                    url = url.substring(0, lastIndexOfQuestion);
                    lastIndexOfDot = url.lastIndexOf('.');
                    lastIndexOfSlash = url.lastIndexOf('/');
                }
                if(lastIndexOfDot != -1 && lastIndexOfDot > lastIndexOfSlash) {
                    resName = url.substring(lastIndexOfSlash+1, lastIndexOfDot);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return resName;
        }

        private String extractExtension(String url) {
            int lastIndexOfDot = url.lastIndexOf('.');
            int lastIndexOfSlash = url.lastIndexOf('/');
            int lastIndexOfQuestion = url.lastIndexOf('?');
            String resExt = "";
            try {
                if(lastIndexOfQuestion != -1) {
                    url = url.substring(0, lastIndexOfQuestion);
                    lastIndexOfDot = url.lastIndexOf('.');
                    lastIndexOfSlash = url.lastIndexOf('/');
                }
                // For the same URL the extension is jpg, which is everything after the last dot up
                // to the end of the query-free string.
                if(lastIndexOfDot != -1 && lastIndexOfDot > lastIndexOfSlash) {
                    resExt = url.substring(lastIndexOfDot+1, url.length());
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return resExt;
        }

        @Override
        public String generate(String resource) {
            String ext = extractExtension(resource);
            String name = extractName(resource);
            // Without an extension the bare name is returned; otherwise the name and extension are
            // joined by a decoded separator.
            return !TextUtils.isEmpty(ext) ? name + StringDecoder.decode(new byte[] {  },
                    new byte[]  {  }) + ext : name;
        }
    }
}
