/*
 * Runs a task on a Handler after a first delay and then repeatedly at a fixed delay. The choice of
 * first delay depends on a flag saved in SpStorage. A timer that has never run waits interval
 * before its first tick, and one that has run before waits startDelay. Each tick reschedules the
 * next one, and stopTimer breaks the chain by removing the pending tick. idle prevents startTimer
 * from posting a second chain while one is already running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatTimer {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESCHEDULE = 2;
    private static final int MSG_TICK = 3;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * RepeatTimer, so that thread must have one, and every tick runs on it.
     */
    private Handler handler = new TimerHandler();
    // 任务是否已执行过（持久化保存）
    private boolean ready;
    // 是否已停止调度
    private boolean idle;
    // 任务
    private Runnable task;
    // 任务从未执行过时，首次执行前的延迟
    private long interval;
    // 重复执行的间隔
    private long startDelay;
    private SpStorage prefs = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public RepeatTimer(){
        // Reads the saved flag, defaulting to false on first use, so a new instance knows whether
        // the task has ever run.
        ready = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        idle = true;
    }

    /**
     * If the timer is already running, no new message is posted, but later ticks read the new task
     * and delays through the static getters.
     */
    public void schedule(Runnable task, long interval, long startDelay) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        this.task = task;
        this.interval = interval;
        this.startDelay = startDelay;
        startTimer();

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void runTask() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Cancels the pending tick and sets idle, so the repeat chain stops. The task then runs at
        // once on the calling thread, and a later startTimer call is needed to resume.
        stopTimer();
        task.run();
        if (ready == false) {
            markReady();
        }

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void startTimer() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // A timer that has never run starts with the longer first-run path, and otherwise the
        // repeat delay applies at once.
        if (idle) {
            if (ready == false) handler.sendEmptyMessage(MSG_START);
            else handler.sendEmptyMessage(MSG_RESCHEDULE);
        }

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set after posting, so a second startTimer call before stopTimer does not start a
        // duplicate chain.
        idle = false;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void stopTimer() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Only pending ticks are removed.
        handler.removeMessages(MSG_TICK);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        idle = true;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    private void markReady() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        ready = true;
        // Saving the flag makes later instances skip the first-run delay.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();  // 记录开始时间

            switch (msg.what) {
                case MSG_TICK:
                    // The task runs before the next tick is queued, so its run time is added to
                    // each period.
                    getTask(RepeatTimer.this).run();
                    // 首次延迟后的那次执行会带上 arg1
                    if (msg.arg1 == (int) getInterval(RepeatTimer.this)) prepare(RepeatTimer.this);
                    sendEmptyMessageDelayed(MSG_TICK, getStartDelay(RepeatTimer.this));
                    break;
                case MSG_START:
                    Message execTask = Message.obtain();
                    execTask.what = MSG_TICK;
                    execTask.arg1 = (int) getInterval(RepeatTimer.this);
                    sendMessageDelayed(execTask, getInterval(RepeatTimer.this));
                    break;
                case MSG_RESCHEDULE:
                    sendEmptyMessageDelayed(MSG_TICK, getStartDelay(RepeatTimer.this));
                    break;
                case MSG_RESET:
                    // Drops any queued tick before rescheduling, so only one chain remains.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getStartDelay(RepeatTimer.this));
                    break;
            }

            long duration = System.currentTimeMillis() - startTime;  // 计算耗时
            if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
            }
        }
    }

    public static Runnable getTask(RepeatTimer instance) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        Runnable task = instance.task;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
        return task;
    }

    /**
     * Read at the time of each call, so the handler uses values set by a later schedule.
     */
    public static long getInterval(RepeatTimer instance) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        long interval = instance.interval;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
        return interval;
    }

    public static long getStartDelay(RepeatTimer instance) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        long startDelay = instance.startDelay;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
        return startDelay;
    }

    public static void prepare(RepeatTimer instance) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Lets the inner handler reach the private markReady.
        instance.markReady();

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074815L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }
}
