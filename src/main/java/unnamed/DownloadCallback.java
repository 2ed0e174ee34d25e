package unnamed;

import java.io.File;

/** Follows one download (DownloadManager2); called on the main thread. */
public interface DownloadCallback {
    void onStart();

    void onProgress(long currentBytes, long totalBytes);

    void onSuccess(File file);

    void onError(Throwable throwable);
}
