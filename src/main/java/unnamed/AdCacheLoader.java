/*
 * Picks one cached ad loader per ad type from two loader caches and hands the result either to a
 * per-type lookup or to a refresh listener. Each fetch asks the secondary cache and then the
 * primary cache for candidates. Every candidate must pass a filter chain that checks cache age, an
 * eCPM threshold and whether the loader has been used. The composite source then merges the two
 * maps by highest eCPM and, on a refresh, drops entries flagged as expired. Loads and refreshes
 * are meant for a worker thread, while load callbacks are posted to the UI thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * loader 缓存管理类
 */
public class AdCacheLoader {

    /**
     * Time units for turning a cache time given in minutes into milliseconds; MILLIS_PER_MINUTE is
     * 60 * 1000 = 60000.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    /**
     * Minutes used by ExpiryFilter when no request-frequency config is available.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built once in the constructor and shared by every fetch; its checks run from the innermost
     * ExpiryFilter outward.
     */
    private final AdFilter filter;
    /**
     * The secondary cache is consulted before the primary one, which sets the merge order when two
     * entries tie on eCPM.
     */
    private final AdSource sourceChain;
    /**
     * May be null, in which case refreshCache still runs the fetch but reports nothing.
     */
    private final AdCacheListener listener;

    public AdCacheLoader(AdCacheListener c) {
        this.listener = c;
        // StatusFilter wraps ThresholdFilter, which wraps ExpiryFilter. Each accept first calls
        // its next filter and runs its own check only if that returned true. So the expiry check
        // runs first, and any rejection skips every check outside it.
        filter = new StatusFilter(new ThresholdFilter(new ExpiryFilter(null)));
        // CompositeAdSource queries its sources in the order given here: secondary first, then
        // primary.
        sourceChain = new CompositeAdSource(new SecondaryCacheSource(), new PrimaryCacheSource());
    }

