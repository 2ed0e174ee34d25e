/*
 * Measures how long the app stays in use after a chosen activity class is first created, and
 * counts that activity's resumes per calendar day, keeping the count and its day in SpStorage.
 * Lifecycle callbacks drive it: onActivityCreated starts a RepeatTimer for the tracked activity
 * and stamps a start time, onActivityResumed raises the daily count, and onActivityStarted
 * refreshes the elapsed time. Each timer tick runs TimeoutTask, which saves the elapsed time and
 * count as a background SessionRecord and then hands endSession to HandlerUtils.runOnUi to reset
 * timing. The callbacks and the timer share the start time, elapsed time, resume flag and
 * counters.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks how long the app stays in use once a given activity has been seen
 * and counts how often that activity is resumed per day.
 */
public class ActivitySessionTracker {
    // Timer configuration values
    private static final int TIMER_START_DELAY_MS = 60000; // 1 minute startup delay
    private static final int TIMER_INTERVAL_MS = 180000;   // 3 minutes interval
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyRecordPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyStatePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Canonical class name that isTrackedActivity compares each activity against.
     */
    private final String activityName;
    /**
     * Opened by loadState during construction, so it is set before any callback runs.
     */
    private SpStorage preferenceStore;
    /**
     * Stays null until the tracked activity is created; isTracking and onActivityStarted depend on
     * that null check.
     */
    private RepeatTimer sessionTimer;
    private final Runnable timeoutTask;
    /**
     * Resume count for dayOfYear; persistCounters stores both together.
     */
    private int dailyCount;
    private int dayOfYear;
    /**
     * Set by onActivityStarted when its count is 0; it makes the next resetSession clear the start
     * time instead of restarting it.
     */
    private boolean resumePending;
    /**
     * Last computed elapsed time, refreshed by the callbacks and saveSession and zeroed by
     * resetSession.
     */
    private long sessionMillis;
    /**
     * Timestamp that elapsed time is measured from; 0 means no start is set, which
     * onActivityCreated checks before stamping a new one.
     */
    private long pauseStartMillis;

    public ActivitySessionTracker(String name) {
        this.activityName = name;
        this.timeoutTask = () -> this.endSession();
        this.pauseStartMillis = 0L;
        this.sessionMillis = 0L;
        this.resumePending = false;
        this.loadState();
    }

    /**
     * On the stored day the count rises only when increment is true, while any other day restarts
     * it at 1 whatever the flag. Example: day 100 with count 3 becomes 4 on a resume that same
     * day, but 1 on day 101. Only DAY_OF_YEAR is compared, so the same day number in another year
     * counts as the same day.
     */
    private void recordDayUsage(boolean increment) {
        long startTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.dayOfYear == today) {
            if (increment) {
                ++this.dailyCount;
            }
        } else {
            this.dailyCount = 1;
            this.dayOfYear = today;
        }

        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static accessor through which the inner TimeoutTask reaches the endSession runnable.
     */
    public static Runnable getTimeoutTask(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        Runnable task = tracker.timeoutTask;
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return task;
    }

