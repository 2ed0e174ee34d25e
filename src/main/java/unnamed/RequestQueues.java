/*
 * Lazily builds two process-wide Volley request queues. Each is backed by OkHttp through
 * OkHttpStack and a disk cache under the app cache directory, and it delivers responses on
 * AsyncTask's serial executor rather than the main thread. The getters are synchronized, so each
 * queue is created once. createQueue itself returns a new, already started queue on every call.
 */
package unnamed;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues {

    private RequestQueues() {
    }

    private static RequestQueue sharedQueue;

    private static RequestQueue contextQueue;

    public synchronized static RequestQueue getContextQueue(Context ctx) {
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        if (contextQueue == null) {
            // Uses at least 6 network threads: 8 cores give 7, and 4 cores give 6. The queue keeps
            // the Context from the first call; later contexts are ignored.
            contextQueue = createQueue(ctx, Math.max(6, availableProcessors - 1));
        }

        return contextQueue;
    }

    private static RequestQueue applicationQueue;

    public synchronized static RequestQueue getApplicationQueue() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        if (applicationQueue == null) {
            Application ctx = AppHelper.getApplication();
            // Clamps the thread count to 1..4: 8 cores give 4, 3 cores give 2, and 1 core gives 1.
            applicationQueue = createQueue(ctx, Math.max(1, Math.min(4, availableProcessors - 1)));
        }

        return applicationQueue;
    }

    public static RequestQueue createQueue(Context ctx, int maxConnection) {
        OkHttpStack stack;
        File rootCache = new File(ctx.getCacheDir(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final OkHttpClient client = new OkHttpClient.Builder().build();
        stack = new OkHttpStack(client);

        BasicNetwork network = new BasicNetwork(stack);

        // Callbacks run one at a time on the serial executor, so listeners that update views have
        // to move to the main thread themselves.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(rootCache), network, maxConnection, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Dispatcher threads only start taking requests after start is called.
        queue.start();
        return queue;
    }


}
