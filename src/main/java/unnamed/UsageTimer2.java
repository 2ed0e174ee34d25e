package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 *
 * <p>
 * - Records and manages 60 seconds elapse time
 * - commit as duration time usage
 */

public class UsageTimer2 implements TimerCallbacks, Runnable {

    /** Maximum session duration in milliseconds (60 seconds). */
    private static final int MAX_SESSION_MS = 60 * 1000;

    /** Key used to store total elapsed time in preferences. */
    private static final String TOTAL_TIME_KEY =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Single-threaded handler for managing time tracking callbacks. */
    private TimerHandler handler;

    /** Start system time of the current session (SystemClock.uptimeMillis()). */
    private long startTime;

    /**
     * Private constructor initializes the background thread and handler.
     */
    private UsageTimer2() {
        // Initialize single-thread Handler
        HandlerThread thread = new HandlerThread(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    /** Stored total usage time in milliseconds, loaded from preferences. */
    private long totalMillis = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    /**
     * Returns the current total usage time.
     * If a session is ongoing, adds the time since session start.
     *
     * @return Total usage time in milliseconds.
     */
    public long getTotalMillis() {
        long current = startTime != 0L
                ? (SystemClock.uptimeMillis() - startTime)
                : 0L;

        return (SharedPrefsHelper.getCachePrefs(AppHelper.getApplication())
                .getLong(TOTAL_TIME_KEY, 0L)) + current;
    }

    /**
     * Adds given elapsed time to the total usage time and persists it.
     *
     * @param elapsed Time in milliseconds to add.
     */
    private void addElapsedTime(long elapsed) {
        SharedPrefsHelper prefs =
            SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());
        totalMillis += elapsed;
        prefs.putLong(TOTAL_TIME_KEY, totalMillis);
        prefs.commit2();
    }

    /**
     * Holder class for singleton instance to ensure thread-safe lazy initialization.
     */
    public static class InstanceHolder {
        private static final UsageTimer2 INSTANCE =
            new UsageTimer2();

        private InstanceHolder() {}

        public static UsageTimer2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the singleton instance of UsageTimer.
     *
     * @return The singleton UsageTimer instance.
     */
    public static UsageTimer2 getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void start() {
        resume();
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void resume() {
        startTime = SystemClock.uptimeMillis();
        // schedule first callback after MAX_SESSION_MS
        handler.postDelayed(this, MAX_SESSION_MS);
    }

    /**
     * Invoked when the current session reaches the maximum duration (60 seconds).
     * Adds the maximum session time to the total usage and starts a new session.
     */
    @Override
    public void run() {
        startTime = 0L;
        addElapsedTime(MAX_SESSION_MS);
        // begin a new 60s session
        resume();
    }

    @Override
    public void pause() {
        if (startTime != 0L) {
            long elapsed = (SystemClock.uptimeMillis() - startTime);
            startTime = 0L;
            if (elapsed < MAX_SESSION_MS) {
                addElapsedTime(elapsed);
            }
        }
        handler.removeCallbacks(this);
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
