/*
 * Keeps a capped set of ad loaders for one channel as an AdChannel, backed by a HashSet and a
 * read-write lock. add refuses a loader once size reaches limit; otherwise it asks for the loader
 * to be marked cached on the UI thread and stores it under the write lock. remove drops the exact
 * instance or, failing that, the first loader with equal source name and cache key. count reads
 * the size under the read lock, while size and canLoad read it without locking. limit starts at
 * zero, so add and canLoad refuse every loader until setLimit or a direct assignment raises it.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements AdChannel {

    /**
     * Membership follows AdLoader's equals and hashCode, so a loader already present is not stored
     * twice, yet add still returns true for it.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Compared with >= in add and < in canLoad, so a limit of 3 admits loaders until the set holds
     * 3.
     */
    public int limit; // 最大数量
    /**
     * Filled lazily by logLoader from the first loader it logs, then reused for every later
     * message.
     */
    public String logTag;
    /**
     * Writes in add and remove take the write lock and count takes the read lock; size and
     * removeMatching take none themselves.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void setLimit(int num) {
        long startTime = System.currentTimeMillis();
        this.limit = num;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713165075016L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean add(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //check if limit has achieved
        int size = size();
        // With limit 2 and two loaders held, 2 >= 2 rejects the call before markCached is
        // requested or the set is touched.
        if (size >= limit) {
            logLoader(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165075016L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cached mark is requested before the insert, so it is asked for even if the insert
        // below throws.
        HandlerUtils.runOnUi(loader::markCached);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165075016L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        // The logged size is the count read before this insert, one less than the new size.
        logLoader(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713165075016L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void remove(AdLoader loader, boolean destroy) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Falls back to matching by source name and cache key only when the exact instance is
            // absent; this still runs under the write lock.
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165075016L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int count() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165075016L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        // The loader argument is ignored; only the current size against limit decides.
        return size() < limit;
    }

    public int size() {
        long startTime = System.currentTimeMillis();
        int size = loaders.size();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713165075016L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void logLoader(AdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        // Once set, the tag keeps the first loader's position id even when later loaders have
        // different ones.
        if (TextUtils.isEmpty(logTag)) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
        }
        LogUtil.debugSegmented(logTag, msg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713165075016L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes the first loader with the same name and key when the instance itself is not in the set
    private void removeMatching(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iter = loaders.iterator();
        while (iter.hasNext()) {
            AdLoader ad = iter.next();
            if (ad.getSourceName().equals(loader.getSourceName()) && ad.getCacheKey().equals(loader.getCacheKey())) {
                iter.remove();
                // Stops after the first match, so only one of several equal-keyed loaders is
                // removed per call.
                break;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713165075016L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
