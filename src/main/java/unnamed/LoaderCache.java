/*
 * Keeps ad loaders grouped by string key in a concurrent map of sorted concurrent sets and hands
 * them out to ad requests. Loaders enter through addLoader or storeLoaders, and both may cap a
 * key's pool through trimPool. Several lookups (hasMatchingLoader, countLoaders, getLoaders with
 * its flag, obtainLoader, obtainLoaderPair) first purge through removeExpired, which reports each
 * dropped loader and calls notifyEmpty when it leaves a set empty. obtainLoader and
 * obtainLoaderPair walk a set in its sort order, drop stale entries, and may swap their pick for
 * an equal-eCPM peer chosen by selectBestLoader. The shared state is loaderMap plus the disabled
 * flag; the static accessors at the end return fixed default instances of related cache types.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存抽象基类
 * 
 * 按 key 存储 {@link PrioritizedAdLoader} 集合，
 * 基于 {@link ConcurrentHashMap} + {@link ConcurrentSkipListSet}。
 */
public abstract class LoaderCache {

    /** 日志标签 */
    public String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 是否禁用缓存池修剪 */
    public boolean disabled = false;

    /**
     * 加载器缓存映射表
     * key = 广告位 Key
     * value = 该 key 下的加载器集合
     */
    public final Map<String, ConcurrentSkipListSet<PrioritizedAdLoader>> loaderMap = new ConcurrentHashMap<>();

    /**
     * Leaves tag at its field default; the keyed constructor further down appends a suffix to that
     * same value.
     */
    public LoaderCache() { }

    // ========== 内部辅助方法 ==========

