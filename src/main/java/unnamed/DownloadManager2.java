/*
 * enqueue runs on the caller's thread: it builds the UpdateController and, through the
 * controller's NotificationProvider, the listener, then queues run on the worker. run either
 * reuses the cache file or downloads it. download streams the HTTP body into the temp file and
 * renames that file to the cache file. Every listener event reaches the main thread through
 * post().
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs downloads one after another on its own thread: the file is written to the controller's temp file, moved to its
 * cache file and checked; a cache file that already passes the check is used without downloading again. The
 * controller's callback hears of it on the main thread; a finished update is installed (auto-install) or announced.
 */
public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    /**
     * A single worker runs the downloads in order, so two requests with the same cache key never
     * write one temp file at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void enqueue(AdRequestInfo request, AppUpdateController controller) {
        UpdateController update = new UpdateController(request);
        NotificationProvider provider = controller.getCallback();
        DownloadCallback callback = null;
        if (provider != null) {
            // The provider gets the UpdateController before it builds the callback, so the
            // listener can reach the update. The top activity may be null.
            provider.updateController = update;
            Activity activity = ActivityUtils.getTopActivity();
            callback = provider.createCallback(request, activity);
        }
        DownloadCallback listener = callback;
        executor.execute(() -> run(request, controller, update, listener));
    }

    private void run(AdRequestInfo request, AppUpdateController controller, UpdateController update, DownloadCallback listener) {
        File cacheFile = controller.getOption().getCacheFile(request);
        BaseFileCheck check = controller.getInterceptor();
        try {
            // A download happens only when the cache file is missing or fails the check. A cached
            // file that passes skips onStart and goes straight to onSuccess.
            if (!(cacheFile.exists() && (check == null || check.check(cacheFile)))) {
                post(listener, l -> l.onStart());
                download(request, controller.getOption().getTempFile(request), cacheFile, listener);
                // A fresh download that fails the check is deleted, so the next request downloads
                // again instead of reusing a bad file.
                if (check != null && !check.check(cacheFile)) {
                    cacheFile.delete();
                    throw new IOException("downloaded file failed its check: " + cacheFile.getName());
                }
            }
            // The file is set on the worker thread before the UI task is queued, so install()
            // finds it.
            update.setFile(cacheFile);
            HandlerUtils.runOnUi(() -> {
                if (listener != null) {
                    listener.onSuccess(cacheFile);
                }
                // Auto-install takes priority; the "downloaded" notice is sent only when
                // auto-install is off and a creator is set.
                if (request.isAutoInstall()) {
                    update.install();
                } else if (controller.getNotificationCreator() != null) {
                    controller.getNotificationCreator().notifyDownloaded(AppHelper.getApplication(), cacheFile);
                }
            });
        } catch (IOException e) {
            // HTTP failure, write failure, rename failure and a failed check all arrive here as
            // IOException.
            post(listener, l -> l.onError(e));
        }
    }

    private void download(AdRequestInfo request, File tempFile, File cacheFile, DownloadCallback listener) throws IOException {
        Request httpRequest = new Request.Builder().url(request.getUrl()).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            // contentLength() returns -1 when the server sends no length. Progress then reports
            // the bytes so far as the total, for example 16384 of 16384 after two full buffers.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tempFile)) {
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Each pass copies the count to a new final variable, because the posted
                    // lambda runs later and must see this pass's count.
                    long current = done;
                    post(listener, l -> l.onProgress(current, total > 0 ? total : current));
                }
            }
        }
        // An older cache file is removed first, since File.renameTo may not replace an existing
        // target on every file system.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        if (!tempFile.renameTo(cacheFile)) {
            throw new IOException("cannot keep the download as " + cacheFile.getName());
        }
    }

    private interface Event {
        void send(DownloadCallback callback);
    }

    private static void post(DownloadCallback listener, Event event) {
        if (listener != null) {
            HandlerUtils.runOnUi(() -> event.send(listener));
        }
    }
}