    /**
     * Runs on each timer tick: it refreshes the elapsed time, rolls the day over without counting
     * a resume, saves the counters and queues a SessionRecord with the elapsed milliseconds and
     * current count.
     */
    private void saveSession() {
        long startTime = System.currentTimeMillis();
        this.sessionMillis = this.elapsedSinceStart();
        // Passing false keeps a save from counting as a resume.
        this.recordDayUsage(false);
        this.persistCounters();
        RunnableExecutor.runInBackground(new SessionRecord(this.sessionMillis, this.dailyCount));
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Substring match, so an entry also excludes any name that contains it; with the empty
     * excludedNames array declared below, every name passes and false is returned.
     */
    private boolean isExcludedName(String name) {
        long startTime = System.currentTimeMillis();
        String[] names = excludedNames;
        int count = names.length;

        for(int i = 0; i < count; ++i) {
            String excluded = names[i];
            if (name.contains(excluded)) {
                if (System.currentTimeMillis() - startTime > 1713165074814L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }

        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public static void onTimeout(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.saveSession();
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Integer division truncates: 185,999 ms gives 185 seconds.
     */
    private int sessionSeconds() {
        long startTime = System.currentTimeMillis();
        int seconds = (int)(this.sessionMillis / 1000L);
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return seconds;
    }

    /**
     * Reads the stored count and day; if the stored day is not today, the count starts again at 0,
     * so the first resume today brings it to 1.
     */
    private void loadState() {
        long startTime = System.currentTimeMillis();
        this.preferenceStore = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dailyCount = this.preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dayOfYear = this.preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.dayOfYear != today) {
            this.dailyCount = 0;
            this.dayOfYear = today;
        }

        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isTracking() {
        long startTime = System.currentTimeMillis();
        boolean tracking = this.sessionTimer != null;
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tracking;
    }

    /**
     * Writes under the same two keys loadState reads, so a new instance picks up today's count.
     */
    private void persistCounters() {
        long startTime = System.currentTimeMillis();
        this.preferenceStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.dailyCount);
        this.preferenceStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.dayOfYear);
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * After a start with count 0 the start time is cleared, so the next creation stamps a fresh
     * one; otherwise timing restarts now, so each interval is measured from the previous reset.
     */
    private void resetSession() {
        long startTime = System.currentTimeMillis();
        if (this.resumePending) {
            this.resumePending = false;
            this.pauseStartMillis = 0L;
        } else {
            this.pauseStartMillis = System.currentTimeMillis();
        }

        this.sessionMillis = 0L;
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Exact match on the canonical name, so subclasses of the tracked activity do not match.
     */
    private boolean isTrackedActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean tracked = activity.getClass().getCanonicalName().equals(this.activityName);
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tracked;
    }

    /**
     * Reached through timeoutTask after each tick's save, so the record already holds the elapsed
     * time before it is zeroed.
     */
    private void endSession() {
        long startTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.resetSession();
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Example: a start of 1,000,000 and a current time of 1,180,000 give 180,000 ms; with the
     * start at 0 the result is the current epoch time itself.
     */
    private long elapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - this.pauseStartMillis;
        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return elapsed;
    }

    /**
     * Only the tracked activity counts; each resume adds one for today and writes the counters at
     * once.
     */
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!this.isTrackedActivity(activity)) {
            if (System.currentTimeMillis() - startTime > 1713165074814L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.recordDayUsage(true);
            this.persistCounters();
            if (System.currentTimeMillis() - startTime > 1713165074814L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Does nothing until the timer exists; otherwise it refreshes the elapsed time and logs it in
     * seconds.
     */
    public void onActivityStarted(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        if (!this.isTracking()) {
            if (System.currentTimeMillis() - startTime > 1713165074814L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.sessionMillis = this.elapsedSinceStart();
            // A count of 0, supplied by the caller, marks resumePending and calls runTask on the
            // timer unless the activity's simple name is excluded; other counts skip this.
            if (count == 0) {
                if (this.isExcludedName(activity.getClass().getSimpleName())) {
                    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                    if (System.currentTimeMillis() - startTime > 1713165074814L) {
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.resumePending = true;
                this.sessionTimer.runTask();
            }

            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - startTime > 1713165074814L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * The first creation of the tracked activity creates and schedules the timer, with the first
     * tick after 60 s and then one every 180 s. After that, every created activity either logs the
     * elapsed time if a start is set or, for a name that is not excluded, stamps a new start and
     * calls startTimer.
     */
    public void onActivityCreated(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        // The null check keeps a later creation from scheduling a second timer.
        if (this.sessionTimer == null) {
            if (this.isTrackedActivity(activity)) {
                this.sessionTimer = new RepeatTimer();
                this.sessionTimer.schedule(new ActivitySessionTracker.TimeoutTask(), TIMER_START_DELAY_MS, TIMER_INTERVAL_MS);
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (this.isTracking()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A nonzero start means timing is already running, so only the elapsed time is
            // refreshed.
            if (this.pauseStartMillis != 0L) {
                this.sessionMillis = this.elapsedSinceStart();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (!this.isExcludedName(simpleName)) {
                    this.pauseStartMillis = System.currentTimeMillis();
                    if (this.sessionTimer != null) {
                        this.sessionTimer.startTimer();
                    }

                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleName);
                }
            }
        }

        if (System.currentTimeMillis() - startTime > 1713165074814L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Timer task bound to its enclosing tracker; the private constructor leaves its creation to
     * onActivityCreated.
     */
    public class TimeoutTask implements Runnable {
        private TimeoutTask() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            // Saving comes first and the endSession runnable is handed off second, so the record
            // is queued before the reset is requested.
            ActivitySessionTracker.onTimeout(ActivitySessionTracker.this);
            HandlerUtils.runOnUi(ActivitySessionTracker.getTimeoutTask(ActivitySessionTracker.this));
            if (System.currentTimeMillis() - startTime > 1713165074814L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Substrings checked by isExcludedName; empty, so no activity is excluded.
     */
    public static final String[] excludedNames = new String[0];
}
