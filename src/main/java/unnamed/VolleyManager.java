/*
 * Builds and hands out lazily created Volley request queues, plus a thread pool shared with the
 * rest of the code. getPrimaryQueue and getBackgroundQueue each build their queue on the first
 * call, under the class lock, and return that same instance afterwards. Both queues use a
 * HurlStack network and a disk cache under the app's cache directory. Queues built by
 * createRequestQueue deliver responses through SerialExecutor, which runs them one after another
 * on threadPool. The background queue keeps Volley's default delivery. threadPool is sized from
 * the CPU count and is also returned by getExecutor.
 */
package unnamed;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyManager {
    /**
     * Created on the first getPrimaryQueue call and read and written only inside that synchronized
     * method.
     */
    private static RequestQueue primaryQueue;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, on 4 cores the pool keeps 5 core threads and can grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    /**
     * Number of network dispatcher threads given to the primary queue. It is read only when that
     * queue is first built.
     */
    private static int queueThreadCount = 3;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so created threads get suffixes 1, 2, 3 and so on, in creation order.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long s = System.currentTimeMillis();
            Thread result = new Thread(
                runnable,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    counter.getAndIncrement()
            );
            long e = System.currentTimeMillis() - s;
            if (e > 1713165074646L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    };

    /**
     * ThreadPoolExecutor adds threads above the core size only once this 128-slot queue is full.
     * When the queue is full and the maximum number of threads is busy, it rejects new tasks, and
     * the default policy throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);

    // Runs queued tasks one at a time on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * FIFO of wrapped tasks waiting for the active one to finish. execute and scheduleNext
         * touch it only while holding this executor's monitor.
         */
        public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
        /**
         * Holds the wrapper most recently handed to the pool. It becomes null when scheduleNext
         * finds nothing pending, which tells the next execute to restart the chain.
         */
        public Runnable activeTask;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(Runnable task) {
            long s = System.currentTimeMillis();
            // Each task is wrapped so that, whether it returns or throws, the finally block calls
            // scheduleNext and passes the next pending task to the pool. This chaining keeps at
            // most one task running at a time.
            pendingTasks.offer(new Runnable() {
                @Override
                public void run() {
                    long s = System.currentTimeMillis();
                    try {
                        task.run();
                    } finally {
                        scheduleNext();
                        long e = System.currentTimeMillis() - s;
                        if (e > 1713165074646L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Starts the chain only when it is idle; otherwise the running wrapper's finally block
            // reaches this task in turn. Example: execute(A) starts A, execute(B) while A runs
            // only queues B, and when A ends scheduleNext polls B.
            if (activeTask == null) {
                scheduleNext();
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public synchronized void scheduleNext() {
            long s = System.currentTimeMillis();
            // Assigns and tests in one step. With an empty deque, activeTask becomes null and the
            // executor counts as idle.
            if ((activeTask = pendingTasks.poll()) != null) {
                getExecutor().execute(activeTask);
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Shared by every queue built through createRequestQueue, so all their response deliveries run
     * in a single order, one at a time.
     */
    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * Threads above the core count end after 1 idle second. Core threads stay alive.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        1,
        TimeUnit.SECONDS,
        taskQueue,
        threadFactory
    );

    private static final int INITIAL_THREAD_ID = 1;

    private VolleyManager() {
    }

    /**
     * Synchronized so that concurrent first calls build only one queue. The first caller's context
     * decides the cache directory, and later contexts are not used.
     */
    public static synchronized RequestQueue getPrimaryQueue(Context context) {
        long s = System.currentTimeMillis();
        if (primaryQueue == null) {
            primaryQueue = createRequestQueue(context, queueThreadCount);
        }
        RequestQueue result = primaryQueue;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Not cached: each call builds and starts a new queue with its own dispatcher threads, unlike
     * getPrimaryQueue.
     */
    public static RequestQueue createRequestQueue(Context context, int threads) {
        long s = System.currentTimeMillis();
        File cacheDir = new File(
            context.getCacheDir(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork((HttpStack) stack);

        // ExecutorDelivery over serialExecutor makes response callbacks run on pool threads one at
        // a time, not on the main thread.
        RequestQueue q = new RequestQueue(
            new DiskBasedCache(cacheDir),
            network,
            threads,
            new ExecutorDelivery(serialExecutor)
        );
        // start() launches the cache and network dispatcher threads that take requests off this
        // queue.
        q.start();

        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return q;
    }

    // Deletes the marker file if it exists, otherwise creates it.
    private static void toggleMarkerFile(final File dir) {
        long s = System.currentTimeMillis();
        HandlerUtils.post(() -> {
            long s1 = System.currentTimeMillis();
            File marker = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long e1 = System.currentTimeMillis() - s1;
            if (e1 > 1713165074647L) System.out.println(e1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The same pool that SerialExecutor uses to run its chain of tasks.
     */
    public static Executor getExecutor() {
        long s = System.currentTimeMillis();
        Executor result = threadPool;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * Built on the first getBackgroundQueue call and guarded by that method's lock.
     */
    private static RequestQueue backgroundQueue;

    private static RequestQueue createBackgroundQueue(Context context) {
        long s = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(
            context.getCacheDir(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Thread count is min(6, max(MAX_POOL_SIZE, 4)). On 1 core, max(3, 4) gives 4; on 2 cores
        // it gives 5; from 3 cores on, MAX_POOL_SIZE is 7 or more, so it is capped at 6. With no
        // delivery argument, responses use Volley's default delivery.
        RequestQueue q = new RequestQueue(
            new DiskBasedCache(cacheDir),
            network,
            Math.min(
                6,
                Math.max(MAX_POOL_SIZE, 4)
            )
        );
        q.start();
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return q;
    }


    /**
     * Uses the same class lock as getPrimaryQueue, so the two queues are never built at the same
     * time.
     */
    public static synchronized RequestQueue getBackgroundQueue(Context context) {
        long s = System.currentTimeMillis();
        if (backgroundQueue == null) {
            backgroundQueue = createBackgroundQueue(context);
        }
        RequestQueue result = backgroundQueue;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074647L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
