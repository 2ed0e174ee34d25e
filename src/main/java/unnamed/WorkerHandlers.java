/*
 * Spreads Runnables across two background HandlerThreads, each time choosing the handler with the
 * fewest pending messages. startThreads must run before any other call, because the handler slots
 * stay empty until then. Each LoadTrackingHandler counts messages queued through it and decrements
 * after each dispatch, and that count drives the choice. execute runs a task inline when the
 * caller is already on the chosen thread, unless newTask forces it onto the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class WorkerHandlers {
    private static final int THREAD_COUNT = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    private final LoadTrackingHandler[] handlers =  new LoadTrackingHandler[THREAD_COUNT];


    private LoadTrackingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            LoadTrackingHandler target = handlers[0];
            for (LoadTrackingHandler handler : handlers) {
                // Strict less-than keeps the earlier handler on ties: pending counts {3, 3} pick
                // handler 0, while {4, 1} pick handler 1.
                if (LoadTrackingHandler.getPendingCount(handler) < LoadTrackingHandler.getPendingCount(target)) {
                    target = handler;
                }
            }
            return target;
        } else {
            return null;
        }
    }

    public void post(Runnable runnable) {
        execute(runnable, false);
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Removes from every handler, since the runnable could have been posted to either one.
        for (LoadTrackingHandler h : handlers) {
            h.removeCallbacks(runnable);
        }
    }

    public void postDelayed(final Runnable runnable, long time) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (null != handler) {
            handler.postDelayed(runnable, time);
        }
    }

    public void startThreads() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            // Each thread's name ends with its index, 0 or 1, so the two threads can be told
            // apart.
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},new byte[]{}) + i);
            thread.start();
            handlers[i] = new LoadTrackingHandler(thread.getLooper());
        }
    }

    public void execute(final Runnable runnable, boolean newTask) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            // Running inline only when the current looper is the chosen handler's avoids queuing
            // behind the caller's own work; newTask true always queues.
            if (Looper.myLooper() == handler.getLooper() && !newTask) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public static class LoadTrackingHandler extends Handler {
        /**
         * Raised in sendMessageAtTime, which post and postDelayed both reach, and lowered after
         * each message is dispatched on the looper thread.
         */
        private int pendingCount = 0;

        public LoadTrackingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(LoadTrackingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
