/*
 * Runs a countdown that can be paused, reporting elapsed running time through onTick at interval
 * steps and through onFinish when the total reaches the duration. All timing goes through a
 * Handler message loop: start posts the first tick, each tick adds the time since lastStartTime to
 * accumulatedTime and reposts itself, and pause removes pending ticks. The methods that touch the
 * shared counters are synchronized on the timer, as is the message handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停的倒计时器，按间隔回调 onTick，累计运行时长达到指定时长时回调 onFinish
 */
public abstract class PausableTimer {

    private long accumulatedTime = 0;
    private long lastStartTime;
    private static final int MSG_TICK = 1;
    private final long durationMillis;
    private final long intervalMillis;
    private boolean isPaused = false;

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the timer, and callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableTimer.this) {
                if (isPaused) {
                    return;
                }

                long currentTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentTime - lastStartTime;
                lastStartTime = currentTime;
                accumulatedTime += elapsedTime;

                // Finishing posts no further message, so the tick loop ends here.
                if (durationMillis <= accumulatedTime) {
                    onFinish(accumulatedTime);
                } else {
                    onTick(accumulatedTime);
                    long delay = durationMillis - accumulatedTime;

                    // 剩余时间超过一个间隔时，下一次回调对齐到间隔边界
                    if (delay > intervalMillis) {
                        // Aligns the next tick to a multiple of the interval. With interval 1000
                        // and accumulatedTime just measured at 2300, delay is about 1000 - 300 =
                        // 700, so the next tick lands near 3000. When 1000 ms or less remain,
                        // delay stays equal to the remainder so the last tick hits the duration.
                        delay = lastStartTime + intervalMillis - SystemClock.elapsedRealtime() - accumulatedTime % intervalMillis;
                    }
                    while (delay < 0) delay += intervalMillis;

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

    public PausableTimer(long durationMillis, long timeInterval) {
        this.durationMillis = durationMillis;
        this.intervalMillis = timeInterval;
    }

    /**
     * Clears the total and the pause flag but leaves pending ticks and lastStartTime as they are.
     */
    public synchronized void reset() {
        accumulatedTime = 0;
        isPaused = false;
    }

    /**
     * Folds the time since lastStartTime into the total and reports it. It does not clear isPaused
     * or post a tick, so ticking restarts only through start().
     */
    public synchronized PausableTimer resume() {
        handler.removeMessages(MSG_TICK);
        long currentTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentTime - lastStartTime;
        lastStartTime = currentTime;
        accumulatedTime += elapsedTime;
        onTick(accumulatedTime);
        return this;
    }

    /**
     * If the duration is already used up, finish is reported at once. Otherwise the first tick is
     * posted immediately and measures roughly zero elapsed time.
     */
    public synchronized PausableTimer start() {
        isPaused = false;
        if (durationMillis <= accumulatedTime) {
            onFinish(accumulatedTime);
            return this;
        }
        lastStartTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Adds the running span since lastStartTime, so the value keeps growing even while paused.
     */
    public final synchronized long getElapsedTime() {
        return accumulatedTime + SystemClock.elapsedRealtime() - lastStartTime;
    }

    public synchronized void pause() {
        isPaused = true;
        handler.removeMessages(MSG_TICK);
    }

    public abstract void onTick(long elapsedMillis);

    public abstract void onFinish(long elapsedMillis);
}
