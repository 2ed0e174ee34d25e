/*
 * Limits ad events in a sliding time window. onFailure marks a position/ad key as pending for one
 * event type, onComplete turns a pending key into a timestamp, and shouldRetry returns 6 once the
 * timestamps still inside the window plus the pending keys reach maxCount. The pending set and the
 * timestamp queue are shared by all three callbacks, so a key becomes a timestamp only if
 * onFailure saw it first. Nothing takes effect until configure is given two positive values; until
 * then every callback returns early and shouldRetry returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 广告频控。
 * 在{@link #windowSeconds}秒内，计数达到{@link #maxCount}后拦截。
 */
public class ImpressionLimiter implements EventSink {
    /**
     * 统计窗口的时长（单位：秒）。
     */
    private int windowSeconds = 0;
    /**
     * 每隔{@link #windowSeconds}秒，最大次数。
     */
    private int maxCount = 0;
    // 已记录、尚未完成的请求键
    private Set pendingKeys = new HashSet();
    /**
     * Holds SystemClock.elapsedRealtime values, appended at the tail in onComplete, so they stay
     * in ascending order and trimExpired can stop at the first one still inside the window.
     */
    private LinkedList<Long> eventTimes = new LinkedList<>();
    /**
     * Set only by configure, and true only when both the window and the count are positive.
     */
    private boolean enabled = false;

    /**
     * Joins the position and the ad id with a decoded separator; onFailure and onComplete must
     * build the key the same way for a pending entry to be matched and removed.
     */
    private String buildKey(String position, String adId) {
        long t0 = System.currentTimeMillis();
        String key = position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void trimExpired() {
        long t0 = System.currentTimeMillis();
        Long first = eventTimes.peekFirst();
        // Example: with a 60 s window, entries at 10 000 and 50 000 ms, and now at 75 000 ms, the
        // first entry is 65 000 ms old and is dropped; the second is 25 000 ms old, so the loop
        // stops there.
        while (first != null && SystemClock.elapsedRealtime() - first >= windowSeconds * 1000) {
            eventTimes.poll();
            first = eventTimes.peekFirst();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String position, String adId, String type) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only one event type, a decoded constant, is tracked; any other type is ignored.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because this is a set, a repeated failure for the same key before completion still
        // counts once.
        pendingKeys.add(buildKey(position, adId));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete(String position, String adId, String type, int currentPos, String cacheType) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(position, adId);
        // A completion with no matching pending key records nothing, so completions without an
        // earlier onFailure never count toward the limit.
        if (pendingKeys.remove(key)) {
            eventTimes.offer(SystemClock.elapsedRealtime());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int shouldRetry(String position, String adId, String type, boolean fallbackAttempted, boolean appliesFrequencyRule) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only the ad id equal to the decoded constant is limited; any other id returns 0 without
        // counting.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adId)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A call where a fallback was already attempted is never blocked.
        if (fallbackAttempted) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        trimExpired();
        // Pending keys count alongside timestamps, and trimExpired does not age them out; they
        // leave only through a matching onComplete. Example: with maxCount 3, two timestamps in
        // the window and one pending key give 3, so the call returns 6.
        int currentCount = eventTimes.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(position);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(eventTimes.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (currentCount >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdCoordinator.getInstance().recordEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sb.toString());
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074952L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 6 is the only non-zero result, returned only when the count reaches maxCount.
            return 6;
        }
        // Below the limit the same counts are logged without the extra suffix, and the call
        // returns 0.
        AdCoordinator.getInstance().recordEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), sb.toString());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void configure(int windowSeconds, int maxCount) {
        long t0 = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Zero or negative values disable the limiter. Existing timestamps and pending keys are
        // kept, so reconfiguring does not reset the count.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdCoordinator.getInstance().recordEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(windowSeconds).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(maxCount).append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .append(enabled ? StringDecoder.decode(new byte[]{-56, -124, -79, -46, -95, -101},
                                new byte[]{})
                                : StringDecoder.decode(new byte[]{-56, -67, -126, -34, -90, -103},
                                new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074952L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