    /**
     * 从 key 对应的集合中移除与指定加载器持有同一 loader 的元素，并用新集合替换
     */
    private void removeLoaderFromKey(String key, ConcurrentSkipListSet<PrioritizedAdLoader> set,
            PrioritizedAdLoader loader) {
        long startMs = System.currentTimeMillis();
        // A null probe leaves the map untouched and the method returns at once.
        if (null == loader) {
            long costMs = System.currentTimeMillis() - startMs;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // guard closes nearly every method here and never changes a result or a return path.
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.warn(this.tag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.loader.getPositionId());

        // 1. 将集合复制为列表
        List<PrioritizedAdLoader> list = new ArrayList<>(set);

        // 2. 遍历列表，找到要删除的元素
        PrioritizedAdLoader match = null;
        // Matches on identity of the wrapped AdLoader, not on PrioritizedAdLoader comparison, so
        // it can find an entry that set.remove with a fresh wrapper missed, as in removeLoader.
        // Only the first such entry in set order is dropped.
        for (PrioritizedAdLoader candidate : list) {
            if (candidate.loader == loader.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            // 3. 删除找到的元素
            list.remove(match);
        }

        // 4. 重新赋值删除元素后的列表
        loaderMap.put(key, new ConcurrentSkipListSet<>(list));

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历集合中所有加载器，设置排序位置索引
     */
    private void assignPositions(ConcurrentSkipListSet<PrioritizedAdLoader> set, int offset) {
        long startMs = System.currentTimeMillis();
        // A null set gets no indices and returns at once.
        if (null == set) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Indices follow the set's iteration order starting at offset, one per entry: with offset
        // 1 and three entries the loaders receive 1, 2 and 3. offset is a parameter copy, so the
        // caller's value is not changed.
        for (PrioritizedAdLoader loader : set) {
            loader.loader.setIndex(offset);
            offset++;
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印加载器排序结果日志
     */
    private void logLoaderList(List<PrioritizedAdLoader> list, String placementId,
            String sceneId, String adTag) {
        long startMs = System.currentTimeMillis();
        // Builds a single multi-line text: a header with placement, scene and tag, then one row
        // per candidate with scene, description, position, source name, eCPM and start time, in
        // the list's current order.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(placementId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(sceneId);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(adTag);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        for (PrioritizedAdLoader entry : list) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getSceneId());
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getDescription());
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(entry.loader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.getStartTime());
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The whole ranking goes out as one info entry under this instance's tag.
        LogUtil.info(this.tag, sb.toString());

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在与当前加载器同组的候选中，按场景、标签和开始时间挑选优先的加载器
     */
    private PrioritizedAdLoader selectBestLoader(AdRequest2 request, PrioritizedAdLoader current,
            ConcurrentSkipListSet<PrioritizedAdLoader> set) {
        // Defaults to the current entry, which is returned unchanged when the request has neither
        // scene nor tag, or when no peer qualifies.
        PrioritizedAdLoader selected = current;
        long startMs = System.currentTimeMillis();
        String placementId = request.getPlacementId();
        String sceneId = request.getSceneId();
        String adTag = request.getAdTag();
        // byPrefix comes from the request's preload flag and switches off the idle filter below;
        // validCheck comes from the test-mode flag and switches on exclusion of loaders that
        // AdCacheManager.isValid accepts.
        boolean byPrefix = request.isPreloadEnabled();
        boolean validCheck = request.isTestMode();
        // Reranking only happens when the request names a scene or a tag; otherwise no peer is
        // examined.
        if (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(adTag)) {
            List<PrioritizedAdLoader> candidates = new ArrayList<>();
            // The current loader's eCPM is the group key: only peers with exactly the same eCPM
            // value can become candidates, compared with double equality.
            double groupId = current.loader.getEcpm();
            // Iteration breaks at the first qualifying peer whose eCPM differs, so only the
            // equal-eCPM peers reached before it are collected; the full group is found only when
            // the set's ordering keeps equal eCPM values adjacent.
            for (PrioritizedAdLoader other : set) {
                AdLoader otherLoader = other.loader;
                // Null, expired and finished peers are passed over, and so is current itself, so
                // it is never added twice.
                if (otherLoader == null || other.checkExpired() || otherLoader.isFinished() || other == current) {
                    continue;
                }
                // Idle peers (zero ready count and not locked) are dropped only when preload is
                // off and loading is currently allowed.
                if (!byPrefix && isFilterEnabled() && isIdleLoader(otherLoader)) {
                    LogUtil.info(this.tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + placementId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + otherLoader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (otherLoader.getAdSlot() == null ? "" : otherLoader.getAdSlot().getSlotKey())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // In test mode a peer that AdCacheManager.isValid accepts is not offered; these
                // skips happen before the eCPM check, so they never end the scan.
                if (validCheck && AdCacheManager.isValid(otherLoader)) {
                    continue;
                }
                // 遇到不同分组的加载器即停止收集
                if (groupId != otherLoader.getEcpm()) {
                    break;
                }
                // current is inserted lazily with the first qualifying peer, so candidates stays
                // empty when no peer qualifies and only the else branch runs.
                if (candidates.size() == 0) {
                    candidates.add(current);
                }
                candidates.add(other);
            }
            if (candidates.size() > 0) {
                // 场景匹配优先，其次标签匹配，最后按开始时间升序
                Collections.sort(candidates, (first, second) -> {
                    long startMs0 = System.currentTimeMillis();
                    boolean sceneMatch = first.loader.getSceneId() != null
                            && first.loader.getSceneId().equals(sceneId);
                    boolean sceneMatch1 = second.loader.getSceneId() != null
                            && second.loader.getSceneId().equals(sceneId);
                    boolean tagMatch = first.loader.getDescription() != null
                            && first.loader.getDescription().equals(adTag);
                    boolean tagMatch1 = second.loader.getDescription() != null
                            && second.loader.getDescription().equals(adTag);
                    int result;
                    if (sceneMatch && sceneMatch1) {
                        result = first.getStartTime() < second.getStartTime() ? -1 : 1;
                    } else if (sceneMatch) {
                        result = -1;
                    } else if (sceneMatch1) {
                        result = 1;
                    } else if (tagMatch && tagMatch1) {
                        result = first.getStartTime() < second.getStartTime() ? -1 : 1;
                    } else if (tagMatch) {
                        result = -1;
                    } else if (tagMatch1) {
                        result = 1;
                    } else {
                        result = first.getStartTime() < second.getStartTime() ? -1 : 1;
                    }
                    long costMs = System.currentTimeMillis() - startMs0;
                    if (costMs > 1713165075002L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                // The ranking is logged before the pick so the log shows every candidate in final
                // order.
                logLoaderList(candidates, placementId, sceneId, adTag);
                // The head of the sorted list is the result; it may be current or a peer, and it
                // stays in the set.
                selected = candidates.get(0);
                LogUtil.info(this.tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + selected.loader.getSceneId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + selected.loader.getPositionId());
            } else {
                // No peer shared the group, so the log names current as the kept choice.
                LogUtil.info(this.tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + current.loader.getPositionId());
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * 清理过期加载器后，判断 key 下是否存在就绪数大于 0 的加载器
     */
    private boolean hasAvailableLoader(String loaderKey) {
        long startMs = System.currentTimeMillis();
        boolean result = false;
        // A null key means false without touching the map.
        if (null == loaderKey) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // Expired or finished entries are purged from the live set before checking, so this check
        // can report and remove loaders as a side effect.
        if (this.loaderMap.containsKey(loaderKey)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> loaders = this.loaderMap.get(loaderKey);
            if (null != loaders && !loaders.isEmpty()) {
                // 移除已过期的加载器
                removeExpired(loaders);
            }
            // The result is true as soon as one surviving loader has a ready count above zero; an
            // empty or all-zero set gives false.
            List<PrioritizedAdLoader> readyLoaders = new ArrayList<>();
            if (loaders != null) {
                for (PrioritizedAdLoader loader : loaders) {
                    AdLoader localLoader = loader.loader;
                    if (null != localLoader && localLoader.getReadyCount() > 0) {
                        readyLoaders.add(loader);
                    }
                }
            }

            result = !readyLoaders.isEmpty();

            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个加载器，返回 ECPM 更高的那个
     */
    private AdLoader pickHigherPrice(AdLoader a, AdLoader b) {
        long startMs = System.currentTimeMillis();
        // A null side yields the other one, so two nulls yield null.
        if (null == a) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return b;
        }

        if (null == b) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return a;
        }

        AdLoader loader;
        // On equal eCPM the first argument wins: 2.5 against 2.5 returns a.
        loader = a.getEcpm() >= b.getEcpm() ? a : b;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 记录被移除加载器的日志；允许加载且就绪数为 0 时交给 AdLoaderChain 处理
     */
    private void logAndRelease(AdLoader offered, AdLoader incomingLoader) {
        long startMs = System.currentTimeMillis();
        // When AdPositionManager does not allow loading, only log lines are written and nothing is
        // handed to AdLoaderChain. This branch and the final one dereference offered, so every
        // caller passes a non-null loader; all callers shown do.
        if (!AdPositionManager.getInstance().isLoadAllowed()) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + offered.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + offered.getSceneId() + " "
                            + offered.getPositionId() + " " + offered.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + offered.getSceneId() + " "
                            + offered.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only a loader with zero ready count is passed on. incomingLoader goes along as the
        // second argument and may be null: obtainLoader and obtainLoaderPair always pass null, and
        // removeExpired passes null when no related key has loaders.
        if (null != offered && 0 == offered.getReadyCount()) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + offered.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + offered.getSceneId() + " "
                            + offered.getPositionId() + " " + offered.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));

            // Without an ad slot nothing is handed to AdLoaderChain; only a warning is logged.
            if (offered.getAdSlot() != null) {
                AdLoaderChain.loadWithBackup(offered, incomingLoader);
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + offered.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + offered.getSceneId() + " "
                            + offered.getPositionId() + " " + offered.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A loader that still has ready items is only logged here, with no further action.
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + offered.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + offered.getSceneId() + " "
                        + offered.getPositionId() + " " + offered.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报被移除的加载器
     * results 1：过期移除；2：已完成移除
     */
    private void reportLoader(AdLoader loader, int results) {
        long startMs = System.currentTimeMillis();
        // A null loader is neither reported nor described.
        if (null == loader) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The statistics record is labelled with describeKey of the slot key, which lists the
        // position IDs cached under that key, and then sent with the result code: 1 from the
        // expiry paths, 2 from the finished paths.
        BookRecord record = loader.getStatistics();
        String slotName = (loader.getAdSlot() != null) ? loader.getAdSlot().getSlotKey() : null;
        // slotName is null without a slot; TextUtils.isEmpty treats null as empty, so the
        // description is left as is and the event is still sent with a null slot name.
        if (!TextUtils.isEmpty(slotName)) {
            record.setDescription(describeKey(slotName));
        }

        EventReporter5.sendEvent(record, slotName, results, loader.getPositionId());

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在与该加载器广告位相关的 key 中，查找首个加载器 eCPM 最高的那个
     */
    private PrioritizedAdLoader findBestOtherLoader(PrioritizedAdLoader skip) {
        long startMs = System.currentTimeMillis();
        PrioritizedAdLoader loader = null;
        // Three candidate keys come from the skipped loader's slot: a fixed prefix plus the
        // retry-count text, a fixed prefix plus the slot host, and the raw slot key. Without a
        // slot each of them is an empty string.
        String slotName = skip.loader.getAdSlot() == null ? ""
                : StringDecoder.decode(new byte[]{}, new byte[]{}) + skip.loader.getAdSlot().getRetryCountText();
        String slotName1 = skip.loader.getAdSlot() == null ? ""
                : StringDecoder.decode(new byte[]{}, new byte[]{}) + skip.loader.getAdSlot().getSlotHost();
        String slotName2 = skip.loader.getAdSlot() == null ? "" : skip.loader.getAdSlot().getSlotKey();
        try {
            // Scans every key; among matching keys with non-empty sets it keeps the first entry
            // with the highest eCPM, and on a tie the earlier-scanned key stays because the
            // comparison is strict. The skipped loader's own key can match, so the result can be
            // that set's own first entry.
            for (String key : this.loaderMap.keySet()) {
                if (key.equals(slotName) ||
                        key.equals(slotName1) ||
                        key.equals(slotName2)) {
                    ConcurrentSkipListSet<PrioritizedAdLoader> all = this.loaderMap.get(key);
                    if (null == all || all.size() == 0) {
                        continue;
                    }
                    if (null == loader) {
                        loader = all.first();
                    } else {
                        if (loader.loader.getEcpm() < all.first().loader.getEcpm()) {
                            loader = all.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 修剪加载器池：控制每个 key 下的最大缓存数量
     * 策略：过期的移除，空闲的按 eCPM 排序后超量部分淘汰
     *
     * @param loaders 加载器池集合
     * @param newLoader 用作广告位匹配参照的加载器，为 null 时取集合首个
     */
    private void trimPool(ConcurrentSkipListSet<PrioritizedAdLoader> loaders, AdLoader newLoader) {
        long startMs = System.currentTimeMillis();
        // With disabled set, pools grow without any trimming.
        if (this.disabled) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An empty or null pool has nothing to trim and no first entry to use as reference.
        if (null == loaders || loaders.size() < 1) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075002L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The slot-matching reference is the loader supplied by the caller, or the pool's current
        // first entry when none was given.
        AdLoader referenceLoader = (null == newLoader) ? loaders.first().loader : newLoader;

        // The cap is AdPositionManager's retry limit, and trimming runs only when the pool exceeds
        // it. Example: limit 3 with 5 entries triggers a pass; limit 3 with 3 entries is left
        // alone.
        int maxLoadCount = AdPositionManager.getInstance().getRetryLimit();
        if (loaders.size() > maxLoadCount) {
            // preserved gathers every entry that survives this pass and later becomes the pool's
            // content.
            ConcurrentSkipListSet<PrioritizedAdLoader> preserved = new ConcurrentSkipListSet<>();
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + maxLoadCount + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + loaders.size());
            List<PrioritizedAdLoader> toCheck = new ArrayList<>();
            // boundaryLoader is the pool's first entry captured before any removal; it is handed
            // to logAndRelease as the second loader for each dropped entry.
            PrioritizedAdLoader boundaryLoader = loaders.first();

            // 第一次遍历：未就绪的直接保留，过期的移除，空闲的待检查
            for (PrioritizedAdLoader entry : loaders) {
                AdLoader loader = entry.loader;
                if (!loader.isReady()) {
                    preserved.add(entry);
                } else {
                    if (entry.checkExpired()) {
                        // Removal goes straight to the live set, so the expired entry is gone even
                        // if the rebuild below never runs.
                        boolean removed = loaders.remove(entry);
                        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getSceneId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + removed + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));

                        logAndRelease(loader, boundaryLoader.loader);
                        continue;
                    }

                    // Only unfinished entries with no ready items compete for the capped places;
                    // everything with ready items is kept outright.
                    if (loader.getReadyCount() == 0 && !loader.isFinished()) {
                        toCheck.add(entry);
                    } else {
                        preserved.add(entry);
                    }
                }
            }

            // 剩余加载器按 eCPM 降序排序（eCPM 相同则按开始时间降序）
            Collections.sort(toCheck, (first, second) -> {
                long startMs0 = System.currentTimeMillis();
                double firstEcpm = first.loader.getEcpm();
                double secondEcpm = second.loader.getEcpm();
                if (firstEcpm > secondEcpm) {
                    long costMs = System.currentTimeMillis() - startMs0;
                    if (costMs > 1713165075002L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return -1;
                } else if (first.loader.getEcpm() < second.loader.getEcpm()) {
                    long costMs = System.currentTimeMillis() - startMs0;
                    if (costMs > 1713165075002L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 1;
                } else {
                    int returned = ((first.getStartTime() > second.getStartTime()) ? -1 : 1);
                    long costMs = System.currentTimeMillis() - startMs0;
                    if (costMs > 1713165075002L) {
                        System.out.println(
                                costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return returned;
                }
            });
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + toCheck.size());

            // 超出上限的部分：与参照广告位不匹配且优先级不大于 0 的移除
            if (toCheck.size() > maxLoadCount) {
                int index = 0;
                for (PrioritizedAdLoader entry : toCheck) {
                    index++;
                    if (index <= maxLoadCount) {
                        preserved.add(entry);
                        continue;
                    }
                    AdLoader loader = entry.loader;
                    // A candidate survives if the reference loader's slot matches it, if its own
                    // fallback slot matches it, or if its priority is above zero.
                    boolean matchesReferenceSlot = referenceLoader.getAdSlot() != null
                            && referenceLoader.getAdSlot().isSlotMatch(loader);
                    boolean matchesFallbackSlot = loader.getFallbackSlot() != null
                            && loader.getFallbackSlot().isSlotMatch(loader);
                    if (!matchesReferenceSlot && !matchesFallbackSlot && loader.getPriority() <= 0) {
                        boolean removed = loaders.remove(entry);
                        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getSceneId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + removed + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));

                        // The dropped loader is released with the boundary entry captured before
                        // the pass.
                        logAndRelease(loader, boundaryLoader.loader);
                        continue;
                    }
                    preserved.add(entry);
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + entry.loader.getSceneId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + entry.loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + entry.loader.getEcpm() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + Integer.toHexString(entry.hashCode()));
                }
            } else {
                // With no more idle candidates than the limit, all of them are kept.
                preserved.addAll(toCheck);
            }

            // Removals were already applied to the live set in place; the rebuild runs only when
            // preserved is non-empty and its size differs, and afterwards the set holds exactly
            // the preserved entries.
            if (preserved.size() > 0 && preserved.size() != loaders.size()) {
                loaders.clear();
                loaders.addAll(preserved);
            }

            // The debug dump shows each survivor's age as elapsedRealtime minus its start time,
            // divided by 1000 with integer truncation, so 2999 elapsed units log as 2.
            if (AppBootstrap.isDebug()) {
                for (PrioritizedAdLoader entry : loaders) {
                    AdLoader loader1 = entry.loader;

                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSceneId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + loader1.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + (loader1.getReadyCount() == 0) + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + (SystemClock.elapsedRealtime() - entry.getStartTime()) / 1000
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + loader1.getEcpm());
                }
            }
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断加载器是否匹配给定的状态类型
     *
     * @param loader 加载器
     * @param state 1：已取消或已完成；其他：既未取消也未完成
     * @return true=匹配
     */
    private boolean matchesLoaderType(AdLoader loader, int state) {
        long startMs = System.currentTimeMillis();
        // State 1 selects loaders that are cancelled or finished; any other value selects loaders
        // that are neither. Example: a cancelled, unfinished loader matches state 1 and fails
        // state 0.
        boolean matches = true;
        if (state == 1) {
            matches = loader.isCancelled() || loader.isFinished();
        } else {
            matches = !loader.isCancelled() && !loader.isFinished();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    // ========== 公共 API ==========

    /**
     * 检查指定 Key 下是否有符合条件的加载器
     *
     * 匹配逻辑：
     * 1. 带前缀且在广告 ID 列表中的 key：根据 sceneId/tagValue 匹配
     * 2. 其他 key：loaderFilterByState 为 true 时直接命中，否则检查就绪数大于 0 的加载器
     *
     * @param key 广告位/场景 Key
     * @param sceneId 加载器的场景 ID
     * @param tagValue 加载器的标签值
     * @param loaderFilterByState 为 false 时排除空闲加载器
     * @return true=存在匹配的加载器
     */
    public boolean hasMatchingLoader(String key, String sceneId, String tagValue, boolean loaderFilterByState) {
        long startMs = System.currentTimeMillis();
        boolean found = false;
        // A null key is answered false before the map is read.
        if (null == key) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return found;
        }

        if (this.loaderMap.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> loaders = this.loaderMap.get(key);
            // The set is purged first, so expired and finished loaders never count and are
            // reported as they are removed.
            if (null != loaders && !loaders.isEmpty()) {
                removeExpired(loaders);
            }
            // Emptiness is checked again because the purge may have removed every entry.
            if (null != loaders && !loaders.isEmpty()) {
                // Keys that carry the fixed prefix, with a sceneId that AdPositionManager lists,
                // need a scene or tag match; every other key uses the readiness rules below.
                boolean isAdIdPlacement = key.startsWith(
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdPositionManager.getInstance().isInAdIdList(sceneId);

                if (isAdIdPlacement) {
                    for (PrioritizedAdLoader pl : loaders) {
                        AdLoader loader = pl.loader;
                        // With loaderFilterByState false, idle loaders (zero ready count and not
                        // locked) are passed over.
                        if (!loaderFilterByState && isIdleLoader(loader)) {
                            continue;
                        }
                        // A loader matches when its non-empty scene ID equals sceneId or its
                        // non-empty description equals tagValue; with both arguments null nothing
                        // can match, since equals(null) is false.
                        boolean isTagMatch = (!TextUtils.isEmpty(loader.getSceneId())
                                && loader.getSceneId().equals(sceneId)) ||
                                (!TextUtils.isEmpty(loader.getDescription())
                                        && loader.getDescription().equals(tagValue));
                        if (!isTagMatch) {
                            continue;
                        }
                        long costMs = System.currentTimeMillis() - startMs;
                        if (costMs > 1713165075001L) {
                            System.out.println(
                                    costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // On ordinary keys a true flag means any surviving entry counts, whatever its
                    // readiness.
                    if (loaderFilterByState) {
                        long costMs = System.currentTimeMillis() - startMs;
                        if (costMs > 1713165075001L) {
                            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    } else {
                        // 检查是否有就绪数大于 0 的加载器
                        for (PrioritizedAdLoader pl : loaders) {
                            AdLoader adLoader = pl.loader;
                            if (adLoader.getReadyCount() > 0) {
                                long costMs = System.currentTimeMillis() - startMs;
                                if (costMs > 1713165075001L) {
                                    System.out.println(costMs + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 清除指定 Key 下的所有加载器
     *
     * @param key 广告位 Key
     */
    public void clearKey(final String key) {
        long startMs = System.currentTimeMillis();
        // A null key is ignored, so ConcurrentHashMap never sees it.
        if (key == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.info(this.tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The set is emptied in place but the key stays mapped, so containsKey still reports it
        // and a later addLoader reuses this same set object.
        if (loaderMap.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderMap.get(key);
            if (set != null) {
                set.clear();
                if (AppBootstrap.isDebug()) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据 key 和 loaderKey 查找加载器
     *
     * @param placementId 广告位 ID
     * @param loaderKey 加载器 Key
     * @param state 传给 matchesLoaderType 的状态类型
     * @return 匹配的加载器，找不到返回 null
     */
    public AdLoader findLoader(String placementId, String loaderKey, int state) {
        long startMs = System.currentTimeMillis();
        // A null loaderKey returns null before the map is read; placementId must be non-null,
        // since ConcurrentHashMap.containsKey rejects null.
        if (loaderKey == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (!this.loaderMap.containsKey(placementId)) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> all = this.loaderMap.get(placementId);

        if (all == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // Read-only scan: expired, null and finished entries are skipped, not removed as
        // removeExpired would. Because finished loaders are skipped first, state 1 in effect
        // matches only cancelled loaders. The first match in set order wins.
        for (PrioritizedAdLoader pl : all) {
            if (pl.checkExpired()) {
                continue;
            }

            AdLoader loader = pl.loader;
            if (loader == null) {
                continue;
            }

            if (loader.isFinished()) {
                continue;
            }
            if (loaderKey.equals(loader.getCacheKey()) && matchesLoaderType(loader, state)) {
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1713165075001L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return loader;
            }
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 描述指定 key 的缓存内容
     *
     * @param key 广告位 Key
     * @return 格式化描述字符串
     */
    public String describeKey(String key) {
        long startMs = System.currentTimeMillis();
        // Starts from a fixed prefix; for a key with no set only that prefix is returned,
        // otherwise the key and every cached position ID follow, each with a separator, in set
        // order.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<PrioritizedAdLoader> loaders = loaderMap.get(key);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (PrioritizedAdLoader pl : loaders) {
                sb.append(pl.loader.getPositionId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 统计指定 Key 下的加载器数量
     *
     * @param key 广告位 Key
     * @param includeIdle true=统计所有加载器，false=排除空闲加载器
     * @return 加载器数量
     */
    public int countLoaders(final String key, boolean includeIdle) {
        long startMs = System.currentTimeMillis();
        // A null key counts as zero loaders.
        if (key == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }

        // Expired and finished entries are purged first, so the count covers survivors only;
        // includeIdle false also drops loaders with zero ready count that are not locked. Example:
        // survivors with ready counts 0 unlocked, 0 locked and 2 give 3 with includeIdle and 2
        // without.
        if (this.loaderMap.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> loaders = this.loaderMap.get(key);
            if (null != loaders && !loaders.isEmpty()) {
                // 移除已过期的加载器
                removeExpired(loaders);
            }
            List<PrioritizedAdLoader> readyLoaders = new ArrayList<>();
            if (loaders != null) {
                for (PrioritizedAdLoader pl : loaders) {
                    AdLoader loader = pl.loader;
                    if (loader == null) {
                        continue;
                    }
                    if (includeIdle) {
                        // 统计所有加载器
                        readyLoaders.add(pl);
                    } else {
                        // 排除空闲加载器
                        if (!isIdleLoader(loader)) {
                            readyLoaders.add(pl);
                        }
                    }
                }
            }
            // An unmapped key, or one mapped to null, counts zero.
            int count = readyLoaders.size();
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 添加加载器到指定 Key
     *
     * @param loaderKey 广告位 Key
     * @param loader 要添加的加载器
     */
    public void addLoader(String loaderKey, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // A null loader is ignored.
        if (null == loader) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Loaders that are not ready are refused, with a debug log only.
        if (!loader.isReady()) {
            if (AppBootstrap.isDebug()) {
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loaderKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + (loader.getAdSlot() != null ? loader.getAdSlot().getSlotKey() : "")
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Finished loaders are refused as well, so every stored entry was ready and unfinished
        // when added.
        if (loader.isFinished()) {
            if (AppBootstrap.isDebug()) {
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loaderKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + (loader.getAdSlot() != null ? loader.getAdSlot().getSlotKey() : "")
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Slot flags set the loader's state and whether trimming runs: pending flag or active
        // means markPending and trim; closed means clearState and no trim; alternate source means
        // markInit and no trim; no flag or no slot leaves state alone and trims. Checks run in
        // that order, so an active slot that is also closed counts as active.
        boolean needCheck = true;
        AdSlot3 slot = loader.getAdSlot();
        if (null != slot) {
            if (slot.hasPendingFlag()) {
                loader.markPending();
            } else if (slot.isActive()) {
                loader.markPending();
            } else if (slot.isClosedSet()) {
                loader.clearState();
                needCheck = false;
            } else if (slot.isAltSource()) {
                loader.markInit();
                needCheck = false;
            }
        }

        // 获取包装后的实际加载器
        AdLoader chainedLoader = loader.getChainedLoader();

        ConcurrentSkipListSet<PrioritizedAdLoader> set;
        // A missing key gets a fresh set registered right away; a key mapped to null gets a fresh
        // set that is only registered by the put at the end.
        if (loaderMap.containsKey(loaderKey)) {
            set = loaderMap.get(loaderKey);
            if (null == set) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            loaderMap.put(loaderKey, set);
        }
        // The wrapper is made with createNow; set.add leaves the set unchanged when an entry that
        // compares equal is already present.
        PrioritizedAdLoader loaderAd = PrioritizedAdLoader.createNow(chainedLoader);
        set.add(loaderAd);

        if (AppBootstrap.isDebug()) {
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + chainedLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + chainedLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + (chainedLoader.getAdSlot() != null ? chainedLoader.getAdSlot().getSlotKey()
                            : "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Trimming uses the incoming loader as the slot-matching reference, so pool entries
        // matching its slot escape removal.
        if (needCheck) {
            trimPool(set, loader);
        }

        // Numbering starts at 1 only when the slot exists, hasFlag1 is set and the loader has a
        // fallback slot; otherwise at 0. Example: three entries with offset 1 receive 1, 2 and 3.
        int positionOffset = (null == slot || !slot.hasFlag1() || loader.getFallbackSlot() == null)
                ? 0
                : 1;
        // Indices are assigned after trimming, so they run without gaps over the entries that
        // remain.
        assignPositions(set, positionOffset);
        loaderMap.put(loaderKey, set);

        if (AppBootstrap.isDebug()) {
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + set.toString());
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定 key 下的加载器集合
     *
     * @param loaderKey 广告位 Key
     * @param removeExpiredLoaders 是否移除已过期的加载器
     * @return 加载器集合，找不到返回 null
     */
    public Set<PrioritizedAdLoader> getLoaders(String loaderKey, boolean removeExpiredLoaders) {
        long startMs = System.currentTimeMillis();
        // A null key returns null without touching the map.
        if (loaderKey == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (!loaderMap.containsKey(loaderKey)) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Returns the live set, not a copy, so changes a caller makes show up in the cache; with
        // the flag set it is purged first, which reports and drops entries. A key mapped to null
        // also returns null.
        ConcurrentSkipListSet<PrioritizedAdLoader> result = loaderMap.get(loaderKey);
        if (removeExpiredLoaders && null != result && result.size() > 0) {
            removeExpired(result);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 移除集合中所有已过期或已完成的加载器
     *
     * @param loaders 要清理的加载器集合
     */
    public void removeExpired(ConcurrentSkipListSet<PrioritizedAdLoader> loaders) {
        long startMs = System.currentTimeMillis();
        // A null set is left alone and triggers no notification.
        if (null == loaders) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // removedSeq ends as the sequence number of the last loader visited, whatever happened to
        // it, and that value is what notifyEmpty receives.
        int removedSeq = -1;
        boolean hasRemoved = false;

        // Removing from the set while iterating is allowed because ConcurrentSkipListSet iterators
        // are weakly consistent and never throw ConcurrentModificationException.
        for (PrioritizedAdLoader loader : loaders) {
            AdLoader adLoader = loader.loader;
            removedSeq = adLoader.getSequenceNumber();
            // An expired loader is reported with code 1, a related loader is looked up, the entry
            // is removed, and both go to logAndRelease.
            if (loader.checkExpired()) {
                reportLoader(adLoader, 1);

                // The lookup runs before the removal, so when this key is one of the related keys
                // the result can be the expiring entry itself if it heads its set.
                PrioritizedAdLoader best = findBestOtherLoader(loader);
                boolean removed = loaders.remove(loader);
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adLoader.getSceneId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + adLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + removed);

                logAndRelease(loader.loader, (null == best) ? null : best.loader);
                hasRemoved = true;
            } else {
                // A finished loader is reported with code 2 and removed, without being released.
                if (adLoader.isFinished()) {
                    reportLoader(adLoader, 2);
                    loaders.remove(loader);
                    hasRemoved = true;
                    continue;
                }
            }
        }

        // notifyEmpty fires only when this call removed something and left the set empty; a set
        // that was empty beforehand triggers nothing.
        if (hasRemoved && (0 == loaders.size())) {
            notifyEmpty(removedSeq);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发空队列通知（子类可 override 实现通知逻辑）
     *
     * @param seq 最后遍历的加载器序列号
     */
    public void notifyEmpty(int seq) {
        // The base version only times itself; subclasses can override it to react when a purge
        // empties a key's set.
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有 key 对应的加载器集合（返回所有 SortedSet）
     *
     * @return 加载器集合的集合
     */
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets() {
        long startMs = System.currentTimeMillis();
        // Returns the map's live values view, so sets added or removed later show up in it.
        Collection<ConcurrentSkipListSet<PrioritizedAdLoader>> sets = loaderMap.values();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /** 当前是否允许加载（允许时会过滤空闲加载器） */
    public boolean isFilterEnabled() {
        long startMs = System.currentTimeMillis();
        // True whenever AdPositionManager allows loading; callers use it to decide whether idle
        // loaders are filtered out.
        boolean loadAllowed = AdPositionManager.getInstance().isLoadAllowed();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadAllowed;
    }

    /** 检查指定 key 是否有任意可用加载器 */
    public boolean hasLoaderFor(String key, boolean onlyReady) {
        long startMs = System.currentTimeMillis();
        // Passes no scene or tag, so prefixed listed keys can never match; on ordinary keys
        // onlyReady true accepts any surviving entry, and false needs a ready count above zero.
        boolean loaderByKey = hasMatchingLoader(key, null, null, onlyReady);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderByKey;
    }

    /** 导出带指定前缀的缓存条目（用于调试日志） */
    public String dumpPrefixedKeys() {
        long startMs = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only keys carrying the fixed prefix are listed, each followed by its set and a blank
        // line; dumpKeys lists the complement.
        for (String key : loaderMap.keySet()) {
            if (!key.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderMap.get(key);
            if (null != set) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 检查指定 key 下是否有加载器；允许加载时排除空闲加载器 */
    public boolean hasLoaderFiltered(String key) {
        long startMs = System.currentTimeMillis();
        // When loading is allowed, false is passed, so idle loaders are excluded and ordinary keys
        // need a loader with ready items; when it is not allowed, any surviving entry counts.
        boolean loaderByKey = hasMatchingLoader(key, null, null, !isFilterEnabled());
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderByKey;
    }

    /** 从指定 key 的集合中移除指定加载器 */
    public void removeLoader(String placementId, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // The log is written before the null check, so a null placementId is still logged.
        LogUtil.info(this.tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

        if (placementId == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (loaderMap.containsKey(placementId)) {
            ConcurrentSkipListSet set = loaderMap.get(placementId);
            if (AppBootstrap.isDebug()) {
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + set.toString());
            }
            if (!set.isEmpty()) {
                // A fresh wrapper is removed by the set's comparison; when that finds nothing,
                // removeLoaderFromKey falls back to identity of the AdLoader and remaps the key to
                // a new set.
                PrioritizedAdLoader removedAdLoader = PrioritizedAdLoader.createNow(loader);
                boolean removed = set.remove(removedAdLoader);
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + removed);
                if (removed) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + placementId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppBootstrap.isDebug()) {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + set.toString());
                    }
                } else {
                    // After this call the local set is no longer the mapped one, so the debug log
                    // reads the map again.
                    removeLoaderFromKey(placementId, set, removedAdLoader);
                    if (AppBootstrap.isDebug()) {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + placementId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loaderMap.get(placementId).toString());
                    }
                }
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 根据请求取出一个可用加载器，同时清理过期和已完成的加载器 */
    public AdLoader obtainLoader(AdRequest2 request) {
        long startMs = System.currentTimeMillis();
        // cacheMissEvent comes from the request's close-button flag and decides whether the
        // returned loader is destroyed and which log text is used; copyLoader is the loader the
        // request already carries.
        String key = request.getPlacementId();
        boolean cacheMissEvent = request.isShowCloseButton();
        String sceneId = request.getSceneId();
        String tagValue = request.getAdTag();
        AdLoader copyLoader = request.getLoader();
        boolean validCheck = request.isTestMode();
        boolean byPrefix = request.isPreloadEnabled();

        // placementId must be non-null, since ConcurrentHashMap.containsKey rejects null.
        if (!loaderMap.containsKey(key)) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet set = loaderMap.get(key);
        if (null == set || set.isEmpty()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // 移除已过期的加载器
        removeExpired(set);

        // 清理后没有加载器则直接返回
        if (set.isEmpty()) {
            // After purging nothing is left, so the walk is skipped and null returned.
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // The iterator walks the live set, so i.remove below deletes from the cache itself.
        Iterator<PrioritizedAdLoader> i = set.iterator();

        boolean removedAny = false;
        boolean skippedRequestLoader = false;
        int lastRemovedSeq = -1;
        // Computed once per call: on prefixed keys whose sceneId AdPositionManager lists, only
        // loaders matching the scene or tag are considered.
        final boolean isAdIdPlacement = key.startsWith(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                && AdPositionManager.getInstance().isInAdIdList(sceneId);
        while (i.hasNext()) {
            PrioritizedAdLoader prioritized = i.next();
            AdLoader loader = prioritized.loader;
            // Updated for every visited loader, so the notification receives the last sequence
            // number seen.
            lastRemovedSeq = loader.getSequenceNumber();
            // On ordinary keys every loader passes; otherwise the loader's non-empty scene ID must
            // equal sceneId or its description must equal tagValue.
            boolean isTagMatch = !isAdIdPlacement || ((!TextUtils.isEmpty(loader.getSceneId())
                    && loader.getSceneId().equals(sceneId))
                    || (!TextUtils.isEmpty(loader.getDescription())
                            && loader.getDescription().equals(tagValue)));
            if (!isTagMatch) {
                continue;
            }

            // Expiry is checked again because the purge above may already be behind the clock by
            // the time the walk reaches an entry.
            boolean expired = prioritized.checkExpired();
            if (expired) {
                if (AppBootstrap.isDebug()) {
                    if (cacheMissEvent) {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                reportLoader(loader, 1);
                // The expired loader is reported with code 1, removed through the iterator, then
                // released without a partner.
                i.remove();
                logAndRelease(loader, null);
                removedAny = true;
                continue;
            }

            // The first matching, unexpired, unfinished entry either ends the call with a result
            // or is skipped by one of the filters below, and the walk then continues with the next
            // entry.
            if (!loader.isFinished()) {
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + tagValue);
                // Idle loaders are passed over only when preload is off and loading is allowed;
                // they stay in the set.
                if (!byPrefix && isFilterEnabled() && isIdleLoader(loader)) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // selectBestLoader may replace this entry with an equal-eCPM peer that better
                // matches scene or tag; the chosen loader is not removed from the set.
                PrioritizedAdLoader retained = selectBestLoader(request, prioritized, set);
                loader = retained.loader;

                // In test mode a loader that AdCacheManager.isValid accepts is not handed out;
                // another loader is reported with code 1 at once, while the request's own loader
                // is only flagged.
                if (validCheck && AdCacheManager.isValid(loader)) {
                    LogUtil.debugSegmented(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getSequenceNumber()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getCacheKey() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    // 选中的是请求自带的加载器，暂不上报，继续查找
                    if (null != copyLoader && loader == copyLoader) {
                        skippedRequestLoader = true;
                        continue;
                    }
                    EventReporter5.reportWithCode(loader.getStatistics(), 1);
                    continue;
                }

                // 之前跳过了请求自带的加载器，且最终选中的是其他加载器时，上报请求自带的加载器
                if (skippedRequestLoader && loader != copyLoader) {
                    EventReporter5.reportWithCode(copyLoader.getStatistics(), 1);
                }

                if (AppBootstrap.isDebug()) {
                    if (cacheMissEvent) {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (AppBootstrap.isDebug()) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + set.toString());
                }

                // Unless the close-button flag is set, destroy is called on the loader before it
                // is returned; the entry still stays in the set.
                if (!cacheMissEvent) {
                    loader.destroy();
                }

                // The statistics rate is set to -1.0 on every loader this method returns.
                loader.getStatistics().setRate(-1.0d);

                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1713165075001L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return loader;
            }

            // 加载器已完成，移除
            if (AppBootstrap.isDebug()) {
                if (cacheMissEvent) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + ((loader.getAdSlot() == null) ? "" : loader.getAdSlot().getSlotKey())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 上报加载器状态
            reportLoader(loader, 2);
            // A finished loader is reported with code 2 and removed, without being released.
            i.remove();
            removedAny = true;
        }

        // The notification fires only when the walk ended without returning and left the set empty
        // after removing something.
        if (removedAny && (0 == set.size())) {
            notifyEmpty(lastRemovedSeq);
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** 按场景和标签检查指定 key 下是否有加载器；允许加载时排除空闲加载器 */
    public boolean hasLoaderByName(String key, String sceneName, String groupName) {
        long startMs = System.currentTimeMillis();
        // Same filter rule as hasLoaderFiltered, but a prefixed listed key can match by sceneName
        // or groupName.
        boolean loaderByKey = hasMatchingLoader(key, sceneName, groupName, !isFilterEnabled());
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderByKey;
    }

    /**
     * 存入加载器，不指定要排除的集合
     */
    public void putLoaders(String key, Set<PrioritizedAdLoader> loaders) {
        long startMs = System.currentTimeMillis();
        // Passes no exclusion set, so finished loaders are not filtered out and every entry is
        // offered to the target set.
        storeLoaders(key, loaders, null);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回缓存条目描述（排除带指定前缀的条目） */
    public String dumpKeys() {
        long startMs = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only keys without the fixed prefix are listed, each followed by its set and a blank
        // line.
        for (String key : loaderMap.keySet()) {
            if (key.startsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderMap.get(key);
            if (null != set) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 获取指定 key 的加载器集合（不清理过期项） */
    public Set<PrioritizedAdLoader> getLoadersCopy(String key) {
        long startMs = System.currentTimeMillis();
        // Returns the same live set getLoaders gives, without purging; no copy is made.
        Set<PrioritizedAdLoader> loaders = getLoaders(key, false);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /** 存入加载器，跳过已完成的加载器并修剪缓存池，结束后清空传入集合 */
    public void storeLoaders(String loaderKey, Set<PrioritizedAdLoader> newLoaders, Set<PrioritizedAdLoader> expiredLoaders) {
        long startMs = System.currentTimeMillis();
        LogUtil.info(tag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loaderKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        // An empty or null batch only logs and changes nothing.
        if (null != newLoaders && !newLoaders.isEmpty()) {
            // 收集已完成的加载器
            for (PrioritizedAdLoader newLoader : newLoaders) {
                if (null != newLoader && newLoader.loader.isFinished() && null != expiredLoaders) {
                    expiredLoaders.add(newLoader);
                }
            }

            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoaders.toString());

            // Unlike addLoader, the target set is created and registered at once when the key is
            // missing or mapped to null.
            ConcurrentSkipListSet<PrioritizedAdLoader> targetSet = loaderMap.get(loaderKey);
            if (targetSet == null) {
                targetSet = new ConcurrentSkipListSet<>();
                loaderMap.put(loaderKey, targetSet);
            }

            ConcurrentSkipListSet<PrioritizedAdLoader> finalTargetSet = targetSet;
            // Without exclusions everything is added; otherwise entries contained in
            // expiredLoaders, including any the caller put there beforehand, are left out with a
            // warning.
            if (null == expiredLoaders || 0 == expiredLoaders.size()) {
                targetSet.addAll(newLoaders);
            } else {
                for (PrioritizedAdLoader pa : newLoaders) {
                    if (!expiredLoaders.contains(pa)) {
                        finalTargetSet.add(pa);
                    } else {
                        LogUtil.warn(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loaderKey
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + pa.loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                }
            }

            // The first element of newLoaders in its iteration order is the slot-matching
            // reference, read before newLoaders is cleared. Unlike addLoader, no position indices
            // are reassigned.
            trimPool(finalTargetSet, newLoaders.iterator().next().loader);

            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + finalTargetSet.toString());
            // The caller's set is emptied, so its contents are gone after the call; the target set
            // keeps its own references to the wrappers.
            newLoaders.clear();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoaders.toString());
        } else {
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loaderKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075002L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回最多 2 个可用加载器，同时清理过期和已完成的加载器 */
    public AdLoader[] obtainLoaderPair(AdRequest2 request) {
        long startMs = System.currentTimeMillis();
        String key = request.getPlacementId();
        boolean cacheMissEvent = request.isShowCloseButton();
        String sceneId = request.getSceneId();
        String tagValue = request.getAdTag();
        AdLoader copyLoader = request.getLoader();
        boolean validCheck = request.isTestMode();

        // Both slots start null; unfilled slots stay null, and this same array is returned on
        // every exit.
        AdLoader[] loaders = new AdLoader[2];

        if (!loaderMap.containsKey(key)) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075001L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loaders;
        }

        ConcurrentSkipListSet set = loaderMap.get(key);
        PrioritizedAdLoader prLoader = null;

        int index = 0;

        // A null or empty set skips the walk and leaves both slots empty.
        if (null != set && !set.isEmpty()) {
            // 移除已过期的加载器
            removeExpired(set);

            // 清理后没有加载器则直接返回
            if (set.isEmpty()) {
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1713165075001L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Nothing survived the purge, so the empty pair is returned before any selection.
                return loaders;
            }

            Iterator<PrioritizedAdLoader> i = set.iterator();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));

            // 带前缀且在广告 ID 列表中的 key 需要匹配场景或标签
            boolean skipSceneMatch = key.startsWith(
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdPositionManager.getInstance().isInAdIdList(sceneId);

            // Collects at most two loaders in set order; unlike obtainLoader there is no idle
            // filter, and expired or finished entries are removed without reportLoader.
            while (i.hasNext() && index < 2) {
                LogUtil.info(tag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + index);
                PrioritizedAdLoader prLoaderCandidate = i.next();
                AdLoader loader = prLoaderCandidate.loader;

                // 不匹配场景或标签的加载器跳过
                if (skipSceneMatch) {
                    boolean matchScene = false;
                    if (!TextUtils.isEmpty(loader.getSceneId())
                            && loader.getSceneId().equals(sceneId)) {
                        matchScene = true;
                    } else if (!TextUtils.isEmpty(loader.getDescription()) && loader.getDescription().equals(tagValue)) {
                        matchScene = true;
                    } else {
                        matchScene = false;
                    }
                    if (matchScene == false) {
                        continue;
                    }
                }

                // 移除已过期的加载器
                boolean expired = prLoaderCandidate.checkExpired();
                if (expired) {
                    if (AppBootstrap.isDebug()) {
                        if (cacheMissEvent) {
                            LogUtil.info(tag,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + key
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.info(tag,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + key
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The expired loader is removed through the iterator and released without a
                    // partner.
                    i.remove();
                    logAndRelease(loader, null);
                    continue;
                }

                // 已完成的加载器直接移除
                if (loader.isFinished()) {
                    if (AppBootstrap.isDebug()) {
                        if (cacheMissEvent) {
                            LogUtil.info(tag,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + key
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.info(tag,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + key
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A finished loader is removed without being reported or released.
                    i.remove();
                    continue;
                }

                // 开启有效性检查且加载器有效时跳过，非请求自带的加载器需上报
                if (validCheck && AdCacheManager.isValid(loader)) {
                    LogUtil.debugSegmented(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getSequenceNumber()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    // In test mode a loader accepted by AdCacheManager.isValid is skipped; it is
                    // reported with code 1 unless it is the request's own loader, which is only
                    // logged.
                    if (null == copyLoader || loader != copyLoader) {
                        EventReporter5.reportWithCode(loader.getStatistics(), 1);
                    } else {
                        LogUtil.debugSegmented(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getSceneId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    continue;
                }

                if (AppBootstrap.isDebug()) {
                    if (cacheMissEvent) {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.info(tag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + (loader.getAdSlot() == null ? "" : loader.getAdSlot().getSlotKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (AppBootstrap.isDebug()) {
                    LogUtil.info(tag,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }

                // The accepted loader gets rate -1.0, and prLoader tracks the last accepted entry,
                // which seeds selectBestLoader below.
                loader.getStatistics().setRate(-1.0d);
                prLoader = prLoaderCandidate;
                loaders[index++] = loader;
            }
        }

        // Example: picks A and B, selectBestLoader from B returns C; with A and B at equal eCPM
        // the result is [C, A], otherwise [A, C] and B is dropped. If the choice is A or B and
        // their eCPMs are equal, it moves to slot 0. With one pick, the choice replaces slot 0.
        if (index > 0 && (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(tagValue))) {
            prLoader = selectBestLoader(request, prLoader, set);
            AdLoader loader = prLoader.loader;

            if (index == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                if (loader != first && loader != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        loaders[0] = loader;
                        loaders[1] = first;
                    } else {
                        loaders[1] = loader;
                    }
                } else {
                    if (first.getEcpm() == second.getEcpm()) {
                        if (second == loader) {
                            AdLoader temp = loaders[0];
                            loaders[0] = loaders[1];
                            loaders[1] = temp;
                        }
                    }
                }
            } else {
                loaders[0] = loader;
            }
        }

        // 释放返回的加载器
        if (!cacheMissEvent) {
            // Unless the close-button flag is set, destroy is called on every returned loader;
            // they all remain in the set.
            for (int i = 0; i < 2; i++) {
                AdLoader element = loaders[i];
                if (element != null) {
                    element.destroy();
                }
            }
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /** 判断加载器是否空闲（就绪数为 0 且未锁定） */
    public boolean isIdleLoader(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // Idle means non-null, zero ready count and not locked; a null loader is never idle.
        boolean result = null != loader && (0 == loader.getReadyCount())
                && !loader.isLocked();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 带 key 后缀的构造函数
     *
     * @param key 追加到日志标签后的后缀
     */
    public LoaderCache(String key) {
        // The tag becomes the default tag, a fixed separator and the key, so logs of keyed
        // instances can be told apart.
        this.tag = this.tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    /**
     * 默认缓存实例容器
     */
    public static class Singletons {
        /**
         * The private constructor keeps the holder from being instantiated; only its static
         * members are used.
         */
        private Singletons() {
        }

        /**
         * The static instances are created when the holder class is first initialised, on the
         * first call to any getter, and each getter returns the same object every time.
         */
        private static final AdLoaderCache loaderCache = new AdLoaderCache2();

        /**
         * Returns the shared default AdLoaderCache2 instance.
         */
        public static AdLoaderCache getLogger() {
            long startMs = System.currentTimeMillis();
            AdLoaderCache logger = loaderCache;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075000L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return logger;
        }

        private static final AdCacheApi logger = new AdCacheManager2();

        /**
         * Returns the shared default AdCacheManager2 instance.
         */
        public static AdCacheApi getLogSink() {
            long startMs = System.currentTimeMillis();
            AdCacheApi logSink = logger;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075000L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logSink;
        }

        private static final AdLoadManager config = new AdLoaderRegistry();

        /**
         * Returns the shared default AdLoaderRegistry instance.
         */
        public static AdLoadManager getConfig() {
            long startMs = System.currentTimeMillis();
            AdLoadManager config1 = config;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075000L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return config1;
        }

        private static final AdCache writer = new AdLoaderRegistry2();

        /**
         * Returns the shared default AdLoaderRegistry2 instance.
         */
        public static AdCache getWriter() {
            long startMs = System.currentTimeMillis();
            AdCache writer1 = writer;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1713165075000L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return writer1;
        }
    }

    /**
     * Delegates to the holder, so all callers share one instance.
     */
    public static AdLoaderCache getDefaultLogger() {
        long startMs = System.currentTimeMillis();
        AdLoaderCache logger = Singletons.getLogger();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger;
    }

    public static AdCacheApi getDefaultLogSink() {
        long startMs = System.currentTimeMillis();
        AdCacheApi logSink = Singletons.getLogSink();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logSink;
    }

    public static AdLoadManager getDefaultConfig() {
        long startMs = System.currentTimeMillis();
        AdLoadManager config = Singletons.getConfig();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static AdCache getDefaultWriter() {
        long startMs = System.currentTimeMillis();
        AdCache writer = Singletons.getWriter();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writer;
    }

    /**
     * Unlike the default accessors, each call builds a new instance whose key is a fixed prefix
     * plus the given key; nothing is cached.
     */
    public static AdLoaderCache createLogSink(String key) {
        long startMs = System.currentTimeMillis();
        AdLoaderCache logSink = new AdLoaderCache2(
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logSink;
    }

    /**
     * Builds a new AdCacheManager2 on each call from the raw key and true, without the prefix the
     * other factories add.
     */
    public static AdStrategy createLogger(String key) {
        long startMs = System.currentTimeMillis();
        AdStrategy logger = new AdCacheManager2(key, true);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger;
    }

    /**
     * Each call builds a new AdLoaderRegistry2 whose key is a fixed prefix plus the given key.
     */
    public static AdCache createWriter(String key) {
        long startMs = System.currentTimeMillis();
        AdCache writer = new AdLoaderRegistry2(
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1713165075001L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writer;
    }
}
