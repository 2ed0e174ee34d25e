/*
 * Keeps a process-wide cache of ad loaders keyed by position text and fills it ahead of use.
 * Callers get the single instance through getInstance and call preload or load. doLoad skips
 * positions that are cached and unexpired or already loading, queues them when five loads are
 * running, and otherwise starts an AdSlot3 whose listener stores the finished loader with its load
 * time. Each load outcome, success or failure, releases the position from activeRequests, drains
 * waitingQueue into free slots and may run cleanupExpired, which reloads stale entries once
 * nothing is loading or waiting. Consumers read entries with getLoader or take them with
 * pollLoader, and any entry older than cacheTimeoutMillis counts as absent.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton: the constructor is private, so getInstance is the only way to obtain the manager.
 */
public class AdPreloadManager {
    /**
     * Volatile so the double-checked read in getInstance never sees a reference to a partly built
     * manager.
     */
    private volatile static AdPreloadManager instance;

    /**
     * Finished loaders keyed by position text. ConcurrentHashMap rejects null values, so a present
     * key always maps to a loader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Wall-clock time in ms of the last successful load per key. Entries are only put, never
     * removed here, so a key missing from loaders is treated as absent whatever time remains.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Positions currently loading, a plain HashSet guarded by lock for add, remove and iteration.
     * Membership is judged by getText, so two holders with the same text count as one position.
     */
    private volatile Set<StringHolder> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Cap on loads in flight; beyond it doLoad puts positions on waitingQueue.
     */
    private static final int MAX_CONCURRENT_LOADS = 5;

    /**
     * Starts at 0, so the first call that passes the idle checks in cleanupExpired always runs a
     * pass.
     */
    private volatile long lastCleanupTime;

    /**
     * FIFO of positions waiting for a free load slot; unbounded, with no duplicate check.
     */
    private Queue<StringHolder> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * Static and read on every expiry check. The default is 45 minutes, which is 2,700,000 ms.
     */
    private static long cacheTimeoutMillis =
            TimeUnit.MINUTES.toMillis(45L);

    private static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdPreloadManager() {
    }

    /**
     * Linear scan under the read lock comparing text, not holder identity, so a new holder for a
     * position already loading is still found.
     */
    private boolean isRequestActive(StringHolder positionKey) {
        long mozilla = System.currentTimeMillis();
        lock.readLock().lock();
        boolean flag = false;
        try {
            Iterator<StringHolder> iterator = activeRequests.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                if (!iterator.next().getText().equals(positionKey.getText()))
                    continue;
                flag = true;
                break;

            } while (true);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
        return flag;
    }

