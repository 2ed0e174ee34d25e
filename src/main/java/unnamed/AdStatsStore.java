/*
 * Keeps ad counters in one shared instance: per-position event counts, per-ad-type daily, filtered
 * daily and cumulative load counts, and per-placement daily load counts. Three stats objects are
 * loaded lazily from PositionConfigCache on first use. Whenever an object's createdAt is no longer
 * in the current time slot according to TimeUtil, its daily maps are swapped for empty ones before
 * they are read. recordEvent and recordAdLoad increment the live maps and then write the whole
 * stats object back through the matching PositionConfigCache save method. The readers return 0 for
 * absent keys, and callers reach the instance through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsStore {

    /**
     * Per-type stats. Its daily and filtered maps are reset each time slot, while totalTypeCounts
     * is kept across slots. The field is null until the first getTypeStats call.
     */
    private PositionConfigCache.TypeStats typeStats;

    /**
     * Per-placement stats whose todaySourceCounts map is reset each time slot. The field is null
     * until the first getSourceStats call.
     */
    private PositionConfigCache.SourceStats sourceStats;

    /**
     * Per-position event stats, loaded and reset by getPositionCounts and saved by recordEvent.
     */
    private PositionConfigCache.PositionStats positionStats = null;

    private PositionConfigCache.TypeStats getTypeStats() {
        // Start of a timing check that each method here except the constructors repeats. It
        // subtracts two currentTimeMillis readings and prints the difference, in milliseconds,
        // only when it exceeds a fixed threshold.
        var startTime = System.currentTimeMillis();

        // Lazy load on first access. Later calls reuse the same object, so the maps returned below
        // are the live ones that recordAdLoad mutates and saves.
        if (typeStats == null) {
            typeStats = PositionConfigCache.loadTypeStats();
        }

        var createdAt = typeStats.createdAt;

        // Slot rollover: createdAt moves to now, and only the two daily maps are replaced.
        // totalTypeCounts survives, so getShowCount keeps counting across slots. The reset is not
        // saved here; it reaches storage the next time recordAdLoad saves typeStats.
        if (!TimeUtil.isSameTimeSlot(System.currentTimeMillis(), createdAt)) {
            typeStats.createdAt = System.currentTimeMillis();
            typeStats.todayTypeCounts = new ConcurrentHashMap<>();
            typeStats.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionConfigCache.TypeStats result = typeStats;

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private PositionConfigCache.SourceStats getSourceStats() {
        var startTime = System.currentTimeMillis();

        if (sourceStats == null) {
            sourceStats = PositionConfigCache.loadSourceStats();
        }

        var createdAt = sourceStats.createdAt;

        // Same rollover rule as getTypeStats, applied to the per-placement map, which is persisted
        // only by recordAdLoad.
        if (!TimeUtil.isSameTimeSlot(System.currentTimeMillis(), createdAt)) {
            sourceStats.createdAt = System.currentTimeMillis();
            sourceStats.todaySourceCounts = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionConfigCache.SourceStats result = sourceStats;

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 获取统计缓存，保证返回的不为 null
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getPositionCounts() {
        var startTime = System.currentTimeMillis();

        if (positionStats == null) {
            positionStats = PositionConfigCache.loadStats();
        }

        var createdAt = positionStats.createdAt;

        // Rollover clears the per-position event counts, so getCount and dump see only the current
        // slot.
        if (!TimeUtil.isSameTimeSlot(System.currentTimeMillis(), createdAt)) {
            positionStats.createdAt = System.currentTimeMillis();
            positionStats.adPositionShowCounts = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Extra guard, not present in the other two getters, so that callers of this method never
        // receive a null map even when the loaded stats carry none.
        if (positionStats.adPositionShowCounts == null) {
            positionStats.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        // Returns the live map rather than a copy. recordEvent puts into it and then saves
        // positionStats, which holds this same map.
        ConcurrentHashMap<String, Integer> result = positionStats.adPositionShowCounts;

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Lazy holder: the JVM initializes Holder, and so builds the single AdStatsStore, on the first
     * getInstance call. Class initialization guarantees exactly one instance without explicit
     * locking.
     */
    public static class Holder {

        private static final AdStatsStore instance = new AdStatsStore();

        private Holder() {

        }

        public static AdStatsStore getInstance() {
            var startTime = System.currentTimeMillis();

            AdStatsStore result = instance;

            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Public entry point that only delegates to Holder. The private constructor leaves this as the
     * sole way to obtain the object.
     */
    public static AdStatsStore getInstance() {
        var startTime = System.currentTimeMillis();

        AdStatsStore result = AdStatsStore.Holder.getInstance();

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String dump() {
        var startTime = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        // ConcurrentHashMap iteration does not throw on concurrent updates. A key may vanish
        // between keySet and get, which is why a null value is skipped.
        ConcurrentHashMap<String, Integer> counts = getPositionCounts();
        for (String key : counts.keySet()) {
            Integer value = counts.get(key);
            if (value != null) {
                // Each entry is written as key, a decoded separator and the count, followed by two
                // line breaks.
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(value);
                builder.append("\n");
                builder.append("\n");
            }
        }

        String result = builder.toString();

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 返回某个 key 当天到目前为止的计数
     */
    public int getCount(String name) {
        var startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> counts = getPositionCounts();
        // Absent keys count as 0. The isEmpty test comes first, so a null name on an empty map
        // returns 0, while on a non-empty map ConcurrentHashMap.containsKey throws for null.
        if (counts.isEmpty() || !counts.containsKey(name)) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        Integer integer = counts.get(name);

        int result;
        if (integer != null) {
            result = integer;
        } else {
            result = 0;
        }

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取某个类型广告当天到目前为止的总请求数
     */
    public int getRequestCount(int type) {
        var startTime = System.currentTimeMillis();

        // Goes through getTypeStats so that a stale slot is reset before reading. A type loaded
        // only in an earlier slot therefore reports 0.
        PositionConfigCache.TypeStats typeStats = getTypeStats();
        ConcurrentHashMap<Integer, Integer> typeCounts = typeStats.todayTypeCounts;

        if (typeCounts.isEmpty() || !typeCounts.containsKey(type)) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        int result;

        Integer integer = typeCounts.get(type);
        if (integer != null) {
            result = integer;
        } else {
            result = 0;
        }

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取某个类型广告的累计请求数（不按天重置）
     */
    public int getShowCount(int type) {
        var startTime = System.currentTimeMillis();

        PositionConfigCache.TypeStats typeStats = getTypeStats();
        // Reads totalTypeCounts, which getTypeStats never clears. The result is the cumulative
        // number of recordAdLoad calls for this type.
        ConcurrentHashMap<Integer, Integer> typeCounts = typeStats.totalTypeCounts;

        if (typeCounts.isEmpty() || !typeCounts.containsKey(type)) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        int result;

        Integer integer = typeCounts.get(type);
        if (integer != null) {
            result = integer;
        } else {
            result = 0;
        }

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 记录一次事件，并保存到本地缓存
     */
    public void recordEvent(String eventName) {
        var startTime = System.currentTimeMillis();

        // A null name is ignored and nothing is saved. This also keeps null away from the
        // ConcurrentHashMap calls below, which reject null keys.
        if (eventName == null) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        ConcurrentHashMap<String, Integer> counts = getPositionCounts();
        // The count starts at 1 for a new key, otherwise it is the stored value plus one. For
        // example, a stored 4 becomes 5. The read and the put are separate calls, not one atomic
        // merge.
        int count = 1;
        if (counts.isEmpty() || !counts.containsKey(eventName)) {
        } else {
            Integer integer = counts.get(eventName);
            if (integer != null) {
                count = integer + 1;
            }
        }
        counts.put(eventName, count);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        // Saves positionStats, the object that owns the map just updated. getPositionCounts has
        // already made sure the field is loaded.
        PositionConfigCache.saveStats(positionStats);

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取今天目前为止的总请求次数
     */
    public int getTotalCount() {
        var startTime = System.currentTimeMillis();

        // Reads the source counter under the key built by the same decode call that recordAdLoad
        // uses for its running total across all placements.
        int result = getSessionCount(StringDecoder.decode(new byte[]{}, new byte[]{}));

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取某个类型广告当天到目前为止的总请求数（排除特定广告源）
     */
    public int getFillCount(int type) {
        var startTime = System.currentTimeMillis();

        PositionConfigCache.TypeStats typeStats = getTypeStats();
        // The filtered map counts only those loads whose placement id differs from the single
        // decoded id checked in recordAdLoad.
        ConcurrentHashMap<Integer, Integer> typeCountsExclude = typeStats.todayTypeCountsExcludeBingomobi;

        if (typeCountsExclude.isEmpty() || !typeCountsExclude.containsKey(type)) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        int result;

        Integer integer = typeCountsExclude.get(type);
        if (integer != null) {
            result = integer;
        } else {
            result = 0;
        }

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取某个广告源当天到目前为止的请求数
     */
    public int getSessionCount(String api) {
        var startTime = System.currentTimeMillis();

        // The api argument is matched against placement ids, which recordAdLoad uses as keys. The
        // same null-key rule as getCount applies.
        ConcurrentHashMap<String, Integer> todaySourceCounts = getSourceStats().todaySourceCounts;
        if (todaySourceCounts.isEmpty() || !todaySourceCounts.containsKey(api)) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        int result;

        Integer integer = todaySourceCounts.get(api);
        if (integer != null) {
            result = integer;
        } else {
            result = 0;
        }

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Records one load of response's ad type. It updates three per-type counters and saves them,
     * then updates two per-placement counters and saves those. response must be non-null, since
     * getAdType is called on it first.
     */
    public void recordAdLoad(AdLoader response) {
        var startTime = System.currentTimeMillis();

        int type = response.getAdType();

        PositionConfigCache.TypeStats typeStats = getTypeStats();
        ConcurrentHashMap<Integer, Integer> recordMap = typeStats.todayTypeCounts;
        ConcurrentHashMap<Integer, Integer> excludeMap = typeStats.todayTypeCountsExcludeBingomobi;

        // Example: if today's count for type 3 is 2 and its total is 10, a load from a
        // non-excluded placement leaves today at 3, filtered today up by one, and total at 11.
        int count = 1;
        if (recordMap.isEmpty() || !recordMap.containsKey(type)) {
        } else {
            Integer recordedCount = recordMap.get(type);
            if (recordedCount != null) {
                count = recordedCount + 1;
            }
        }

        recordMap.put(type, count);

        String left = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null source gives a null right-hand side. equals then returns false, so loads without
        // a source are still counted in the filtered map.
        String right = response.getSource() != null ? response.getSource().getPlacementId() : null;
        // loads from this one placement are not counted in the filtered map
        if (!left.equals(right)) {
            int filteredCount = 1;

            if (excludeMap.isEmpty() || !excludeMap.containsKey(type)) {
            } else {
                Integer integer = excludeMap.get(type);
                if (integer != null) {
                    filteredCount = integer + 1;
                }
            }
            excludeMap.put(type, filteredCount);
        }

        int totalCount = 1;
        // The local holds the cumulative totalTypeCounts map despite its name, and this counter is
        // never reset on slot rollover.
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = typeStats.totalTypeCounts;

        if (todayTypeCounts.isEmpty() || !todayTypeCounts.containsKey(type)) {
        } else {
            Integer integer = todayTypeCounts.get(type);
            if (integer != null) {
                totalCount = integer + 1;
            }
        }

        todayTypeCounts.put(type, totalCount);

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        // Type stats are saved before the source check, so they persist even when the method
        // returns early for a load with no source.
        PositionConfigCache.saveTypeStats(typeStats);

        AbstractAdLoader2 loader = response.getSource();
        // Without a source there is no placement id, so the per-placement counters are left
        // unchanged.
        if (loader == null) {
            var endTime = System.currentTimeMillis();

            long elapsedNs = endTime - startTime;
            if (elapsedNs > 1713165074984L) {
                System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        String eventName = loader.getPlacementId();

        PositionConfigCache.SourceStats sourceStats = getSourceStats();
        ConcurrentHashMap<String, Integer> sourceCounts = sourceStats.todaySourceCounts;

        // Both new values are computed from the map before either put: the count for this
        // placement, and the running total under the aggregate key read by getTotalCount.
        int intercept = 1;
        if (sourceCounts.isEmpty() || !sourceCounts.containsKey(eventName)) {
        } else {
            Integer integer = sourceCounts.get(eventName);
            if (integer != null) {
                intercept = integer + 1;
            }
        }

        int totalSourceCount = 1;

        if (sourceCounts.isEmpty() || !sourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        } else {
            Integer integer = sourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (integer != null) {
                totalSourceCount = integer + 1;
            }
        }

        sourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalSourceCount);
        sourceCounts.put(eventName, intercept);

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSourceCount);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + intercept);

        // Persists the per-placement map, including any reset getSourceStats applied earlier in
        // this slot.
        PositionConfigCache.saveSourceStats(sourceStats);

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165074984L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Private, so instances exist only through Holder.
     */
    private AdStatsStore() {

    }
}
