/*
 * Picks a cached ad loader for an ad position, ranking loaders mainly by eCPM. Up to four
 * LoaderCache sources are queried: the default log sink, config, logger and writer caches. Each
 * source runs only if its own check passes, such as a position allow check, a global switch, the
 * position config's cache flag, or a show check. loadAd compares one loader per source, while
 * loadAdAndNext gathers arrays of loaders into a TreeSet and also picks a backup. Both then weigh
 * the winner against the replaced loader and mark it shown unless told not to. getCandidates
 * returns sorted snapshots from every enabled source, and loadAdOnce is loadAd with marking on.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    // Higher value means the loader is preferred when eCPM is equal (a loader without an ad ranks lowest); -1 for no loader.
    private static int getPriority(@Nullable AdLoader adLoader) {
        // The checks run in a fixed order: not ready gives 0, then fully free gives 9, then
        // expired 8, showing 7, loading 6. So a ready loader that is both expired and showing
        // ranks 8, and one that is showing and loading ranks 7.
        long priTime = System.currentTimeMillis();
        if (null == adLoader) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return -1;
        }
        boolean isLoaderExpired = adLoader.isExpired();
        boolean isLoaderShowing = adLoader.isShowing();
        boolean isLoadFromLoaderCache = adLoader.isLoading();
        // All four conditions must hold for the top rank, so any one of expired, showing or
        // loading keeps a ready loader out of rank 9.
        boolean cacheHasAd = adLoader.isReady() && (!isLoaderExpired) && (!isLoaderShowing) && (!isLoadFromLoaderCache);
        // A loader that is not ready returns 0 here, whatever its other flags say.
        if (!adLoader.isReady()) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        if (cacheHasAd) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 9;
        } else if (isLoaderExpired) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 8;
        } else if (isLoaderShowing) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 7;
        } else if (isLoadFromLoaderCache) {
            long curSpendTime = System.currentTimeMillis() - priTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 6;
        }
        long curSpendTime = System.currentTimeMillis() - priTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    // Higher eCPM wins; on a tie the first loader is kept.
    private static AdLoader pickBetter(AdLoader adLoader1, AdLoader adLoader2) {
        // If either side is null the other is returned, so two nulls give null. This lets the
        // loadAd chain drop sources that produced nothing. Example: eCPM 5.0 against 5.0 returns
        // adLoader1, and 4.0 against null returns the 4.0 loader.
        long pickTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long curSpendTime = System.currentTimeMillis() - pickTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adLoader1;
        }
        if (adLoader1 == null) {
            long curSpendTime = System.currentTimeMillis() - pickTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adLoader2;
        }
        // The >= is what makes the first argument win a tie, and in loadAd that sets which source
        // wins on equal eCPM.
        if (adLoader1.getEcpm() >= adLoader2.getEcpm()) {
            long curSpendTime = System.currentTimeMillis() - pickTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adLoader1;
        } else {
            long curSpendTime = System.currentTimeMillis() - pickTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adLoader2;
        }
    }

    /**
     * Appends one new LoaderSnapshot per wrapped loader to ALLCandidates, in the set's iteration
     * order. A null or empty set adds nothing, and ALLCandidates itself must not be null.
     */
    private static void addCandidates(List<LoaderSnapshot> ALLCandidates, Set<PrioritizedAdLoader> candidates) {
        long addCandidateTime = System.currentTimeMillis();
        if (candidates == null || candidates.size() == 0) {
            long curSpendTime = System.currentTimeMillis() - addCandidateTime;
            if (curSpendTime > 1713165074994L) {
                System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The append order only matters for candidates that ScoreComparator rates equal, since
        // getCandidates sorts afterwards.
        for (PrioritizedAdLoader wrapper : candidates) {
            ALLCandidates.add(new LoaderSnapshot(wrapper.loader));
        }
        long curSpendTime = System.currentTimeMillis() - addCandidateTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Wraps each non-null loader in a new AdPriority and adds it to stack. A null array and null
     * elements are skipped. When stack is a TreeSet, an entry that compares equal to one already
     * present is not added, so the earlier one stays.
     */
    private static void addLoaders(Collection<AdPriority> stack, AdLoader... loaders) {
        long addLoadersTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    stack.add(new AdPriority(loader));
                }
            }
        }
        long curSpendTime = System.currentTimeMillis() - addLoadersTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdLoader loadAd(String adPositionId, AdSlot3 adSlot3, AdLoader replaceAdLoader, boolean isDestroyReplaceLoader, boolean isDontMark) {
        long loadTime = System.currentTimeMillis();
        // With no replaced loader, replaceEcpm is -1, so a winner with a non-negative eCPM never
        // takes the cheaper-than-replacement exit below. Example: a winner at 3.0 against -1 goes
        // straight to marking.
        double replaceEcpm = replaceAdLoader != null ? replaceAdLoader.getEcpm() : -1;
        final PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(adPositionId);
        AdLoader bestLoader = null;
        AdLoader logLoader = null;
        AdLoader configLoader = null;
        AdLoader logSinkLoader = null;
        AdLoader writerLoader = null;
        // adSlot3 must be non-null. Each of these values is the key handed to a different source,
        // and the log sink, config and writer sources each take their own count text.
        String effectivePositionId = adSlot3.getPositionId();
        String adLogSinkCount = adSlot3.getLoadCount();
        String adRetryCount = adSlot3.getRetryCountText();
        String adWriterCount = adSlot3.getSequenceText();
        String adSlotKey = adSlot3.getCacheKey();
        // Each of the four source blocks keeps its loader null when its check fails or the source
        // returns nothing. All four pass replaceAdLoader and isDestroyReplaceLoader through to the
        // source.
        if (HighEcpmPositionManager.InstanceHolder.get().isPositionAllowed(adPositionId, positionConfig)) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            logSinkLoader = LoaderCache.getDefaultLogSink().buildLoader(adLogSinkCount, replaceAdLoader, isDestroyReplaceLoader, true);
            if (logSinkLoader != null) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logSinkLoader.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logSinkLoader.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (AdPositionManager.isGlobalSwitchOn()) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            // The config source is keyed by the retry count text and gets both the requested
            // position id and the slot's own position id.
            configLoader = LoaderCache.getDefaultConfig().loadAd(adRetryCount, adPositionId, adSlot3.getPositionId(), replaceAdLoader, isDestroyReplaceLoader, true);
            if (configLoader != null) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + configLoader.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + configLoader.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // A null position config skips the logger source entirely, as does a config that disables
        // caching.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            logLoader = LoaderCache.getDefaultLogger().getOrCreateAdLoader(effectivePositionId, replaceAdLoader, isDestroyReplaceLoader, true);
            if (logLoader != null) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logLoader.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logLoader.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // The writer source is queried only when BottomAdPoolManager allows showing for this
        // position and config.
        if (BottomAdPoolManager.getInstance().canShowAd(adPositionId, positionConfig)) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            writerLoader = LoaderCache.getDefaultWriter().getLoader(adWriterCount, replaceAdLoader, isDestroyReplaceLoader);
            if (writerLoader != null) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + writerLoader.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + writerLoader.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        AdLoader comparisonLoader = null;
        // Chain order sets tie-breaking: writer is compared with config first, then log sink with
        // that result, then logger with that. Because pickBetter keeps its first argument on a
        // tie, equal eCPM favours logger, then log sink, then writer, then config. Example: writer
        // 2.0, config 2.0, log sink 1.5, logger null gives writer, then writer again, then writer.
        comparisonLoader = pickBetter(writerLoader, configLoader);
        comparisonLoader = pickBetter(logSinkLoader, comparisonLoader);
        bestLoader = pickBetter(logLoader, comparisonLoader);

        if (bestLoader != null) {
            // If a source handed back the replaced loader itself, there is nothing new to swap in.
            // Null is returned and markShown is not called.
            if (bestLoader == replaceAdLoader) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));

                long curSpendTime = System.currentTimeMillis() - loadTime;
                if (curSpendTime > 1713165074994L) {
                    System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return null;
            }

            double bestEcpm = bestLoader.getEcpm();
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);

            // When the replaced loader is to be destroyed and AdCacheManager deems it valid, the
            // eCPM comparison is skipped. The winner then goes through even if it is cheaper.
            if (isDestroyReplaceLoader && replaceAdLoader != null && AdCacheManager.isValid(replaceAdLoader)) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);
            } else if (bestEcpm < replaceEcpm) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{},new byte[]{}) + replaceEcpm + StringDecoder.decode(new byte[]{},new byte[]{}));

                long curSpendTime = System.currentTimeMillis() - loadTime;
                if (curSpendTime > 1713165074994L) {
                    System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return null;
            } else if (bestEcpm == replaceEcpm) {
                int bestPriority = getPriority(bestLoader);
                int replacePriority = getPriority(replaceAdLoader);
                if (replacePriority >= bestPriority) {
                    LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + replaceAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}));

                    long curSpendTime = System.currentTimeMillis() - loadTime;
                    if (curSpendTime > 1713165074994L) {
                        System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
            }

            // markShown runs only on the path that returns a non-null winner, and isDontMark lets
            // a caller get the pick without marking it.
            if (!isDontMark) {
                bestLoader.markShown();
            }
        }

        long curSpendTime = System.currentTimeMillis() - loadTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Null here means no enabled source produced a loader.
        return bestLoader;
    }

    public static AdLoader[] loadAdAndNext(String adPositionId, AdSlot3 adSlot3, AdLoader replaceAdLoader, boolean isDestroyReplaceLoader, boolean isDontMark) {
        // Returns a two-element array. Index 0 holds the winner only if it passes the same
        // replacement checks as loadAd, otherwise null. Index 1 holds a backup loader or null.
        long loadTime = System.currentTimeMillis();
        AdLoader[] adLoaders = new AdLoader[2];

        // The alias is compared by identity with the winner and is added to the set later, to take
        // part in the backup choice.
        AdLoader replaceLoader = replaceAdLoader;
        double replaceEcpm = replaceAdLoader != null ? replaceAdLoader.getEcpm() : -1;
        final PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(adPositionId);
        AdLoader[] logSinkLoaders = null;
        AdLoader[] logLoaders = null;
        AdLoader[] configLoaders = null;
        AdLoader[] writerLoaders = null;
        String effectivePositionId = adSlot3.getPositionId();
        String adLogSinkCount = adSlot3.getLoadCount();
        String adRetryCount = adSlot3.getRetryCountText();
        String adWriterCount = adSlot3.getSequenceText();
        String adSlotKey = adSlot3.getCacheKey();

        if (HighEcpmPositionManager.InstanceHolder.get().isPositionAllowed(adPositionId, positionConfig)) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Each source now returns an array. Only element 0 is logged, but addLoaders adds
            // every non-null element to the ranking.
            logSinkLoaders = LoaderCache.getDefaultLogSink().buildLoaders(adLogSinkCount, replaceAdLoader, isDestroyReplaceLoader);
            if (logSinkLoaders != null && logSinkLoaders[0] != null) {
                AdLoader logSinkLoader0 = logSinkLoaders[0];
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logSinkLoader0.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logSinkLoader0.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (AdPositionManager.isGlobalSwitchOn()) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            configLoaders = LoaderCache.getDefaultConfig().getLoaders(adRetryCount, adPositionId, adSlot3.getPositionId(), replaceAdLoader, isDestroyReplaceLoader);
            if (configLoaders != null && configLoaders[0] != null) {
                AdLoader configLoader0 = configLoaders[0];
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + configLoader0.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + configLoader0.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            logLoaders = LoaderCache.getDefaultLogger().getAdLoaders(effectivePositionId, replaceAdLoader, isDestroyReplaceLoader);
            if (logLoaders != null && logLoaders[0] != null) {
                AdLoader logLoader0 = logLoaders[0];
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logLoader0.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + logLoader0.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (BottomAdPoolManager.getInstance().canShowAd(adPositionId, positionConfig)) {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            writerLoaders = LoaderCache.getDefaultWriter().getLoaders(adWriterCount, replaceAdLoader, isDestroyReplaceLoader);
            if (writerLoaders != null && writerLoaders[0] != null) {
                AdLoader writerLoader0 = writerLoaders[0];
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + writerLoader0.getSourceName());
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + writerLoader0.getEcpm());
            } else {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));
        }


        // Order comes from AdPriority's natural ordering, and first(), the lowest by that order,
        // is taken as the best. Sources are added logger, log sink, writer, then config. Among
        // entries that compare equal, the one added first is the one kept.
        NavigableSet<AdPriority> stack = new TreeSet<>();
        addLoaders(stack, logLoaders);
        addLoaders(stack, logSinkLoaders);
        addLoaders(stack, writerLoaders);
        addLoaders(stack, configLoaders);

        // The best is taken before the replaced loader is added, so the replaced loader can be the
        // main pick only if a source itself returned it.
        AdPriority highest = !stack.isEmpty() ? stack.first() : null;
        AdLoader bestAdaptedLoader = highest != null ? highest.loader : null;
        // The replaced loader joins only for choosing the backup entry.
        addLoaders(stack, replaceLoader);
        AdPriority second = null;
        if (highest != null && !stack.isEmpty()) {
            // higher() gives the next entry after the best, which may now be the replaced loader.
            // Example: with entries A then B in order and the replaced loader R ordered between
            // them, the backup is R. If R compares equal to an existing entry, it is not added and
            // cannot be chosen.
            second = stack.higher(highest);
        }
        AdLoader bestBackupLoader = second != null ? second.loader : null;

        // Index 0 stays null until every check passes, while index 1 already carries the backup
        // for every early return.
        adLoaders[0] = null;
        adLoaders[1] = bestBackupLoader;

        if (bestAdaptedLoader != null) {
            // If the winner is the replaced loader, the result has no main pick and only the
            // backup.
            if (bestAdaptedLoader == replaceLoader) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}));

                long curSpendTime = System.currentTimeMillis() - loadTime;
                if (curSpendTime > 1713165074994L) {
                    System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return adLoaders;
            }

            double bestEcpm = bestAdaptedLoader.getEcpm();
            LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestAdaptedLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestAdaptedLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);

            if (isDestroyReplaceLoader && replaceAdLoader != null && AdCacheManager.isValid(replaceAdLoader)) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);
            } else if (bestEcpm < replaceEcpm) {
                LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{},new byte[]{}) + replaceEcpm + StringDecoder.decode(new byte[]{},new byte[]{}));
                // A winner cheaper than the replaced loader overwrites the backup slot instead of
                // being dropped. Example: best 1.0 against replaced 2.0 returns null then best.
                adLoaders[1] = bestAdaptedLoader;

                long curSpendTime = System.currentTimeMillis() - loadTime;
                if (curSpendTime > 1713165074994L) {
                    System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return adLoaders;
            } else if (bestEcpm == replaceEcpm) {
                int bestPriority = getPriority(bestAdaptedLoader);
                int replacePriority = getPriority(replaceAdLoader);
                // On an eCPM tie where the replaced loader ranks the same or higher, the computed
                // backup is returned unchanged with no main pick.
                if (replacePriority >= bestPriority) {
                    LogUtil.info(adSlotKey, StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{},new byte[]{}) + bestAdaptedLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + replaceAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}));

                    long curSpendTime = System.currentTimeMillis() - loadTime;
                    if (curSpendTime > 1713165074994L) {
                        System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return adLoaders;
                }
            }

            if (!isDontMark) {
                bestAdaptedLoader.markShown();
            }
            // Set only after marking, so index 0 is non-null only on this path.
            adLoaders[0] = bestAdaptedLoader;
        }
        long curSpendTime = System.currentTimeMillis() - loadTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLoaders;
    }

    public static List<LoaderSnapshot> getCandidates(@NonNull String adPositionId, int amount) {
        long candidateTime = System.currentTimeMillis();
        // Reads the same position config that the gates below use, and it may be null.
        final PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(adPositionId);

        String vAdPosId = null;
        if (positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
        }
        // TextUtils.isEmpty treats null and empty alike, so a missing config or a blank value
        // falls back to adPositionId for the logger source.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPositionId;
        }

        // The amount becomes the key for the config, log sink and writer sources. The list is not
        // cut to that size here, so its length depends on the sets the sources return.
        String configCount = String.valueOf(amount);
        String adLogSinkCount = String.valueOf(amount);
        String adWriterCount = String.valueOf(amount);

        List<LoaderSnapshot> adCandidates = new ArrayList<>();
        // The four gates are the same checks loadAd uses, evaluated once up front.
        boolean allowPosition = HighEcpmPositionManager.InstanceHolder.get().isPositionAllowed(adPositionId, positionConfig);
        boolean switchOn = AdPositionManager.isGlobalSwitchOn();
        boolean enableCache = positionConfig != null && positionConfig.isEnableCache();
        boolean allowShow = BottomAdPoolManager.getInstance().canShowAd(adPositionId, positionConfig);

        // Sources are appended logger, log sink, writer, then config, each asked with true for its
        // loader set.
        if (enableCache) {
            addCandidates(adCandidates, LoaderCache.getDefaultLogger().getLoaderSet(vAdPosId, true));
        }

        if (allowPosition) {
            addCandidates(adCandidates, LoaderCache.getDefaultLogSink().getLoaderSet(adLogSinkCount, true));
        }

        if (allowShow) {
            addCandidates(adCandidates, LoaderCache.getDefaultWriter().getLoaderSet(adWriterCount, true));
        }

        if (switchOn) {
            addCandidates(adCandidates, LoaderCache.getDefaultConfig().getLoaderSet(configCount, true));
        }
        // Collections.sort is stable, so candidates that ScoreComparator rates equal keep the
        // source order above. The result is a new list and may be empty, but it is never null.
        Collections.sort(adCandidates, new ScoreComparator());
        long curSpendTime = System.currentTimeMillis() - candidateTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adCandidates;
    }

    /**
     * Delegates to loadAd with isDontMark false, so any non-null result has already been marked
     * shown. A null result has the same meanings as in loadAd.
     */
    public static AdLoader loadAdOnce(String adPositionId, AdSlot3 adSlot3, AdLoader replaceAdLoader, boolean isDestroyReplaceLoader) {
        long plainTime = System.currentTimeMillis();
        final AdLoader adLoader = loadAd(adPositionId, adSlot3, replaceAdLoader, isDestroyReplaceLoader, false);
        long curSpendTime = System.currentTimeMillis() - plainTime;
        if (curSpendTime > 1713165074994L) {
            System.out.println(curSpendTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

}
