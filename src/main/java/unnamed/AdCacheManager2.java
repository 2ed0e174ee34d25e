/*
 * Adapts the inherited LoaderCache operations to the AdCacheApi interface. Most methods forward to
 * one LoaderCache call (findLoader, addLoader, clearKey, removeLoader, getLoaders, getLoadersCopy,
 * countLoaders, obtainLoader, obtainLoaderPair) and wrap it in a wall-clock timing check. The
 * loader-building methods turn their arguments into an AdRequest2 with the close button enabled
 * before asking the cache for a loader. addFromSource holds the only real logic: it takes another
 * strategy's loader set for a key, can move high-priced loaders into the shared default cache, and
 * stores the rest under the key. Some calls chain inside the class: cacheLoader goes through
 * storeLoader to addLoader, and getAdLoader goes through buildLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager2 extends LoaderCache implements AdCacheApi {
    public AdCacheManager2() {
        // Extends the inherited tag with the StringDecoder result; addFromSource passes this tag
        // to each of its log calls.
        this.tag = this.tag + StringDecoder.decode(new byte[0], new byte[0]);
    }

    public AdCacheManager2(String key) {
        super(key);
    }

    public AdCacheManager2(String key, boolean disabled) {
        super(key);
        // Sets the inherited disabled flag only after the superclass constructor has run, so that
        // constructor cannot overwrite it.
        this.disabled = disabled;
    }

    @Override
    public AdLoader getAdLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through this class's buildLoader with no replacement loader and both flags false,
        // so the request has test mode and preload disabled.
        AdLoader buildLoader = buildLoader(key, null, false, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only when they exceed this constant; the same check
        // wraps every method below except getAdCount.
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildLoader;
    }

    @Override
    public AdLoader getLoader(String key, String sourceName, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // Key, source name and index are passed unchanged to findLoader, and its result is
        // returned as is.
        AdLoader adLoaderAt = findLoader(key, sourceName, index);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderAt;
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Routes through this class's storeLoader rather than calling addLoader directly, so the
        // add is timed twice, once here and once inside storeLoader.
        storeLoader(key, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void addFromSource(String key, AdStrategy source) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<PrioritizedAdLoader> loaders = source.getSet(key);
        // A null or empty source set is only logged; nothing is stored and storeLoaders is not
        // called.
        if (loaders == null || loaders.isEmpty()) {
            LogUtil.info(this.tag, StringDecoder.decode(new byte[0], new byte[0]) + key + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            // Collects the loaders to exclude from this key: invalid ones and ones moved to the
            // shared cache. It stays empty when the global switch is off or no price ratio is set,
            // and it is handed to storeLoaders either way.
            HashSet<PrioritizedAdLoader> hashSet = new HashSet<>();
            if (AdPositionManager.isGlobalSwitchOn()) {
                Double threshold = AdPositionManager.getPriceRatio();
                if (threshold != null) {
                    double doubleValue = threshold.doubleValue();
                    LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[0], new byte[0]) + doubleValue);
                    // Loaders priced at or above the threshold move to the shared cache and leave this set
                    for (PrioritizedAdLoader prioritizedAdLoader : loaders) {
                        AdLoader adLoader = prioritizedAdLoader.loader;
                        // Invalid loaders are excluded without checking their price.
                        if (!adLoader.isValid()) {
                            hashSet.add(prioritizedAdLoader);
                        } else {
                            String positionId = adLoader.getPositionId();
                            // With a ratio of 1.5, a loader with ecpm 2.0 or exactly 1.5 is cached
                            // in the default config under its position id and excluded here; one
                            // with ecpm 1.0 stays in the set; one with no ecpm is only logged and
                            // also stays.
                            if (adLoader.hasEcpm() && adLoader.getEcpm() >= doubleValue) {
                                LogUtil.debugSegmented(this.tag, adLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + doubleValue);
                                // String.valueOf turns a null position id into the text "null"
                                // rather than throwing, so such loaders all share that key in the
                                // default cache.
                                LoaderCache.getDefaultConfig().cacheLoader(String.valueOf(positionId), prioritizedAdLoader.loader);
                                hashSet.add(prioritizedAdLoader);
                            } else if (!adLoader.hasEcpm()) {
                                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    }
                    // removeAll returns false when the set did not change; in that case each
                    // collected loader is removed one by one as a second attempt.
                    if (!hashSet.isEmpty() && !loaders.removeAll(hashSet)) {
                        for (PrioritizedAdLoader remove : hashSet) {
                            loaders.remove(remove);
                        }
                    }
                    LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[0], new byte[0]) + loaders.size() + StringDecoder.decode(new byte[0], new byte[0]));
                } else {
                    LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[0], new byte[0]));
            }
            // Stores the remaining set together with the excluded set; when filtering was skipped
            // the excluded set is empty and the source set is passed on as received.
            storeLoaders(key, loaders, hashSet);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasLoaderFiltered = hasLoaderFiltered(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hasLoaderFiltered;
    }

    @Override
    public void removeExpired(ConcurrentSkipListSet<PrioritizedAdLoader> concurrentSkipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        super.removeExpired(concurrentSkipListSet);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void removeLoaders(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        clearKey(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void removeCachedLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(key, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoader(key, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String key, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<PrioritizedAdLoader> loaders = getLoaders(key, ready);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaders;
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<? extends SortedSet<PrioritizedAdLoader>> allSets = super.getAllSets();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return allSets;
    }

    @Override
    public Set<PrioritizedAdLoader> getSet(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // addFromSource calls getSet on its source strategy, so when that source is an
        // AdCacheManager2 the filtering there works on this getLoadersCopy result.
        Set<PrioritizedAdLoader> loadersCopy = getLoadersCopy(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loadersCopy;
    }

    @Override
    public AdLoader buildLoader(String key, @Nullable AdLoader replace, boolean validOnly, boolean keep) {
        long currentTimeMillis = System.currentTimeMillis();
        // validOnly is passed to setTestMode and keep to setPreloadEnabled; replace becomes the
        // request's loader and may be null.
        AdLoader obtainLoader = obtainLoader(AdRequest2.AdRequestBuilder.create(key).setShowCloseButton(true).setLoader(replace).setTestMode(validOnly).setPreloadEnabled(keep).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obtainLoader;
    }

    @Override
    public AdLoader createLoader(String key, boolean keep) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the same request as buildLoader with replace null and validOnly false, leaving
        // only the preload flag to the caller.
        AdLoader obtainLoader = obtainLoader(AdRequest2.AdRequestBuilder.create(key).setShowCloseButton(true).setLoader(null).setTestMode(false).setPreloadEnabled(keep).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obtainLoader;
    }

    @Override
    public AdLoader[] buildLoaders(String key, @Nullable AdLoader replace, boolean validOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the single-loader builders, this also sets scene id and ad tag to null and always
        // enables preload, then asks obtainLoaderPair for an array of loaders.
        AdLoader[] obtainLoaderPair = obtainLoaderPair(AdRequest2.AdRequestBuilder.create(key).setShowCloseButton(true).setSceneId(null).setAdTag(null).setLoader(replace).setTestMode(validOnly).setPreloadEnabled(true).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074999L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obtainLoaderPair;
    }

    @Override
    public int getAdCount(String key, boolean ready) {
        // The only method here without a timing check; it returns countLoaders directly.
        return countLoaders(key, ready);
    }
}
