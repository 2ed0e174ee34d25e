/*
 * Provides one process-wide single-thread executor, created lazily through the holder class.
 * Submitted Runnables therefore run one after another, in submission order, on the same background
 * thread. postToBackground and the static getInstance are shortcuts that reach that one instance.
 * Each method also times its own body and prints the elapsed milliseconds only when they pass a
 * fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner { // 串行单线程池

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class SingletonHolder {
        /**
         * Created on first access to SingletonHolder; JVM class initialization makes this happen
         * once, even with concurrent callers.
         */
        private static final TaskRunner INSTANCE = new TaskRunner();

        private SingletonHolder() {
        }

        public static TaskRunner getInstance() {
            long nanoTime = System.currentTimeMillis();
            TaskRunner o = INSTANCE;
            long nanoTimeDura = (System.currentTimeMillis() - nanoTime);
            if (nanoTimeDura > 1713165074681L) System.out.println(nanoTimeDura + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return o;
        }
    }

    public static void postToBackground(Runnable runnable) {
        long nanoTime = System.currentTimeMillis();
        TaskRunner.getInstance().execute(runnable);
        long nanoTimeDura = (System.currentTimeMillis() - nanoTime);
        if (nanoTimeDura > 1713165074682L) System.out.println(nanoTimeDura + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static TaskRunner getInstance() {
        long nanoTime = System.currentTimeMillis();
        TaskRunner o = SingletonHolder.getInstance();
        long nanoTimeDura = (System.currentTimeMillis() - nanoTime);
        if (nanoTimeDura > 1713165074682L) System.out.println(nanoTimeDura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    public void execute(Runnable runnable) {
        long nanoTime = System.currentTimeMillis();
        // Returns without waiting for the task. A task that throws does so on the worker thread,
        // and the exception is not reported to this caller.
        executor.execute(runnable);
        long nanoTimeDura = (System.currentTimeMillis() - nanoTime);
        if (nanoTimeDura > 1713165074682L) System.out.println(nanoTimeDura + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
