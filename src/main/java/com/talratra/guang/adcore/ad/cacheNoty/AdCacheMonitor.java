package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.HashMap;

import unnamed.AdCacheListener;
import unnamed.AdCacheLoader;
import unnamed.HandlerUtils;
import unnamed.PrioritizedAdLoader;

/**
 * Watches the ad caches for loaded high-price ads that were not shown, while the global config turns the
 * recycling on (CacheMonitorController): once registered and started it refreshes AdCacheLoader's pool of
 * recyclable ads every minute on the background thread and logs what it holds. Nothing in the project says
 * more of its work, so it does no more than that.
 */
public class AdCacheMonitor implements AdCacheListener {
    private static final long REFRESH_INTERVAL = AdCacheLoader.MILLIS_PER_MINUTE;

    private volatile AdCacheLoader cacheLoader;
    private volatile boolean started;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            AdCacheLoader loader = cacheLoader;
            if (!started || loader == null) {
                return;
            }
            loader.refreshCache();
            HandlerUtils.postBackgroundDelayed(this, REFRESH_INTERVAL);
        }
    };

    public void register() {
        if (cacheLoader == null) {
            cacheLoader = new AdCacheLoader(this);
        }
    }

    public void unregister() {
        cacheLoader = null;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        HandlerUtils.postBackgroundDelayed(refreshTask, 0);
    }

    public void stop() {
        started = false;
        HandlerUtils.cancelBackground(refreshTask);
    }

    @Override
    public void onCacheRefreshed(HashMap<Integer, PrioritizedAdLoader> cache) {
        AdCacheLoader.logCacheSnapshot(cache);
    }
}
