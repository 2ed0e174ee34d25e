/*
 * Keeps the per-slot cache windows that decide whether an already loaded ad may still be shown.
 * loadConfig rebuilds cacheGroups as ad position type, then platform id, then BiddingLimit.
 * getCachedValue walks that lookup for a loader and returns its limit in seconds, or null.
 * recordLoadTime stamps the loader's cache key, and isValid compares the time since that stamp
 * with the limit. All state lives in static maps shared by every caller, so both loadConfig and
 * recordLoadTime must run before isValid can return true.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {

    /**
     * Tag passed to every LogUtil call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a loader's cache key to the SystemClock.elapsedRealtime value at load time; written by
     * recordLoadTime and read by isValid.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    // 按广告类型、再按平台分组的缓存时长配置
    private static final Map<String, Map<String, AdConfig3.BiddingLimit>> cacheGroups = new HashMap<>();

    /**
     * True only when getCachedValue finds a usable limit; it passes infoLog false, so no lookup is
     * logged.
     */
    public static boolean isCached(AdLoader adLoader) {
        long nowTime = System.currentTimeMillis();
        Integer value = getCachedValue(adLoader, false);
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165074985L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value != null;
    }

    /**
     * Resolves the cache limit for a loader. The ad type, as a string, selects a group and the
     * source placement id selects the entry inside it. Each miss returns null, and so does a
     * bidding loader whose entry lacks limitedBidding. Example: for an entry with limitedBidding
     * false, a client-bidding loader gets null, while a non-bidding loader gets limitedTime.
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean infoLog) {
        long nowTime = System.currentTimeMillis();
        // Returning here when nothing is configured means the loader's source is never read.
        if (isCacheEmpty()) {
            if (infoLog) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // String form of the ad type, because the group keys come from the string adPositionType
        // values in loadConfig; an ad type of 3 looks up "3".
        final String gid = String.valueOf(adLoader.getAdType());
        final String tagOrPlatformId = adLoader.getSource().getPlacementId();
        // Either bidding flavour counts; the flag matters only once a matching entry exists.
        final boolean isC2SCachePriority = adLoader.isBiddingType() || adLoader.isClientBidding();
        Map<String, AdConfig3.BiddingLimit> group = cacheGroups.get(gid);
        // A group with no platform entries is treated the same as a missing group.
        if (group == null || group.size() == 0) {
            if (infoLog) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gid + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig3.BiddingLimit e = group.get(tagOrPlatformId);
        // No entry for this placement id inside an existing group still means no cache window.
        if (e == null) {
            if (infoLog) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gid + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagOrPlatformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (e.limitedBidding || !isC2SCachePriority) {
            if (infoLog) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gid + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagOrPlatformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
            }
            // Reached when the entry forces a limit (limitedBidding) or the loader does not bid at
            // all.
            Integer result = e.limitedTime;
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // A bidding loader whose entry does not set limitedBidding gets no limit.
            if (infoLog) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gid + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagOrPlatformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Stays true until loadConfig stores at least one group, which includes after a null config or
     * a null impressionLimits list.
     */
    private static boolean isCacheEmpty() {
        long nowTime = System.currentTimeMillis();
        boolean empty = cacheGroups.size() == 0;
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165074985L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Valid only if a load time was recorded and the time since then is within the configured
     * window. The limit in seconds becomes milliseconds: a limit of 30 gives 30000 ms, so a load
     * 12000 ms ago is valid and one 31000 ms ago is not.
     */
    public static boolean isValid(AdLoader adLoader) {
        long nowTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(adLoader.getCacheKey());
        // A key that recordLoadTime never stamped is invalid, whatever the config says.
        if (loadTime == null) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nowTime2 = System.currentTimeMillis();

            if (nowTime2 - nowTime > 1713165074985L) {
                System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Integer effectMs = getCachedValue(adLoader, true);

        // With no limit the window is 0 ms, so a result of true needs an elapsed time of zero. The
        // cast to long is done before multiplying, so the product cannot overflow int.
        long limitMs = effectMs != null ? (long) effectMs * 1000L : 0;
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, which matches how
        // recordLoadTime stamped the key.
        long elapsedMs = SystemClock.elapsedRealtime() - loadTime;
        // The boundary is inclusive: exactly limitMs elapsed still counts as valid.
        boolean isEffect = elapsedMs <= limitMs;
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEffect);
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165074985L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEffect;
    }

    /**
     * Each call overwrites any earlier stamp for the same cache key, restarting that key's window.
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long nowTime = System.currentTimeMillis();
        final String key = adLoader.getCacheKey();
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165074985L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole configuration. Clearing first means a null config or null list leaves no
     * limits, and every lookup then returns null. A repeated adPositionType replaces the earlier
     * group, and a repeated limitedPlatform inside one list keeps the last entry.
     */
    public static void loadConfig(AdConfig3 adConfig) {
        long nowTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheGroups.clear();

        if (adConfig != null) {
            List<AdConfig3.ImpressionLimit> impressionLimits = adConfig.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig3.ImpressionLimit limit : impressionLimits) {
                    Map<String, AdConfig3.BiddingLimit> group = new HashMap<>();
                    // platformLimits must be non-null; unlike impressionLimits it is iterated
                    // without a check.
                    for (AdConfig3.BiddingLimit cache : limit.platformLimits) {
                        group.put(cache.limitedPlatform, cache);
                    }
                    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
                    cacheGroups.put(limit.adPositionType, group);
                }
            }
        }
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165074985L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
