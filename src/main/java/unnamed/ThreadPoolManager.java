/*
 * Provides one process-wide, lazily built thread pool sized from the processor count. The
 * singleton and its executor use double-checked locking. BoundedThreadPool creates its
 * ThreadPoolExecutor on the first execute call. All threads come from one shared factory that
 * numbers them from 1.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.threadCount.getAndIncrement());
        }
    };
    private static volatile ThreadPoolManager instance;
    /**
     * The lock is separate from the ThreadPoolManager.class lock, which getInstance uses.
     */
    private final Byte[] lock = new Byte[0];
    private volatile BoundedThreadPool executor;

    public static ThreadPoolManager getInstance() {
        if (ThreadPoolManager.instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (ThreadPoolManager.instance == null) {
                    ThreadPoolManager.instance = new ThreadPoolManager();
                }
            }
        }
        return ThreadPoolManager.instance;
    }

    private ThreadPoolManager() {
    }

    public BoundedThreadPool getExecutor() {
        if (this.executor == null) {
            synchronized (this.lock) {
                if (this.executor == null) {
                    int processorCount = DeviceInfo.getProcessorCount();
                    // For example, 4 processors give 5 core threads and at most 9 threads, each
                    // idle for up to 30000 ms before it ends.
                    this.executor = new BoundedThreadPool(processorCount + 1, (processorCount * 2) + 1, 30000L);
                }
            }
        }
        return this.executor;
    }

    public static class BoundedThreadPool {
        private volatile ThreadPoolExecutor pool;
        private int corePoolSize;
        private long keepAliveTime;
        private int maxPoolSize;

        public BoundedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * The pool is created on the first call and reused after that. With a queue capacity of
         * 128, threads beyond the core count start only when the queue is full.
         * DiscardOldestPolicy then drops the oldest queued task so the new one can run.
         */
        public synchronized void execute(Runnable runnable) {
            if (this.pool == null) {
                this.pool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.pool.execute(runnable);
        }

        /**
         * Does nothing for a null task, or when the pool is not created, shut down or terminated.
         * It can remove only tasks that are still queued.
         */
        public synchronized void remove(Runnable runnable) {
            if (runnable == null || this.pool == null || this.pool.isShutdown() || this.pool.isTerminated()) {
                return;
            }
            this.pool.remove(runnable);
        }
    }

    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }
}
