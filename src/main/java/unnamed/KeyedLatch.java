/*
 * Blocks waiters until a set number of distinct integer keys have arrived, and each key counts
 * down the latch at most once however often it is reported. arriveOnce does the check-and-mark
 * under the instance lock, while the await methods rely only on the latch's own thread safety.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray doneKeys;

    /**
     * The count is how many distinct keys are needed, not a bound on key values; a negative count
     * makes the CountDownLatch constructor throw, and zero lets every await return at once.
     */
    public KeyedLatch(final int maxKeyToWait) {
        this.latch = new CountDownLatch(maxKeyToWait);
        this.doneKeys = new SparseBooleanArray();
    }

    /**
     * These helpers are called only from the synchronized arriveOnce, because SparseBooleanArray
     * has no locking of its own.
     */
    private void markDone(int key) {
        final long startTime = System.currentTimeMillis();
        this.doneKeys.put(key, true);

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075066L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A key that was never marked reads as false.
     */
    private boolean isDone(int key) {
        final long startTime = System.currentTimeMillis();
        final boolean r = this.doneKeys.get(key);

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075066L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public synchronized void arriveOnce(int key) {
        final long startTime = System.currentTimeMillis();
        // Example: with a count of 3, arrivals for keys 5, 5 and 7 leave the count at 1, because
        // the repeated 5 is skipped; extra distinct keys past the count do no harm, since
        // countDown at zero does nothing.
        if (!isDone(key)) {
            markDone(key);
            this.latch.countDown();
        }

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075066L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean awaitTimeout(final long timeout, final TimeUnit unit) throws Exception {
        final long startTime = System.currentTimeMillis();
        // Gives false if the time runs out before the count reaches zero.
        final boolean result = this.latch.await(timeout, unit);

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075066L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void await() throws Exception {
        final long startTime = System.currentTimeMillis();
        this.latch.await();

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075066L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
