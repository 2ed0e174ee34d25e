/*
 * Reads one image URL's body on an executor into a throwaway buffer, stopping at the end of the
 * stream, after about 2 MB, or on a cancel request. schedule submits the task only when it is not
 * already queued, and run clears the queued and abort flags when it finishes. cancel sets abort
 * only while the task is queued, so run either skips the download or the read loop stops at its
 * next chunk. URLs whose download threw go into a static list shared by all instances and are
 * skipped afterwards.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class ImageDownloader implements Runnable {
    public int index;
    public String url;

    private boolean queued;
    private boolean abort;
    public ImageLoader resolver;

    /**
     * Holds the unresolved url, so a url that failed once is skipped before resolve runs, even if
     * resolve would later map it to another address.
     */
    private static final List<String> failedUrls = new ArrayList<>();

    private final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void download() {
        if (failedUrls.contains(url)) {
            return;
        }

        String threadName = StringDecoder.decode(new byte[]{}, new byte[]{}) + index;

        HttpURLConnection conn = null;
        try {
            String originalUrl = resolver.resolve(url);
            URL imageUrl = new URL(originalUrl);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            InputStream input = new BufferedInputStream(conn.getInputStream());
            byte[] buffer = new byte[8192];
            int bytesRead;
            // Starting at -1 means that after n full 8192-byte chunks total is 8192n - 1. At 256
            // chunks it is 2097151, still under the limit, so the loop returns after the 257th
            // chunk at 2105343.
            int total = -1;

            while ((bytesRead = input.read(buffer)) != -1) {
                total += bytesRead;

                // keep reading until the size limit is reached, unless cancelled
                if (!abort) {
                    // If ConfigHolder.get() returns null, this throws NullPointerException, and
                    // the catch then records the url as failed.
                    Objects.requireNonNull(ConfigHolder.get());
                    if (total < 2097152) {
                        continue;
                    }
                }
                // Reached either when abort is set or when the size limit is hit, and both paths
                // end the download early.
                if (abort) {
                    String abortMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
                String completeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Any exception, including a connect or read timeout after 5000 ms, blocks this url
            // for every later download.
            failedUrls.add(url);
        } finally {
            // Runs on every exit path, including the early returns inside the loop, so the
            // connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
            String doneMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        }
    }

    public void schedule(ExecutorService executor) {
        if (queued) {
            return;
        }
        queued = true;
        executor.submit(this);
    }

    /**
     * A cancel made while the task is not queued is not remembered, so a later schedule still
     * downloads.
     */
    public void cancel() {
        String cancelMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + queued;
        if (queued) {
            abort = true;
        }
    }

    @Override
    public void run() {
        if (!abort) {
            download();
        }
        // Resetting both flags lets the same instance be scheduled again.
        queued = false;
        abort = false;
    }
}
