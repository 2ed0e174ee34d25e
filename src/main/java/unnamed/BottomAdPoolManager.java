/*
 * Keeps a per-position-type stock of bottom ads topped up by working through a merged list of
 * success and error config items one at a time. refreshPools builds the list and passes it to
 * handlePoolItems, which calls loadFirstPoolItem. That method removes the head item and starts an
 * AdSlot3 request only when the type is below its configured minimum and not enough requests are
 * already in flight. The load or fail callback then re-enters handlePoolItems with the same list.
 * When the list runs out, checkAllPositions may post a delayed retry that returns through
 * requestHighEcpmConfig to refreshPools. The hasPendingAds and inRetryWait flags make refreshPools
 * return early while a chain or a wait is in progress.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告预加载池管理器（单例）
 * 功能：
 * 1. 缓存管理 - 维护底部广告缓存池，根据配置动态保持缓存数量
 * 2. 智能加载 - 按配置顺序自动加载广告到缓存池
 * 在有广告加载进行中的时候，会暂停缓存池的管理。
 * 3. 自动补充 - 当缓存低于限额时延迟重试补充加载
 * 4. 配置适配 - 支持成功配置和错误配置的混合加载
 */
public class BottomAdPoolManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    // 当前配置
    private BottomAdPoolConfig currentConfig;

    /**
     * Set by scheduleRetry and cleared by clearWaitAndRefresh when the posted task runs; while it
     * is true, refreshPools returns without loading anything.
     */
    private boolean inRetryWait = false;
    /**
     * Counts consecutive chain ends in which some type was still below its minimum;
     * tryScheduleRetry increments it, and it goes back to 0 when every type is satisfied or when
     * maxRetryCount is reached.
     */
    private final AtomicInteger refreshAttempts = new AtomicInteger(0);

    public static final int DEFAULT_POOL_SIZE = 2;
    /**
     * Wait before a retry; scheduleRetry logs it as 30000 / 1000 = 30 seconds.
     */
    private static final int retryDelayMs = 30000;
    /**
     * Used both as the starting retry limit and as the margin added to each type's minimum in
     * updateHighEcpmConfig.
     */
    private static final int MIN_CACHE_SIZE = 2;

    /**
     * Guards only loadCounts: writers take the write lock and hasEnoughLoads takes the read lock;
     * currentConfig and positionTypes are read and written without it.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();

    // 配置中出现的广告位类型集合
    private final Set<Integer> positionTypes = new HashSet<>();

    // 缓存：key=广告位类型, value=已触发加载的数量
    // 定义：请求广告前自增，请求失败或加载成功/失败后自减
    // 作用：用于判断是否需要加载更多广告，避免重复请求
    private final Map<String, Integer> loadCounts = new HashMap<>();

    /**
     * Upper bound for refreshAttempts; it starts at 2 and is only assigned through Math.max in
     * updateHighEcpmConfig, so it never goes down.
     */
    private int maxRetryCount = MIN_CACHE_SIZE;

    // 加载状态标记
    private final AtomicBoolean hasPendingAds = new AtomicBoolean(false);

    /**
     * 私有构造方法，防止外部实例化
     */
    private BottomAdPoolManager() {
    }

    /**
     * 获取单例实例
     *
     * @return BottomAdPoolManager 实例
     */
    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 判断高价位位置配置是否已过期。
     *
     * @return 是否已过期
     */
    private boolean checkHighEcpmPosition() {
        // A true result makes requestHighEcpmConfig fetch the HighEcpm config from remote before
        // refreshing the pools.
        HighEcpmPositionConfigBean latest = PositionConfigCache.loadHighEcpmConfig();
        return HighEcpmPositionManager.getInstance().isConfigExpired(latest);
    }

    /**
     * 结束等待状态，并尝试重新拉取高价位位置配置。
     */
    private void clearWaitAndRefresh() {
        // Cleared before requesting, so the refreshPools call reached from requestHighEcpmConfig
        // is not stopped by the retry-wait guard.
        inRetryWait = false;
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestHighEcpmConfig();
    }

    /**
     * 增加指定广告位的加载计数
     * 注意：
     * - 请求前调用
     * - 加载回调后由 decreaseLoadCount() 递减
     *
     * @param key 广告位类型的字符串表示 String.valueOf(positionType)
     */
    private void incrementLoadCount(String key) {
        countLock.writeLock().lock();
        try {
            Integer inner = loadCounts.get(key);
            // A missing key starts at 1, so the first request for a type records one in-flight
            // load.
            int newValue = (inner == null) ? 1 : inner + 1;
            loadCounts.put(key, newValue);
        } finally {
            countLock.writeLock().unlock();
        }
    }

    /**
     * 减少指定广告位的加载计数
     * 注意：
     * - 加载广告回调后调用
     * - 确保计数不会变成负数（使用 Math.max(0, count-1)）
     *
     * @param key 广告位类型的字符串表示 String.valueOf(positionType)
     */
    private void decrementLoadCount(String key) {
        countLock.writeLock().lock();
        try {
            Integer inner = loadCounts.get(key);
            int newValue = inner - 1;
            // Clamped at zero, so an extra decrement cannot make the count negative; for example,
            // 1 becomes 0 and 0 stays 0.
            newValue = Math.max(0, newValue);

            loadCounts.put(key, newValue);
        } finally {
            countLock.writeLock().unlock();
        }
    }

    /**
     * 减少指定管理器中广告位的加载计数。
     *
     * @param adPoolManager 管理器实例
     * @param key           广告位类型的字符串表示 String.valueOf(positionType)
     */
    public static void decreaseLoadCount(BottomAdPoolManager adPoolManager, String key) {
        // Static bridge that lets the anonymous ad callbacks in loadFirstPoolItem reach the
        // private decrement on the outer instance.
        adPoolManager.decrementLoadCount(key);
    }

    /**
     * 检查指定广告位是否已有足够的加载动作
     * 注意：避免重复请求导致的资源浪费，同时避免漏加载
     *
     * @param key   广告位类型的字符串表示 String.valueOf(positionType)
     * @param index 广告位类型
     * @return true=已有足够的加载动作（加载中/已加载）
     */
    private boolean hasEnoughLoads(String key, int index) {
        countLock.readLock().lock();
        try {
            // Compares in-flight requests for the type, not cached ads, with the configured
            // minimum. For example, a minimum of 2 with 1 in flight gives false, so another
            // request is allowed. A type with minimum 0 always reports enough, because counts here
            // never drop below 0.
            Integer inner = loadCounts.get(key);
            int count = (inner == null) ? 0 : inner;

            int minCacheAdCount = getMinCacheCount(index);
            return  count >= minCacheAdCount;

        } finally {
            countLock.readLock().unlock();
        }
    }

    /**
     * 判断指定广告位是否低于最小可用广告数（需刷新）。
     *
     * @param positionType 广告位类型。
     * @return true=低于最小可用广告数，false=无需刷新。
     */
    private boolean isBelowMinCount(int positionType) {
        // The current count comes from LoaderCache, whereas hasEnoughLoads reads loadCounts;
        // loadFirstPoolItem needs both checks to pass before it sends a request.
        int currentCount = getLoadCount(positionType);
        int minCacheAdCount = getMinCacheCount(positionType);

        boolean isBelow = currentCount < minCacheAdCount;

        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheAdCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBelow);

        return isBelow;
    }

    /**
     * 返回广告位当前可用广告数量。
     *
     * @param positionType 广告位类型。
     * @return 当前可用广告数量。
     */
    private int getLoadCount(int positionType) {
        return LoaderCache.getDefaultWriter().getPriority(String.valueOf(positionType), false);
    }

    /**
     * 返回广告位最小可用广告数量。
     *
     * @param positionType 广告位类型。
     * @return 最小可用广告数量；配置缺失时返回 0。
     */
    private int getMinCacheCount(int positionType) {
        // Success entries are searched first and the first match wins, so a type listed in both
        // lists takes its success minimum.
        if (currentConfig != null && currentConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : currentConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCacheAdCount = item.minCacheAdCount;
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheAdCount);
                    return minCacheAdCount;
                }
            }
        }

        // A type found only in the error list gets minimum 0, which makes isBelowMinCount false
        // for any count of 0 or more, so such items are skipped in the chain.
        if (currentConfig != null && currentConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : currentConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {

                    LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 0;
                }
            }
        }

        // Unknown types and a null config also yield 0.
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 收集配置中所有的广告位类型，填充 positionTypes 集合。
     *
     * @param config 底部广告池配置。
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        // Only success items contribute types, so checkAllPositions never looks at types that
        // appear only in the error list. The set is cleared first, so types dropped from a new
        // config are forgotten.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int adPositionType = item.getAdPositionType();
                positionTypes.add(adPositionType);
                LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
    }

    /**
     * 加载列表中的第一个配置项，并在其回调后继续处理剩余配置项。
     *
     * @param items 待加载的配置项列表。
     */
    private void loadFirstPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Precondition: items is non-empty, which handlePoolItems checks before calling; items is
        // the shared list that the whole chain consumes from the front.
        BottomAdPoolConfig.BottomAdPoolConfigItem success = items.get(0);
        int adPositionType = success.getAdPositionType();
        String adPoolId = success.getAdPoolId();
        String tag = TAG;

        LogUtil.debugSegmented(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        String typeKey = String.valueOf(adPositionType);

        // 只有低于最小缓存数且加载动作不足时才发起请求
        boolean isBelowMin = isBelowMinCount(adPositionType);

        // A request starts only if the cached count is below the minimum and in-flight loads have
        // not reached it. For example, with minimum 2, cached 1 and none in flight, a request is
        // sent; with cached 2 the item is skipped.
        if (isBelowMin && !hasEnoughLoads(typeKey, adPositionType)) {
            // Counted before the request is built; onAdFailed and onAdLoaded each decrement it
            // again.
            incrementLoadCount(typeKey);

            final StringHolder adPoolIdValue = new StringHolder(adPoolId);
            // The chain continues only from these callbacks, so this list has at most one
            // outstanding request at a time, and hasPendingAds stays true until the list is used
            // up.
            AdSlot3 bottomAdSlot = new AdSlot3(AppBootstrap.getApplication(), adPoolIdValue, new SlotState(), new AdTimingListener2() {
                @Override
                public void onAdFailed(String rawError) {
                    super.onAdFailed(rawError);
                    BottomAdPoolManager.decreaseLoadCount(BottomAdPoolManager.this, typeKey);

                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    // 失败时也继续处理剩余
                    BottomAdPoolManager.dispatchPoolItems(BottomAdPoolManager.this, items);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    BottomAdPoolManager.decreaseLoadCount(BottomAdPoolManager.this, typeKey);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    // 成功时继续处理剩余
                    BottomAdPoolManager.dispatchPoolItems(BottomAdPoolManager.this, items);
                }
            });
            bottomAdSlot.setStrategy(new ItemWrapper(success));
            // The head item is removed here rather than in the callbacks, so their next dispatch
            // starts from the following item.
            items.remove(success);
            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        } else {
            String reason = (!isBelowMin) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            // A skipped item is dropped and the next one is handled at once by recursion, so a run
            // of skips nests calls without waiting for any callback.
            items.remove(success);
            handlePoolItems(items);
        }
    }

    /**
     * 分发池子配置
     *
     * @param adPoolManager 管理器实例。
     * @param items         底部广告池子配置。
     */
    public static void dispatchPoolItems(BottomAdPoolManager adPoolManager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Static bridge used by the callbacks to re-enter handlePoolItems on the outer instance.
        adPoolManager.handlePoolItems(items);
    }

    /**
     * 依次加载配置项，直到用完所有配置项；用完后检查各广告位是否需要重试。
     *
     * @param adPools 底部广告池子配置。
     */
    private void handlePoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> adPools) {
        // A null or used-up list ends the chain. The pending flag is cleared before
        // checkAllPositions, so a later refreshPools is not turned away as busy.
        if (adPools == null || adPools.isEmpty()) {
            hasPendingAds.set(false);
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAllPositions();
            return;
        }

        // Set on every step, so refreshPools calls from elsewhere return early while this list is
        // being worked through.
        hasPendingAds.set(true);
        loadFirstPoolItem(adPools);
    }

    /**
     * 检查所有广告位，若仍有广告位低于最小可用广告数则尝试延迟重试。
     */
    private void checkAllPositions() {
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;
        // The loop has no early exit, so isBelowMinCount and its log run for every collected type.
        for (Integer positionType : positionTypes) {
            if (isBelowMinCount(positionType)) {
                needRetry = true;
            }
        }
        if (needRetry) {
            tryScheduleRetry();
        } else {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When every type is satisfied, the counter resets, so a later shortfall gets the full
            // number of retries.
            refreshAttempts.set(0);
        }
    }

    /**
     * 累加重试次数；未达到上限时延迟重试，达到上限时重置计数。
     */
    private void tryScheduleRetry() {
        // Example with maxRetryCount 2: the first shortfall gives attempts 1 and a retry in 30 s.
        // If that retry still leaves a shortfall, attempts 2 reaches the limit, no retry is posted
        // and the counter returns to 0.
        int attempts = refreshAttempts.incrementAndGet();
        if (attempts >= maxRetryCount) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshAttempts.set(0);
        } else {
            scheduleRetry(retryDelayMs);
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempts + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
        }
    }

    /**
     * 进入等待状态，延迟后重新拉取高价位位置配置。
     *
     * @param delay 延迟时间（毫秒）。
     */
    private void scheduleRetry(long delay) {
        // Raised before posting, so refreshPools calls during the delay return early; the posted
        // task runs on the main thread and clears the flag again.
        inRetryWait = true;
        HandlerUtils.postMainDelayed(this::clearWaitAndRefresh, delay);
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ===== 条件判断辅助方法 =====

    /**
     * 判断是否处于重新拉取高价位配置的等待状态。
     *
     * @return 是否处于等待状态。
     */
    private boolean isInRetryWait() {
        return inRetryWait;
    }

    /**
     * 判断当前是否有正在加载的广告。
     *
     * @return 是否有正在加载的广告。
     */
    private boolean hasPendingAds() {
        return hasPendingAds.get();
    }

    /**
     * 配置已过期时先拉取高价位广告配置，再刷新广告池。
     */
    public void requestHighEcpmConfig() {
        // Both branches end in refreshPools. When the config has expired, the refresh waits for
        // the remote fetch, and both the success and the error callback refresh with whatever
        // currentConfig holds at that time.
        if (checkHighEcpmPosition()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().fetchFromRemote(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                public void applyConfigs(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    BottomAdPoolManager.this.refreshPools();
                }

                @Override
                public void onError(String error) {
                    BottomAdPoolManager.this.refreshPools();
                }

                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    applyConfigs(result);
                }
            });
        } else {
            refreshPools();
        }
    }

    /**
     * 判断指定广告位是否可被智能预加载池消费。
     *
     * @param adPoolId   广告位 ID。
     * @param adPosition 广告位配置。
     * @return true=可继续加载或展示，false=已被广告展示记录过滤。
     */
    public boolean canShowAd(String adPoolId, PositionConfigBean adPosition) {
        AdConfig3 adShowRecord = PositionConfigCache.loadAdShowRecord();
        // Without a position or a non-empty show record the ad is let through, so filtering
        // happens only when a record exists.
        if (adPosition == null || adShowRecord == null || adShowRecord.basePoolConfigList == null || adShowRecord.basePoolConfigList.size() == 0) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Only debug builds spend time building the full record dump for the log.
        if (AppBootstrap.isDebug()) {
            StringBuilder list = new StringBuilder();
            list.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig item : adShowRecord.basePoolConfigList) {
                list.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                list.append(item.adType);
                list.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> positionIds = item.positionIds;
                if (positionIds != null) {
                    for (String positionId : positionIds) {
                        list.append(positionId);
                        list.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                list.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.debugSegmented(TAG, list.toString());
        }

        int adType = adPosition.getAdPositionType();
        // The first record entry with a matching ad type decides. An empty ID list there allows
        // every pool; otherwise a pool ID already listed is blocked. For example, with positionIds
        // [a, b], adPoolId b returns false and c returns true.
        for (AdConfig3.PoolConfig poolConfig : adShowRecord.basePoolConfigList) {
            if (adType == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }

                boolean result = !poolConfig.positionIds.contains(adPoolId);

                LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

                return result;
            }
        }

        // No record entry for this ad type means no filter applies.
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 更新高价位智能加载接口返回的广告池配置。
     *
     * @param config 高价位智能加载接口返回的广告池配置。
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean config) {
        if (config == null) return;
        // Builds a new config from the response's success and error lists, replacing the previous
        // one.
        currentConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        collectPositionTypes(currentConfig);
        // Raises the retry limit to at least each type's minimum plus 2. For example, minimums 1
        // and 3 give max(2, 3, 5) = 5, and a later config with smaller minimums does not lower it.
        for (Integer item : positionTypes) {
            int minCount = getMinCacheCount(item);
            int requiredMax = (minCount + MIN_CACHE_SIZE);
            maxRetryCount = Math.max(maxRetryCount, requiredMax);
        }

    }

    /**
     * 用正式广告池配置覆盖当前配置。
     *
     * @param config 正式广告池配置。
     */
    public void updatePoolConfig(BottomAdPoolConfig config) {
        if (config == null) return;

        // Unlike updateHighEcpmConfig, this leaves maxRetryCount unchanged.
        currentConfig = config;
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        collectPositionTypes(currentConfig);
    }

    /**
     * 按当前配置加载广告池。
     */
    public void refreshPools() {
        // A missing config, a chain in progress or a retry wait each end the call with only a
        // warning; none of them queues the refresh for later.
        if (currentConfig == null) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (hasPendingAds()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isInRetryWait()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 从 BottomAdPoolConfig 中获取广告配置池
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> adPools = mergePoolConfigs(currentConfig);
        // A new list is built on each call, so removing items during the chain never touches the
        // config's own lists.
        if (!adPools.isEmpty()) {
            handlePoolItems(adPools);
        } else {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 汇总成功/错误配置，返回可加载的配置项列表。
     *
     * @param config 底部广告池子配置。
     * @return 按顺序合并后的配置项列表。
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergePoolConfigs(BottomAdPoolConfig config) {
        // LinkedList keeps removal of the head cheap as the chain consumes it; success items come
        // first, then error items, each in config order.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> merged = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> success = config.poolConfigs;
        if (success != null && !success.isEmpty()) {
            merged.addAll(success);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> error = config.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            merged.addAll(error);
        }

        return merged;
    }

}
