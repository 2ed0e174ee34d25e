/*
 * Records timestamps for stages of an ad's life and derives durations between pairs of them. Each
 * mark method overwrites one field with SystemClock.elapsedRealtime(), milliseconds since boot
 * including deep sleep, so values only grow and ignore wall-clock changes; calling a mark again
 * replaces the earlier value. A field still at its default 0 means that stage was never marked.
 * Each duration getter subtracts a start mark from an end mark and clamps negatives to 0, so both
 * ends must be marked, start first, for a meaningful result.
 */
package unnamed;

import android.os.SystemClock;

public class AdTimingTracker {

    /**
     * All marks share the elapsedRealtime time base; subtracting a System.currentTimeMillis value
     * from them would give a meaningless difference.
     */
    private long adLoadStart;
    private long adLoadEnd;
    private long adShowStart;
    private long adShowEnd;
    private long adPauseStart;
    private long adResumeStart;
    private long adPlayStart;
    private long adPlayEnd;
    private long adBackStart;
    private long adBackEnd;
    private long adRetryStart;
    private long adRetryEnd;
    private long splashStart;
    private long adFinish;
    private long adDismissStart;
    private long adCloseStart;
    private long adSkipStart;
    private long adRewardStart;
    /**
     * Only stored and returned through its accessors; no duration calculation uses it.
     */
    private long offset;

    /**
     * Start point of getLoadDuration.
     */
    public void markAdLoadStart() {
        long startTime = System.currentTimeMillis();
        adLoadStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preferred over adShowEnd by getAdEndTime and getLoadDuration whenever it yields a usable
     * value.
     */
    public void markAdLoadEnd() {
        long startTime = System.currentTimeMillis();
        adLoadEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdShowStart() {
        long startTime = System.currentTimeMillis();
        adShowStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves as the fallback end of loading when no load end was marked or it is not after the
     * load start.
     */
    public void markAdShowEnd() {
        long startTime = System.currentTimeMillis();
        adShowEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getPauseDuration, which ends at markAdPlayStart.
     */
    public void markAdPauseStart() {
        long startTime = System.currentTimeMillis();
        adPauseStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getResumeDuration, which ends at markAdBackEnd.
     */
    public void markAdResumeStart() {
        long startTime = System.currentTimeMillis();
        adResumeStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getFinishDelay, which ends at markAdFinish.
     */
    public void markAdBackStart() {
        long startTime = System.currentTimeMillis();
        adBackStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdBackEnd() {
        long startTime = System.currentTimeMillis();
        adBackEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getRetryDuration, which ends at markSplashStart, so the splash mark must come
     * after this one.
     */
    public void markAdRetryEnd() {
        long startTime = System.currentTimeMillis();
        adRetryEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdPlayStart() {
        long startTime = System.currentTimeMillis();
        adPlayStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getDismissDuration, measured from markAdDismissStart.
     */
    public void markAdPlayEnd() {
        long startTime = System.currentTimeMillis();
        adPlayEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdDismissStart() {
        long startTime = System.currentTimeMillis();
        adDismissStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getCloseDelay, measured from markAdRewardStart.
     */
    public void markAdCloseStart() {
        long startTime = System.currentTimeMillis();
        adCloseStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getSkipDelay, measured from markAdShowStart.
     */
    public void markAdSkipStart() {
        long startTime = System.currentTimeMillis();
        adSkipStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdRewardStart() {
        long startTime = System.currentTimeMillis();
        adRewardStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSplashStart() {
        long startTime = System.currentTimeMillis();
        splashStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdFinish() {
        long startTime = System.currentTimeMillis();
        adFinish = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(long offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long j = offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public long getAdLoadStart() {
        long startTime = System.currentTimeMillis();
        long j = adLoadStart;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Returns adLoadEnd when it is nonzero, otherwise adShowEnd, which is itself 0 if neither end
     * was marked.
     */
    public long getAdEndTime() {
        long startTime = System.currentTimeMillis();
        if (adLoadEnd != 0) {
            long loadEnd = adLoadEnd;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074654L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadEnd;
        }
        long showEnd = adShowEnd;
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1713165074654L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showEnd;
    }

    /**
     * Example: loadStart 1000, loadEnd 0, showEnd 1500 gives 0 - 1000 = -1000, so the fallback
     * yields 1500 - 1000 = 500; if showEnd is also 0 the result clamps to 0.
     */
    public long getLoadDuration() {
        long startTime = System.currentTimeMillis();
        long loadEnd = adLoadEnd;
        long loadStart = adLoadStart;
        long duration = loadEnd - loadStart;
        // Equal start and end marks also trigger the fallback, because the test is <= 0 rather
        // than < 0.
        if (duration <= 0) {
            duration = adShowEnd - loadStart;
        }
        // Clamping makes a reversed or missing end mark read as 0 instead of a negative duration.
        long max = Math.max(0L, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * A missing start mark is not detected here or in the other pair getters: with adPauseStart
     * still 0 and adPlayStart 50000, the result is the full 50000 ms since boot.
     */
    public long getPauseDuration() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adPlayStart - adPauseStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * A play end marked before the dismiss mark gives 0.
     */
    public long getDismissDuration() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adPlayEnd - adDismissStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public long getFinishDelay() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adFinish - adBackStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public long getCloseDelay() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adCloseStart - adRewardStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * If markSplashStart ran before markAdRetryEnd, the difference is negative and the result is
     * 0.
     */
    public long getRetryDuration() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, splashStart - adRetryEnd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public long getSkipDelay() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adSkipStart - adShowStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Runs from the resume mark to the back end mark, the only getter that reads adBackEnd.
     */
    public long getResumeDuration() {
        long startTime = System.currentTimeMillis();
        long max = Math.max(0L, adBackEnd - adResumeStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }
    
}
