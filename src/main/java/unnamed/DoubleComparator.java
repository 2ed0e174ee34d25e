/*
 * Compares two doubles so that larger values come first, with timing around the comparison that
 * prints only past a fixed threshold.
 */
package unnamed;

public class DoubleComparator {

    // Orders larger values first: -1 when the first value is larger, 0 when equal, 1 otherwise.
    public int compare2(double v1, double v2) {
        long start = System.currentTimeMillis();
        // Starts at 1 so that any pair that is neither equal nor v1 > v2 falls through to 1. With
        // NaN both tests fail, so compare2(NaN, 1.0) and compare2(1.0, NaN) both return 1.
        int result = 1;
        if (v1 == v2) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (v1 > v2) {
            result = -1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
