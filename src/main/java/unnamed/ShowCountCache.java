/*
 * Counts ad shows per type string, keeping a count for the current time slot and a running total.
 * The single instance from getInstance holds one ShowCountData in memory, loaded lazily from an
 * MMKV store as fastjson JSON. Every read and every write goes through getValidCache, which swaps
 * in an empty today map and a new creationTime once TimeUtil.isSameTimeSlot says the stored slot
 * has passed. recordShow increments both maps and queues a JSON save on a single-thread executor,
 * so callers return at once.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告展示次数缓存管理器 - 支持按日期重置今日计数
 */
public class ShowCountCache {

    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String cacheFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Save tasks run one at a time in submission order; each serialises the shared cache object as
     * it is when the task runs, not as it was when queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until first use; afterwards the same object is kept and only its fields are replaced.
     */
    private ShowCountData cache;

    /**
     * 从MMKV加载缓存，如果不存在或解析失败则返回空数据
     */
    private ShowCountData loadCache() {
        ShowCountData cache = null;
        try {
            String cacheJson = MmkvManager.getInstance()
                    .getStore(cacheFileName)
                    .decodeString(cacheKey);

            // Any exception while reading or parsing leaves cache null, so the fresh object below
            // is used instead.
            cache = JSON.parseObject(cacheJson, ShowCountData.class);
        } catch (Exception e) {
            // 解析失败忽略
        }

        if (cache == null) {
            cache = new ShowCountData();
            // creationTime starts now, so a newly created cache counts as belonging to the current
            // slot.
            cache.creationTime = System.currentTimeMillis();
            cache.todayTypeShowCounts = new ConcurrentHashMap<>();
            cache.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        // 确保map不为null
        if (cache.todayTypeShowCounts == null) {
            cache.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (cache.totalTypeShowCounts == null) {
            cache.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        return cache;
    }

    /**
     * 获取有效的缓存，如果今日缓存过期则重置
     */
    private ShowCountData getValidCache() {
        if (cache == null) {
            cache = loadCache();
        }

        // 检查是否需要重置今日数据
        long creationTime = cache.creationTime;
        boolean sameSlot = TimeUtil.isSameTimeSlot(System.currentTimeMillis(), creationTime);
        // Only the today map and creationTime are reset; totals stay. The reset exists only in
        // memory until the next recordShow saves it.
        if (!sameSlot) {
            // 不是今天，重置今日数据
            cache.creationTime = System.currentTimeMillis();
            cache.todayTypeShowCounts = new ConcurrentHashMap<>();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return cache;
    }

    /**
     * 异步保存缓存到MMKV
     */
    private void saveCacheAsync(ShowCountData data) {
        executor.execute(() -> {
            try {
                // A failed save is dropped silently; the in-memory counts are unaffected and the
                // next save writes them in full.
                String cacheJson = JSON.toJSONString(data);

                MmkvManager.getInstance()
                        .getStore(cacheFileName)
                        .encode(cacheKey, cacheJson);

            } catch (Exception e) {
                // 保存失败忽略
            }
        });
    }

    /**
     * 线程安全的单例实例
     */
    public static ShowCountCache getInstance() {
        // INSTANCE is created when InstanceHolder is first initialised.
        return InstanceHolder.getInstance();
    }

    /**
     * 记录广告展示，更新内存计数并异步保存
     */
    public void recordShow(String showType) {
        ShowCountData cacheData = getValidCache();
        ConcurrentHashMap<String, Integer> todayTypeShowCounts = cacheData.todayTypeShowCounts;
        // 更新今日展示次数
        int currentShowCount;
        // An empty map, a missing type or a null value all count as zero, so a type's first show
        // stores 1, and a type already at 2 becomes 3.
        if (todayTypeShowCounts.isEmpty()) {
            currentShowCount = 1;
        } else {
            boolean hasType = todayTypeShowCounts.containsKey(showType);
            if (!hasType) {
                currentShowCount = 1;
            } else {
                Integer count = todayTypeShowCounts.get(showType);
                if (count == null) {
                    currentShowCount = 1;
                } else {
                    currentShowCount = count + 1;
                }
            }
        }
        // ConcurrentHashMap rejects null keys, so a null showType throws here or at containsKey,
        // before anything is saved.
        todayTypeShowCounts.put(showType, currentShowCount);

        // 更新总展示次数
        int currentTotalShowCount;
        ConcurrentHashMap<String, Integer> totalTypeShowCounts = cacheData.totalTypeShowCounts;
        // Same rule as the today count, but this map is never reset by getValidCache.
        if (totalTypeShowCounts.isEmpty()) {
            currentTotalShowCount = 1;
        } else {
            boolean hasType = totalTypeShowCounts.containsKey(showType);
            if (!hasType) {
                currentTotalShowCount = 1;
            } else {
                Integer count = totalTypeShowCounts.get(showType);
                if (count == null) {
                    currentTotalShowCount = 1;
                } else {
                    currentTotalShowCount = count + 1;
                }
            }
        }
        totalTypeShowCounts.put(showType, currentTotalShowCount);


        String todayLog = StringDecoder.decode(new byte[]{}, new byte[]{})
                + showType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentShowCount;
        String totalLog = StringDecoder.decode(new byte[]{}, new byte[]{})
                + showType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTotalShowCount;


        // Queued only after both maps are updated.
        saveCacheAsync(cacheData);
    }

    /**
     * 获取今日展示次数
     */
    public int getTodayShowCount(String showType) {
        // Goes through getValidCache, so the first call in a new slot performs the reset and
        // returns 0 for every type.
        ConcurrentHashMap<String, Integer> todayTypeShowCounts = getValidCache().todayTypeShowCounts;
        int todayCount;
        if (todayTypeShowCounts.isEmpty()) {
            todayCount = 0;
        } else {
            boolean hasType = todayTypeShowCounts.containsKey(showType);
            if (!hasType) {
                todayCount = 0;
            } else {
                Integer count = todayTypeShowCounts.get(showType);
                if (count == null) {
                    todayCount = 0;
                } else {
                    todayCount = count;
                }
            }
        }

        return todayCount;
    }

    /**
     * 获取总展示次数
     */
    public int getTotalShowCount(String showType) {
        // Totals survive slot changes; a type never recorded returns 0.
        ConcurrentHashMap<String, Integer> totalTypeShowCounts = getValidCache().totalTypeShowCounts;
        int totalCount;
        if (totalTypeShowCounts.isEmpty()) {
            totalCount = 0;
        } else {
            boolean hasType = totalTypeShowCounts.containsKey(showType);
            if (!hasType) {
                totalCount = 0;
            } else {
                Integer count = totalTypeShowCounts.get(showType);
                if (count == null) {
                    totalCount = 0;
                } else {
                    totalCount = count;
                }
            }
        }

        return totalCount;
    }

    // 私有构造函数
    private ShowCountCache() {
    }


    /**
     * 缓存数据结构
     */
    public static class ShowCountData {
        /**
         * The JSONField names are the stored JSON keys; if they change, old data loads with null
         * maps, which loadCache replaces with empty ones.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCounts;

        /**
         * Epoch milliseconds of the last creation or reset, compared with the current time by
         * TimeUtil.isSameTimeSlot.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * The JVM initialises INSTANCE once, on first access of this class, with no explicit locking.
     */
    public static class InstanceHolder {
        private static final ShowCountCache INSTANCE = new ShowCountCache();

        private InstanceHolder() {}

        public static ShowCountCache getInstance() {
            return INSTANCE;
        }
    }
}
