/*
 * Keeps a clock anchored to a base time given to setBaseTime, advanced by the monotonic
 * elapsedRealtime so later wall-clock changes do not shift it. Until setBaseTime runs,
 * getSyncedTime returns the device time. isSameTimeSlot compares two epoch times by a day that
 * rolls over at 16:00.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtil {

    /**
     * One day is 86,400,000 ms and one hour, below, is 3,600,000 ms.
     */
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE marks "not set"; setBaseTime assigns both bases together, and
     * getSyncedTime checks both.
     */
    private static long wallBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    public static void setBaseTime(long time) {
        long start = System.currentTimeMillis();
        wallBase = time;
        // Records the monotonic reading at the moment of the base, so later differences measure
        // real elapsed time.
        elapsedBase = SystemClock.elapsedRealtime();
        long used = System.currentTimeMillis() - start;
        if (used > 1713165074674L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Times from 16:00 on count towards the following day.
    public static boolean isSameTimeSlot(long a, long b) {
        long start = System.currentTimeMillis();
        // Day boundaries come from epoch division, so they fall at midnight UTC with no time zone
        // applied.
        long dayA = (a / dayMillis) * dayMillis;
        long dayB = (b / dayMillis) * dayMillis;
        // Example: a is day 1 plus 17 h, so its hour is 17 and its slot is day 2; b is day 2 plus
        // 3 h, so its slot is also day 2, and they match.
        long slotA = dayA + ((a % dayMillis) / hourMillis >= 16 ? dayMillis : 0);
        long slotB = dayB + ((b % dayMillis) / hourMillis >= 16 ? dayMillis : 0);
        boolean same = slotA == slotB;
        long used = System.currentTimeMillis() - start;
        if (used > 1713165074674L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    public static long getSyncedTime() {
        long start = System.currentTimeMillis();
        if (wallBase == Integer.MIN_VALUE || elapsedBase == Integer.MIN_VALUE) {
            long now = System.currentTimeMillis();
            long used = System.currentTimeMillis() - start;
            if (used > 1713165074674L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return now;
        }
        // Example: base 1,000,000, elapsedBase 500, current elapsed 2,500 gives 1,002,000.
        long time = wallBase + (SystemClock.elapsedRealtime() - elapsedBase);
        long used = System.currentTimeMillis() - start;
        if (used > 1713165074674L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }
}
