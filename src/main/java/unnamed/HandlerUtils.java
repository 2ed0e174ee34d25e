/*
 * Sends Runnables to the main thread or to a background HandlerThread that is created when first
 * needed, and can remove them again. Three static fields hold the state. mainHandler is created by
 * whichever of initMainHandler or runOnUiThread runs first. backgroundThread and backgroundHandler
 * are created only by the first postBackgroundDelayed call. The two cancel methods act only on a
 * handler that already exists, so cancelling before anything was posted that way does nothing.
 * post hands its Runnable to RunnableExecutor instead of backgroundHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Nothing in this class quits this thread once it is started, and its looper drives
     * backgroundHandler for the rest of the process.
     */
    private static HandlerThread backgroundThread = null;
    /**
     * Bound to the main looper, so everything posted to it runs on the UI thread.
     */
    private static Handler mainHandler = null;
    /**
     * Stays null until the first postBackgroundDelayed call creates it through
     * initBackgroundHandler.
     */
    private static Handler backgroundHandler = null;

    /**
     * Removes every pending post of this exact Runnable instance from the background queue. It
     * reaches only work queued through postBackgroundDelayed, not work passed to post. A null
     * runnable, or a handler that was never created, makes it a no-op.
     */
    public static void cancelBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the handler exists. The inner check stops two racing
        // threads from each starting a HandlerThread. The lock is the class monitor, which is also
        // what the static synchronized initMainHandler uses.
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper. getLooper waits until the
                    // thread has prepared its looper and returns null for a thread that is not
                    // alive.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes true, so the Runnable is always queued, even when the caller is already on the main
     * thread. It then runs on a later pass of the main loop, not inline.
     */
    public static void runOnUi(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        runOnUiThread(runnable, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Being static synchronized, this locks HandlerUtils.class, the same monitor as the
     * synchronized blocks in runOnUiThread and initBackgroundHandler.
     */
    private synchronized static void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null Runnable is ignored. Anything else goes to RunnableExecutor.runInBackground, so
     * cancelBackground cannot remove it.
     */
    public static void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        RunnableExecutor.runInBackground(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The delay is in milliseconds, counted from the time of the call. Handler treats a negative
     * delay as zero. A null Runnable returns before the background thread is created.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        initBackgroundHandler();
        // Safe to dereference here because initBackgroundHandler has just made sure the handler
        // exists.
        backgroundHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works the same way as postBackgroundDelayed, but targets the main looper, creating
     * mainHandler first if needed.
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runOnUiThread(Runnable r, boolean callPostWhenMainThread) {
        long startTime = System.currentTimeMillis();
        if (r == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Inline copy of the lazy creation in initMainHandler, using the same class lock.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only on the main thread with callPostWhenMainThread false. Example: called
        // from the UI thread with false, r finishes before this method returns. Called from a
        // worker thread, r is queued whatever the flag is.
        if (Looper.myLooper() == Looper.getMainLooper() && !callPostWhenMainThread) {
            r.run();
        } else {
            mainHandler.post(r);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Main-thread counterpart of cancelBackground. It removes pending posts of this instance from
     * mainHandler and does nothing if the runnable is null or no main handler exists yet.
     */
    public static void cancelMain(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074682L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074682L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