    /**
     * Receives the merged map from CompositeAdSource.fetch as a raw HashMap and delegates the
     * per-entry logging to logEntries.
     */
    public static void logCacheSnapshot(HashMap cacheMap) {
        long start = System.currentTimeMillis();
        logEntries(cacheMap);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line per entry with a kind label, key, position id, source name and eCPM.
     * Entries whose wrapper or loader is null are skipped, and an empty map yields a single line
     * instead.
     */
    private static void logEntries(HashMap<Integer, PrioritizedAdLoader> localMap) {
        long start = System.currentTimeMillis();
        if (localMap.size() > 0) {
            for (Integer key : localMap.keySet()) {
                PrioritizedAdLoader prioLoader = localMap.get(key);
                AdLoader loader = (prioLoader != null) ? prioLoader.loader : null;
                if (loader != null) {
                    String type;
                    // The kind label is chosen by isBidding first, then isServerBidding, then the
                    // remaining case, so a loader reporting both gets the first label.
                    if (loader.isBidding()) {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (loader.isServerBidding()) {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }

        } else {
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the cached loader for one ad type; fetch is called with false, so entries flagged
     * expired are not removed here. The callback always runs on the UI thread. It receives null
     * when no loader of that type passed the filters, otherwise an AdInfo3 built from the loader's
     * ad type, eCPM and remaining cache time.
     */
    @WorkerThread
    public void loadAd(final int type, final LoadCallback3 callback) {
        long start = System.currentTimeMillis();
        // The filter chain runs inside this fetch, so any type present in the map has passed the
        // expiry, threshold and status checks.
        HashMap<Integer, PrioritizedAdLoader> localMap = sourceChain.fetch(filter, false);
        final PrioritizedAdLoader pad = localMap.get(type);
        if (pad == null) {
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerUtils.runOnUi(() -> {
                long uiStart = System.currentTimeMillis();
                callback.onAdLoaded(null);
                long uiTime = System.currentTimeMillis() - uiStart;
                if (uiTime > 1713165074823L) {
                    System.out.println(uiTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // pad is final so the lambda can capture it; the ad type, eCPM and remaining time are
            // read when the UI thread runs the lambda, not when it is posted.
            HandlerUtils.runOnUi(() -> {
                long uiStart = System.currentTimeMillis();
                callback.onAdLoaded(new AdInfo3(pad.loader.getAdType(), pad.loader.getEcpm(), pad.getRemainingMillis()));
                long uiTime = System.currentTimeMillis() - uiStart;
                if (uiTime > 1713165074823L) {
                    System.out.println(uiTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches with the expired flag set, so entries flagged as expired during the merge are
     * removed before the listener sees the map.
     */
    @WorkerThread
    public void refreshCache() {
        long start = System.currentTimeMillis();
        HashMap<Integer, PrioritizedAdLoader> localMap = sourceChain.fetch(filter, true);
        if (listener != null) {
            // Guarantees the listener an empty map rather than null; the composite fetch itself
            // returns a new map on each call.
            if (localMap == null) {
                localMap = new HashMap<>();
            }
            listener.onCacheRefreshed(localMap);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713165074823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a map from ad type to the chosen loader wrapper. The flag lets an expired candidate
     * replace an earlier one and, in the composite, has flagged entries dropped afterwards.
     */
    public interface AdSource {
        HashMap<Integer, PrioritizedAdLoader> fetch(AdFilter filter, boolean clearExpired);
    }

    /**
     * Returns true when a cached loader wrapper may be offered to callers.
     */
    public interface AdFilter {
        boolean accept(PrioritizedAdLoader wrapper);
    }

    public static final class PrimaryCacheSource implements AdSource {
        private PrimaryCacheSource() {}

        /**
         * Reads every sorted set of the default-config loader cache and keeps at most one accepted
         * wrapper per ad type. In each set, only the first wrapper the filter accepts is
         * considered. It is stored if its type is not yet in the map, or in every case when
         * presetExpired is true and the wrapper is already expired. An empty cache gives an empty
         * map.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> fetch(AdFilter filter, boolean presetExpired) {
            long start = System.currentTimeMillis();
            Collection<? extends SortedSet<PrioritizedAdLoader>> loaderSets = LoaderCache.getDefaultConfig().getAllSets();
            if (loaderSets.size() == 0) {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedAdLoader> map = new HashMap<>();
            for (SortedSet<PrioritizedAdLoader> localSet : loaderSets) {
                for (PrioritizedAdLoader localWrapper : localSet) {
                    if (filter.accept(localWrapper)) {
                        AdLoader localLoader = localWrapper.loader;
                        int type = localLoader.getAdType();
                        // Example: two sets both yield a type-3 winner. The first set's winner is
                        // kept unless the second one is expired under presetExpired, in which case
                        // it overwrites the first.
                        if (presetExpired && localWrapper.getExpired()) {
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(type, localWrapper);
                            break;
                        }
                        PrioritizedAdLoader prioAd = map.get(type);
                        if (prioAd == null) {
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm());
                            map.put(type, localWrapper);
                        }
                        // Leaves the set at its first accepted wrapper whether or not it was
                        // stored, so wrappers later in the same set's order are never examined.
                        break;
                    }
                }
            }
            // Logs the final choice for each type, or a single line when nothing was kept.
            if (map.size() > 0) {
                for (Integer key : map.keySet()) {
                    PrioritizedAdLoader prioLoader = map.get(key);
                    AdLoader loader = (prioLoader != null) ? prioLoader.loader : null;
                    if (loader != null) {
                        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1713165074822L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    public static final class SecondaryCacheSource implements AdSource {
        private SecondaryCacheSource() {}

        /**
         * Applies the same selection rule as PrimaryCacheSource to the default-log-sink loader
         * cache; CompositeAdSource merges its results first.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> fetch(AdFilter filter, boolean presetExpired) {
            long start = System.currentTimeMillis();
            Collection<? extends SortedSet<PrioritizedAdLoader>> loaderSets = LoaderCache.getDefaultLogSink().getAllSets();
            if (loaderSets.size() == 0) {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedAdLoader> map = new HashMap<>();
            for (SortedSet<PrioritizedAdLoader> loaderSet : loaderSets) {
                for (PrioritizedAdLoader adLoader : loaderSet) {
                    if (filter.accept(adLoader)) {
                        AdLoader loader = adLoader.loader;
                        int type = loader.getAdType();
                        if (presetExpired && adLoader.getExpired()) {
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(type, adLoader);
                            break;
                        }
                        PrioritizedAdLoader prioAd = map.get(type);
                        if (prioAd == null) {
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            map.put(type, adLoader);
                        }
                        break;
                    }
                }
            }

            if (map.size() > 0) {
                for (Integer key : map.keySet()) {
                    PrioritizedAdLoader prioLoader = map.get(key);
                    AdLoader loader = (prioLoader != null) ? prioLoader.loader : null;
                    if (loader != null) {
                        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1713165074821L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Combines the maps of several sources into one new map, keeping the higher-eCPM loader for
     * each ad type.
     */
    public static final class CompositeAdSource implements AdSource {
        private final List<AdSource> sources;

        /**
         * Sources are kept in constructor order, which is the order in which fetch queries them.
         */
        private CompositeAdSource(AdSource... adSources) {
            sources = Arrays.asList(adSources);
        }

        /**
         * Removes every entry whose wrapper reports expired and logs each removal with the same
         * kind label as logEntries. Keys are collected in a first pass and removed afterwards,
         * because changing the map while iterating its entry set would throw
         * ConcurrentModificationException. Null or empty maps are left untouched.
         */
        private void removeExpired(HashMap<Integer, PrioritizedAdLoader> localMap) {
            long start = System.currentTimeMillis();
            if (localMap != null && localMap.size() > 0) {
                List<Integer> requiredCheckList = new ArrayList<>();
                Iterator<Map.Entry<Integer, PrioritizedAdLoader>> iterator = localMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, PrioritizedAdLoader> entry = iterator.next();
                    PrioritizedAdLoader wrapper = entry.getValue();
                    if (wrapper.getExpired()) {
                        requiredCheckList.add(entry.getKey());
                    }
                }
                if (requiredCheckList.size() > 0) {
                    for (Integer key : requiredCheckList) {
                        PrioritizedAdLoader remove = localMap.remove(key);
                        if (remove != null) {
                            AdLoader localLoader = remove.loader;
                            String type;
                            if (localLoader.isBidding()) {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (localLoader.isServerBidding()) {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074821L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decides whether an incoming wrapper replaces the one already stored for its ad type,
         * comparing eCPM first and, on a tie, expiry flags or start times.
         */
        private void mergeEntry(HashMap<Integer, PrioritizedAdLoader> localMap, Integer key, PrioritizedAdLoader loader, boolean presetExpired) {
            long start = System.currentTimeMillis();
            if (!localMap.containsKey(key)) {
                localMap.put(key, loader);
            } else {
                PrioritizedAdLoader prioLoader = localMap.get(key);
                // A stored entry with a null wrapper or loader counts as eCPM 0, so any positive
                // incoming eCPM replaces it.
                double baseEcpm = (prioLoader != null && prioLoader.loader != null) ? prioLoader.loader.getEcpm() : 0;
                int result = Double.compare(loader.loader.getEcpm(), baseEcpm);
                // Strictly higher eCPM always wins; for example, incoming 7.5 against stored 5.0
                // replaces it whatever the flags or times.
                if (result > 0) {
                    localMap.put(key, loader);
                } else if (result == 0) {
                    // On an exact tie under presetExpired, the stored wrapper stays but is flagged
                    // expired if either side is expired, so removeExpired later drops that type
                    // entirely.
                    if (presetExpired) {
                        if (prioLoader.getExpired() || loader.getExpired()) {
                            prioLoader.setExpired(true);
                        }
                    } else if (prioLoader.getStartTime() < loader.getStartTime()) {
                        localMap.put(key, loader);
                    }
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074821L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Queries each source in order, skips null results and merges every entry through
         * mergeEntry. Then, with presetExpired, it removes flagged entries and logs the snapshot.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> fetch(AdFilter filter, boolean presetExpired) {
            long start2 = System.currentTimeMillis();
            HashMap<Integer, PrioritizedAdLoader> localMap = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, PrioritizedAdLoader> map = source.fetch(filter, presetExpired);
                if (map != null) {
                    for (Map.Entry<Integer, PrioritizedAdLoader> entry : map.entrySet()) {
                        mergeEntry(localMap, entry.getKey(), entry.getValue(), presetExpired);
                    }
                }
            }
            // Runs only after all sources are merged, so a wrapper flagged expired through a tie
            // with a later source's entry is removed as well.
            if (presetExpired) {
                removeExpired(localMap);
            }
            logCacheSnapshot(localMap);
            long duration2 = System.currentTimeMillis() - start2;
            if (duration2 > 1713165074821L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localMap;
        }
    }

    /**
     * Holds the next filter in the chain; a null next marks the innermost filter, which starts
     * from true.
     */
    public abstract static class BaseFilter implements AdFilter {
        public AdFilter next;

        public BaseFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Returns the ad request-frequency config from the stored show record, or null when no
         * record is loaded. On null, ExpiryFilter falls back to its default and ThresholdFilter
         * rejects.
         */
        public AdConfig3.AdReqFreqConfig getAdConfig() {
            long start = System.currentTimeMillis();
            // loadAdShowRecord is called twice: once for the null check and once to read the
            // field.
            AdConfig3.AdReqFreqConfig result = PositionConfigCache.loadAdShowRecord() != null ? PositionConfigCache.loadAdShowRecord().adReqFreqConfig : null;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074820L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Innermost check of the chain. It rejects wrappers whose checkExpired is true and otherwise
     * accepts only those cached for at least the configured minutes.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PrioritizedAdLoader wrapper) {
            long start = System.currentTimeMillis();
            boolean result = (this.next == null) || this.next.accept(wrapper);
            if (result) {
                // Uses highPriceCacheTime, in minutes, from the config, or DEFAULT_EXPIRE_MINUTES
                // (10) when no config is loaded.
                int expiry = getAdConfig() != null ? getAdConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long startTime = wrapper.getStartTime();
                // startTime is subtracted from SystemClock.elapsedRealtime, so it has to be on
                // that clock; elapsed is in milliseconds and logged in whole seconds.
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                int type = wrapper.loader.getAdType();
                String name = wrapper.loader.getSourceName();
                // With the default 10 minutes the bar is 10 * 60000 = 600000 ms, so a wrapper
                // cached 540000 ms is rejected and one cached 660000 ms is accepted. Casting to
                // long before the multiplication keeps large minute values from overflowing int.
                if (wrapper.checkExpired()) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // accepted only once it has been cached for at least the configured number of minutes
                    result = elapsed >= (long) expiry * MILLIS_PER_MINUTE;
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiry + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074822L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Rejects a wrapper unless the config lists a threshold for its ad type and the loader's eCPM
     * is at least that threshold.
     */
    public static final class ThresholdFilter extends BaseFilter {
        public ThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PrioritizedAdLoader wrapper) {
            long start = System.currentTimeMillis();
            boolean result = (this.next == null) || this.next.accept(wrapper);
            if (result) {
                AdLoader localLoader = wrapper.loader;
                int type = localLoader.getAdType();
                String name = localLoader.getSourceName();
                double ecpm = localLoader.getEcpm();
                AdConfig3.PositionEcpm positionEcpm = null;
                // A missing config or a null list leaves positionEcpm null, which rejects every
                // wrapper below.
                List<AdConfig3.PositionEcpm> list = (getAdConfig() != null) ? getAdConfig().highPriceUnShowRecycleFields : null;
                if (list != null) {
                    for (AdConfig3.PositionEcpm pe : list) {
                        // Only the first entry with a matching positionType counts. For example, a
                        // threshold of 3.0 rejects an eCPM of 2.5 and accepts exactly 3.0.
                        if (type == pe.positionType) {
                            positionEcpm = pe;
                            result = ecpm >= positionEcpm.ecpm;
                            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionEcpm.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // no threshold configured for this position type
                if (positionEcpm == null) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074820L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Outermost check: rejects loaders already marked as used, once the inner filters have
     * accepted the wrapper.
     */
    public static final class StatusFilter extends BaseFilter {
        public StatusFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PrioritizedAdLoader wrapper) {
            long start = System.currentTimeMillis();
            boolean result = (this.next == null) || this.next.accept(wrapper);
            if (result) {
                // Reached only by wrappers that passed both the expiry and the threshold checks,
                // so used loaders are screened last.
                result = !wrapper.loader.isUsed();
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.loader.isUsed() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713165074821L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
