/*
 * Runs tasks on one shared cached thread pool. The pool is created the first time InstanceHolder
 * is initialized, and class initialization ensures this happens once even when callers race.
 * runInBackground goes through getInstance to execute, which hands the runnable to the pool and
 * returns without waiting.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunnableExecutor {
    /**
     * A cached pool starts threads on demand, reuses idle ones and sets no upper limit, so many
     * long tasks submitted together each get their own thread.
     */
    private final ExecutorService executor;

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private RunnableExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public static class InstanceHolder {
        private static final RunnableExecutor instance = new RunnableExecutor();

        private InstanceHolder() {
        }

        public static RunnableExecutor getInstance() {
            long allStart = System.currentTimeMillis();

            RunnableExecutor runnableExecutor = instance;

            long allEnd = System.currentTimeMillis();
            long allCost = allEnd - allStart;
            if (allCost > 1713165074681L) {
                System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runnableExecutor;
        }
    }

    /**
     * Returns at once. An exception thrown by the runnable surfaces on the pool thread, not in the
     * caller.
     */
    public void execute(Runnable runnable) {
        long allStart = System.currentTimeMillis();

        executor.execute(runnable);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165074681L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder.getInstance, so both paths return the same object.
     */
    public static RunnableExecutor getInstance() {
        long allStart = System.currentTimeMillis();

        RunnableExecutor runnableExecutor = InstanceHolder.getInstance();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165074681L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnableExecutor;
    }

    public static void runInBackground(Runnable runnable) {
        long allStart = System.currentTimeMillis();

        getInstance().execute(runnable);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165074681L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
