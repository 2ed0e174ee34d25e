/*
 * Counts ad loads whose loader reports priority 4 or 6 and keeps the running total in an MMKV
 * store; the field is seeded from the store when an instance is built. Each counted load
 * increments the total under a write lock, logs the ad id and new total, hands the total to the
 * callback as a string, then writes it to the store. Other priorities, a null loader and the
 * callback-only overload leave both the count and the callback untouched.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter2 implements AdPriceLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Write lock serialises the increment together with the callback and the store write; the
     * shown code never takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read once at construction, defaulting to 0 when the store has nothing saved.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void load(AdLoader adLoader, AdPriceLoader.Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // A null loader returns early, so the callback is never called.
        if (adLoader == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int aDPriority = adLoader.getPriority();
        // Any priority other than 4 or 6 skips counting and also leaves the callback uncalled.
        if (aDPriority == 6 || aDPriority == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                String adId = adLoader.getAdId();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The callback runs while the write lock is held; the lock is reentrant, so a
                // callback that calls load again on the same thread does not deadlock, but other
                // threads wait until it returns.
                callback2.onResult(String.valueOf(this.count));
                this.store.encode(countKey, this.count);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1713165075052L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();
        }
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1713165075052L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdPriceLoader.Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override 
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
    
}
