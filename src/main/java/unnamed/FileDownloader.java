/*
 * Fetches files over HTTP into a cache owned by AdAutoStrategyManager and hands the file path to
 * callbacks. loadFile serves a cached file at once or starts a download, and while a key is
 * pending any further loadFile call for it is queued in waiting instead of starting another
 * request. refreshFile re-downloads a key at most once per CACHE_TTL_MS, deleting the cached copy
 * first. Both paths end in finish, which clears the pending mark and returns the queued callers so
 * each gets the same result.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    private final AdAutoStrategyManager cache;
    private final Set<String> pendingKeys;
    /**
     * Time in milliseconds of the latest refreshFile attempt per key; loadFile does not touch it.
     */
    private final Map<String, Long> lastAttempt;
    /**
     * Also serves as the lock that ties checks of pendingKeys to changes in this map.
     */
    private final Map<String, List<ResultCallback2<String>>> waiting = new HashMap<>();

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    public static final int CACHE_TTL_MS = 5 * 60 * 1000;

    public FileDownloader(AdAutoStrategyManager cache) {
        this.cache = cache;
        this.pendingKeys = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    private void downloadFile(String key, String downloadURL, ResultCallback2<String> callback) {

        Request request = new Request.Builder()
                .url(downloadURL)
                .build();

        // enqueue runs the request on OkHttp's threads, so both callbacks below run off the
        // caller's thread.
        NetworkClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is written to the strategy file for the key; on success its absolute
                // path is reported.
                File file = cache.getStrategyFile(key);
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                boolean success = false;

                String msg = null;

                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();

                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // Failure text is a decoded prefix followed by the exception message.
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }
                }
            }
        });
    }

    /** The key's download is over: it is no longer pending, and the callers that waited for it are handed back. */
    private List<ResultCallback2<String>> finish(String key) {
        // Holding the same lock as the pending check in loadFile means a caller is either queued
        // before this runs or finds the key no longer pending.
        synchronized (waiting) {
            pendingKeys.remove(key);
            List<ResultCallback2<String>> waiters = waiting.remove(key);
            return waiters != null ? waiters : new ArrayList<>();
        }
    }

    public void loadFile(String key, String downloadURL, ResultCallback2<String> callback) {
        // A cache hit answers at once on the calling thread.
        File file = cache.getCachedFile(key);
        if (file != null) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(file.getAbsolutePath());
        } else {
            synchronized (waiting) {
                if (pendingKeys.contains(key)) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // the download under way answers this caller too
                    if (callback != null) waiting.computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
                    return;
                }
                // Marked pending inside the lock so a second caller for the same key waits instead
                // of downloading again.
                pendingKeys.add(key);
            }
            downloadFile(key, downloadURL, new ResultCallback2<String>() {
                public void onSuccess(final String result) {
                    // Queued callers are answered first, then the caller that started the
                    // download.
                    for (ResultCallback2<String> waiter : finish(key)) waiter.onSuccess(result);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                public void onError(final String e) {
                    for (ResultCallback2<String> waiter : finish(key)) waiter.onError(e);
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    public void refreshFile(String key, String downloadURL) {
        // A download already under way for this key, from either path, makes a refresh redundant.
        if (pendingKeys.contains(key)) {
            return;
        }

        // Skip refreshing a key that was already attempted within the last CACHE_TTL_MS.
        Long last = lastAttempt.get(key);
        // A key never attempted counts as time 0, so the difference is far above 300000 and the
        // refresh goes ahead.
        long lastTime = last != null ? last : 0L;
        if (System.currentTimeMillis() - lastTime < CACHE_TTL_MS) {
            return;
        }

        // Stamped before downloading, so a failed download also blocks retries for the next five
        // minutes.
        lastAttempt.put(key, System.currentTimeMillis());

        pendingKeys.add(key);

        File file = cache.getCachedFile(key);
        if (file != null) {
            // The old copy is removed so loadFile calls made meanwhile see no cached file and join
            // the wait.
            cache.deleteFile(file);
        }

        // No caller of its own; only callers queued by loadFile during the refresh get the result.
        downloadFile(key, downloadURL, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                for (ResultCallback2<String> waiter : finish(key)) waiter.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                for (ResultCallback2<String> waiter : finish(key)) waiter.onError(result);
            }
        });
    }
}
