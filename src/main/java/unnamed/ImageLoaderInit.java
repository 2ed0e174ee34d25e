package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderInit {
    private static final ImageLoaderOptions defaultOptions = new ImageLoaderOptions.ImageOptionsBuilder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        DiskCache diskCache = new DiskCache(
                new File(((StorageConstants.StoragePaths) null).dataDir),
                null,
                new FileNameGenerator2() {
                    @Override
                    public String generate(String imageUri) {
                        long startTime = System.currentTimeMillis();
                        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                            String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                            if (lastPathSegment != null) {
                                String extension = FileUtils2.getFileExtension(lastPathSegment);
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

        StreamFetcher streamFetcher = new StreamFetcher(context) {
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

        ImageLoaderRequest request = new ImageLoaderRequest.ImageLoaderRequestBuilder(context)
                .diskCache(diskCache)
                .streamFetcher(streamFetcher)
                .build();

        ImageLoader2.getInstance().init(request);

        FileUtils2.createDirectoryWithMarker(((StorageConstants.StoragePaths) null).dataDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return granted;
    }

    public static ImageLoaderOptions getOptions() {
        long startTime = System.currentTimeMillis();
        ImageLoaderOptions options = defaultOptions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return options;
    }
}