    /**
     * Matches are collected first and removed after the loop, because removing from a HashSet
     * inside its for-each loop would throw ConcurrentModificationException. Every holder with the
     * key's text is removed, not just the first.
     */
    private void removeActiveByKey(String key) {
        long mozilla = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<StringHolder> toRemove = new ArrayList<>();
            for (StringHolder posKey : activeRequests) {
                if (posKey.getText().equals(key)) {
                    toRemove.add(posKey);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
    }

    private void addActiveRequest(StringHolder positionKey) {
        long mozilla = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(positionKey);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
    }

    /**
     * A key with no recorded time is expired. Example with the default 2,700,000 ms: an entry
     * loaded at t=1,000,000 is fresh at 3,699,999 and expired from 3,700,000 on. With a timeout of
     * zero, every stored entry is expired at once.
     */
    private boolean isExpired(String key) {
        long mozilla = System.currentTimeMillis();
        Long time = loadTimes.get(key);
        boolean flag = time == null || System.currentTimeMillis() - time.longValue() >= cacheTimeoutMillis;
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return flag;
    }

    // The argument is given in minutes.
    public void setCacheTimeoutMillis(int mins) {
        long mozilla = System.currentTimeMillis();
        // Example: 30 gives 1,800,000 ms. Since the field is static and read on each check, the
        // new value also changes the freshness of entries already cached.
        cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(mins);
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * A pass runs only when at least cacheTimeoutMillis has passed since the last one, no load is
     * active and the queue is empty, so it never adds reloads while other loads are running or
     * waiting.
     */
    private void cleanupExpired() {
        long mozilla = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - lastCleanupTime < cacheTimeoutMillis ||
                activeRequests.size() != 0 ||
                waitingQueue.size() != 0) {
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        } else {
            LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before the loop. The reloads started below call runCleanup again when they
            // finish, and those calls stop at the time check instead of starting another pass,
            // unless the timeout is zero.
            lastCleanupTime = now;
            // Reload every cached entry that is missing or expired
            for (String key : loaders.keySet()) {
                // The null test covers a key removed by another thread after the weakly consistent
                // keySet iteration reached it.
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity activity = AppBootstrap.getTopActivity();
                    if (activity != null) {
                        AdLoader adLoader = loaders.get(key);
                        if (adLoader != null) {
                            // The key is rebuilt from the stored loader's getPositionId, not from
                            // the map key. The stale loader stays in the map until a successful
                            // reload overwrites it, and getLoader returns null for it meanwhile.
                            load(activity, new StringHolder(adLoader.getPositionId()));
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
    }

    /**
     * Without a top activity the queue is left untouched until the next trigger. Entries with
     * empty text are dropped without loading.
     */
    private void loadFromQueue() {
        long mozilla = System.currentTimeMillis();
        Activity activity = AppBootstrap.getTopActivity();
        if (activity != null) {
            // a polled position already cached or loading starts nothing: poll on while a load slot is free
            StringHolder pos;
            // The size is re-read on each pass because load can add to activeRequests.
            while (activeRequests.size() < MAX_CONCURRENT_LOADS && (pos = waitingQueue.poll()) != null) {
                if (!TextUtils.isEmpty(pos.getText())) {
                    load(activity, pos);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Double-checked locking: the second null test inside the class lock stops two racing threads
     * from each creating a manager. The catch only rethrows.
     */
    public static AdPreloadManager getInstance() {
        long mozilla = System.currentTimeMillis();
        AdPreloadManager adPreloadManager;
        if (instance == null) {
            try {
                synchronized (AdPreloadManager.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - mozilla;
                if (elapsed > 1713165074816L) {
                    System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                throw e;
            }
        }
        adPreloadManager = instance;
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return adPreloadManager;
    }

    /**
     * Returns the cached loader only while it is fresh and leaves it in the map, so repeated calls
     * return the same instance. A stale entry yields null but is not removed.
     */
    public AdLoader getLoader(String text) {
        AdLoader adLoader;
        long mozilla = System.currentTimeMillis();
        adLoader = loaders.get(text);
        if (adLoader != null && !isExpired(text)) {
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return adLoader;
        }
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        adLoader = null;
        return adLoader;
    }

    /**
     * Null text yields null. Otherwise the fresh loader is removed from loaders, so the next
     * doLoad for this key finds nothing cached and loads again.
     */
    public AdLoader pollLoader(String text) {
        long mozilla = System.currentTimeMillis();
        if (null == text) {
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
        // Goes through getLoader, so an expired entry is left in the map and null is returned.
        if (getLoader(text) != null) {
            AdLoader adLoader = loaders.remove(text);
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return adLoader;
        } else {
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }
    }

    /**
     * Compares by identity (==), so the entry is removed only if the given instance is still the
     * one stored. A loader that onAdLoaded stored later under the same key is kept.
     */
    public void removeLoader(String key, AdLoader adLoader) {
        long mozilla = System.currentTimeMillis();
        if (loaders.get(key) == adLoader) {
            loaders.remove(key);
        }
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * A null or empty list does nothing. Each string goes through load, so once the five-load cap
     * is reached the remaining positions are queued.
     */
    public void preload(Activity activity, List<String> list) {
        long mozilla = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                load(activity, new StringHolder(s));
            }
        }
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * No duplicate check. A position queued twice is polled twice, and the second poll starts
     * nothing because doLoad finds it cached or loading.
     */
    private void enqueue(StringHolder positionKey) {
        long mozilla = System.currentTimeMillis();
        waitingQueue.add(positionKey);
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Passes false as the flag, which doLoad copies into SlotState.setLoaded.
     */
    public void load(Activity activity, StringHolder posKey) {
        long mozilla = System.currentTimeMillis();
        doLoad(activity, posKey, false);
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Branches are tried in order: invalid activity, fresh cache hit, already loading, cap
     * reached, start load. Example: with five loads active, a new uncached key is enqueued, while
     * a key already loading is ignored and never queued, because the active check comes before the
     * cap check.
     */
    public void doLoad(Activity activity, final StringHolder positionKey, boolean flag) {
        long mozilla = System.currentTimeMillis();
        // With no usable activity the position is neither loaded nor queued; it is dropped after
        // the warning.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - mozilla;
            if (elapsed > 1713165074816L) {
                System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        } else {
            final String keyId = positionKey.getText();
            // A present but expired entry falls through to a reload. The old loader stays stored
            // until a successful load overwrites it.
            if (loaders.get(keyId) != null &&
                    !isExpired(keyId)) {
                LogUtil.verbose(LOG_TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                long elapsed = System.currentTimeMillis() - mozilla;
                if (elapsed > 1713165074816L) {
                    System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            } else if (isRequestActive(positionKey)) {
                LogUtil.verbose(LOG_TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                long elapsed = System.currentTimeMillis() - mozilla;
                if (elapsed > 1713165074816L) {
                    System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            } else if (activeRequests.size() >= MAX_CONCURRENT_LOADS) {
                enqueue(positionKey);
                LogUtil.verbose(LOG_TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                long elapsed = System.currentTimeMillis() - mozilla;
                if (elapsed > 1713165074816L) {
                    System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            } else {
                LogUtil.verbose(LOG_TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                // The slot state starts paused, and its loaded flag comes from the caller's flag.
                SlotState slotState = new SlotState();
                slotState.setPaused(true);
                slotState.setLoaded(flag);
                final AdSlot3 slot = new AdSlot3(activity, positionKey, slotState);
                // The anonymous listener reaches private state through the static bridges below,
                // each called with the enclosing manager.
                slot.setAdListener(new AdTimingListener2() {
                    @Override
                    public void onAdLoaded() {
                        long mozilla = System.currentTimeMillis();
                        // The map stores the current loader's getLoadedLoader result. Writing the
                        // new time restarts the expiry window for this key.
                        AdLoader adLoader = slot.getCurrentLoader();
                        if (null != adLoader) {
                            AdPreloadManager.getLoaders(AdPreloadManager.this).put(keyId, adLoader.getLoadedLoader());
                            AdPreloadManager.getLoadTimes(AdPreloadManager.this).put(keyId, System.currentTimeMillis());
                            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                            // The slot is released before the queue is drained, so loadFromQueue
                            // sees the free slot. Cleanup runs last because it needs both the
                            // active set and the queue to be empty.
                            AdPreloadManager.removeLoadingFor(AdPreloadManager.this, keyId);
                            AdPreloadManager.triggerQueueLoad(AdPreloadManager.this);
                            AdPreloadManager.runCleanup(AdPreloadManager.this);
                        }
                        long elapsed = System.currentTimeMillis() - mozilla;
                        if (elapsed > 1713165074816L) {
                            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        long mozilla = System.currentTimeMillis();
                        // A failure stores nothing, so any older loader cached under this key
                        // stays as it was.
                        AdPreloadManager.removeLoadingFor(AdPreloadManager.this, keyId);
                        AdPreloadManager.triggerQueueLoad(AdPreloadManager.this);
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyId).toString());
                        AdPreloadManager.runCleanup(AdPreloadManager.this);
                        long elapsed = System.currentTimeMillis() - mozilla;
                        if (elapsed > 1713165074816L) {
                            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                });
                // The position is added before beginLoad, so a listener call made during beginLoad
                // finds the entry to remove. In the reverse order the key would stay marked
                // active, blocking that position and holding a load slot.
                addActiveRequest(positionKey);
                slot.beginLoad();
                long elapsed = System.currentTimeMillis() - mozilla;
                if (elapsed > 1713165074816L) {
                    System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            }
        }
    }


    /**
     * Static bridge the listener uses to release a position from activeRequests.
     */
    public static void removeLoadingFor(AdPreloadManager preloadManager, String keyId) {
        long mozilla = System.currentTimeMillis();
        preloadManager.removeActiveByKey(keyId);
        long elapsed = System.currentTimeMillis() - mozilla;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Static bridge the listener uses to start queued loads in freed slots.
     */
    public static void triggerQueueLoad(AdPreloadManager preloadManager) {
        long mobila = System.currentTimeMillis();
        preloadManager.loadFromQueue();
        long elapsed = System.currentTimeMillis() - mobila;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Static bridge the listener uses to run an expiry pass after each load outcome.
     */
    public static void runCleanup(AdPreloadManager preloadManager) {
        long mobila = System.currentTimeMillis();
        preloadManager.cleanupExpired();
        long elapsed = System.currentTimeMillis() - mobila;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Returns the live map as a raw type, so the listener's put writes straight into the cache.
     */
    public static ConcurrentMap getLoaders(AdPreloadManager preloadManager) {
        long mobila = System.currentTimeMillis();
        ConcurrentMap concurrentMap = preloadManager.loaders;
        long elapsed = System.currentTimeMillis() - mobila;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return concurrentMap;
    }

    /**
     * Returns the live load-time map, which the listener updates on each successful load.
     */
    public static ConcurrentMap getLoadTimes(AdPreloadManager preloadManager) {
        long mobila = System.currentTimeMillis();
        ConcurrentMap concurrentMap = preloadManager.loadTimes;
        long elapsed = System.currentTimeMillis() - mobila;
        if (elapsed > 1713165074816L) {
            System.out.println((new StringBuilder()).append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return concurrentMap;
    }

}
