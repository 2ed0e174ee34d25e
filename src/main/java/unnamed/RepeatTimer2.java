/*
 * Reruns a PausableTimer a set number of times, or without end when the count is UNLIMITED, by
 * resetting and starting it again from onFinish. A running flag guards start, so a second start
 * while running returns this without reaching super.start. Pause, reset, resume and markStopped
 * clear that flag. Each method other than the constructors also times its own body and prints the
 * duration with a decoded message once it passes a fixed threshold.
 */
package unnamed;

public class RepeatTimer2 extends PausableTimer {

    /**
     * When used as the cycle count, onFinish never decrements it, so the timer restarts after
     * every finish.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * Cycles left to run; onFinish lowers it by one per finish unless it equals UNLIMITED.
     */
    private int remaining;

    /**
     * True from a start that got past the guard until the next pause, reset, resume or
     * markStopped.
     */
    private boolean running = false;

    public RepeatTimer2(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, UNLIMITED);
    }

    private void runCycle() {
        long startTime = System.currentTimeMillis();
        // reset clears running before start is called, so start does not take its early return and
        // the timer really restarts.
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    @Override
    public final synchronized PausableTimer resume() {
        long startTime = System.currentTimeMillis();
        // running is cleared before delegating, so a later start call goes through to super.start.
        this.running = false;
        PausableTimer result = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
        return result;
    }

    @Override
    public final synchronized PausableTimer start() {
        long startTime = System.currentTimeMillis();
        // A start while already running returns this without touching the underlying timer.
        if (this.running) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074824L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                        new byte[]  { }));
            }
            return this;
        }
        this.running = true;
        PausableTimer result = super.start();
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1713165074824L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
        return result;
    }

    /**
     * Called from onFinish with the cycles left: UNLIMITED, a positive count, or 0 on the last
     * finish. Its body only times itself, so a subclass overrides it to react to progress.
     */
    public void notifyProgress(int remaining) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    public void cancelTimer() {
        long startTime = System.currentTimeMillis();
        // Delegates to resume, which clears running before calling super.resume.
        this.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    public void markStopped() {
        long startTime = System.currentTimeMillis();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();

        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    public void startTimer() {
        long startTime = System.currentTimeMillis();
        // Goes through the synchronized start, so the running guard applies.
        this.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    // Restarts the timer until the cycle count runs out; UNLIMITED repeats forever.
    @Override
    public final void onFinish(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        if(remaining == UNLIMITED) {
            runCycle();
            notifyProgress(UNLIMITED);
        } else {
            // Example with cycleCount 3: the first finish drops remaining to 2, restarts and
            // reports 2. The second drops it to 1, restarts and reports 1. The third drops it to
            // 0, reports 0 and marks the timer stopped, so there are three runs in total.
            remaining--;
            if(remaining > 0) {
                runCycle();
                notifyProgress(remaining);
            } else {
                notifyProgress(0);
                markStopped();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
    }

    /**
     * A cycleCount of 1 or less allows a single run, because the first decrement already reaches
     * zero or below.
     */
    public RepeatTimer2(long totalTimeMillis, long timeStepMillis, int cycleCount) {
        super(totalTimeMillis, timeStepMillis);
        this.remaining = cycleCount;
    }
}
