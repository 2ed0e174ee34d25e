/*
 * Keeps one process-wide queue of image prefetch downloads keyed by URL. preload hands each
 * request to a single-thread queue executor, which calls enqueue; enqueue skips URLs already on
 * disk, records an ImageDownloader in the tasks map and, unless paused, schedules it on a separate
 * single-thread disk executor. pause cancels the recorded downloads but keeps them, resume
 * reschedules those still not on disk, and the cancel methods drop entries. Every method that
 * touches the map is synchronized on the instance.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigHolder {

    private static ConfigHolder instance;

    private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ExecutorService diskExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService queueExecutor = Executors.newSingleThreadExecutor();
    private LinkedHashMap<String, ImageDownloader> tasks = new LinkedHashMap<>();
    private ImageLoader imageLoader;
    private boolean enabled = true;
    /**
     * 2097152 bytes is 2 MiB; checkCached treats a temp file at least this large as already
     * fetched.
     */
    public final int maxSize = 2097152;

    public static ConfigHolder get() {
        // Double-checked lazy creation; the first caller builds it from the application context
        // returned by AppHelper.
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = new ConfigHolder(AppHelper.getApplication());
                }
            }
        }
        return instance;
    }

    private ConfigHolder(Context context) {
        imageLoader = ImageCacheHelper.getInstance(context);
    }

    private boolean checkCached(String url) {
        File file = imageLoader.getCacheFile(url);
        // A finished cache file under 1024 bytes, or a directory at that path, is deleted and
        // reported as not cached so it will be fetched again; for example, a 500-byte file is
        // removed and false is returned.
        if (file.exists()) {
            if (file.length() < 1024 || file.isDirectory()) {
                file.delete();
                return false;
            } else {
                return true;
            }
        }

        File tempFile = imageLoader.getTempFile(url);
        if (tempFile.exists()) {
            // A partial download counts as cached only at 2097152 bytes or more: a 3,000,000-byte
            // temp file returns true, a 500,000-byte one returns false.
            if (tempFile.length() < maxSize) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    private synchronized void enqueue(String url, int priority) {
        if (checkCached(url)) return;

        ImageDownloader downloader = new ImageDownloader();
        downloader.url = url;
        downloader.index = priority;
        downloader.resolver = imageLoader;
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        // A repeated URL replaces the earlier map entry; tasks are stored even while paused so
        // resume can start them.
        tasks.put(url, downloader);
        if (enabled) {
            downloader.schedule(diskExecutor);
        }
    }

    public String getLocalPath(String url) {
        return imageLoader.getPath(url);
    }

    public synchronized void resume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        enabled = true;
        for (Map.Entry<String, ImageDownloader> entry : tasks.entrySet()) {
            ImageDownloader downloader = entry.getValue();
            if (!checkCached(downloader.url)) {
                downloader.schedule(diskExecutor);
            }
        }
    }

    public void preload(String url, int priority) {
        queueExecutor.execute(() -> enqueue(url, priority));
    }


    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, ImageDownloader>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            ImageDownloader task = iterator.next().getValue();
            task.cancel();
            iterator.remove();
        }
    }


    public synchronized void pause() {
        LogUtil.info(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = false;
        for (Map.Entry<String, ImageDownloader> entry : tasks.entrySet()) {
            entry.getValue().cancel();
        }
    }

    public synchronized void cancel(String remoteUrl) {
        ImageDownloader downloader = tasks.get(remoteUrl);
        if (downloader != null) {
            downloader.cancel();
            tasks.remove(remoteUrl);
        }
    }

    public synchronized String cancelAndGetPath(String remoteUrl) {
        ImageDownloader downloader = tasks.get(remoteUrl);
        if (downloader != null) {
            downloader.cancel();
            tasks.remove(remoteUrl);
        }
        return imageLoader.getPath(remoteUrl);
    }
}
