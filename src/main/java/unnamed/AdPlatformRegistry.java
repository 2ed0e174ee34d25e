/*
 * Resolves a platform name to a TargetInfo holding a numeric code and a display name, in one of
 * two ways. loadTargetInfo accepts only names present in adVersionsByName, then serves from
 * targetInfoCache or builds the result from AdSourceLoader and stores it. getTargetInfo instead
 * reads both values from the matching AdVersion on every call and touches no cache. preloadAll
 * runs loadTargetInfo for every registered name to fill the cache in advance. Each method times
 * itself and prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告平台名称与 AdVersion 的映射，以及目标信息缓存
 */
public class AdPlatformRegistry {

    /**
     * Decoded once, when the class is initialized.
     */
    public static final String configKeyOne = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String configKeyTwo = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Filled only by the static block below; its keys are the names callers pass to the lookup
     * methods.
     */
    public static final Map<String, AdVersion> adVersionsByName = new HashMap<>();
    /**
     * Written only by loadTargetInfo and never cleared here, so a cached entry lasts as long as
     * the class.
     */
    public static final Map<String, TargetInfo> targetInfoCache = new HashMap<>();

    static {
        // Fifteen puts; if two decoded names were equal, the later put would replace the earlier
        // AdVersion.
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersionsByName.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Returns null for an unregistered name or when AdSourceLoader has no info; a null result is
     * not cached, so a later call repeats the source lookup.
     */
    public static TargetInfo loadTargetInfo(String platformName) {
        long startTime = System.currentTimeMillis();

        // The AdVersion itself is not used below; it only gates which names may reach the cache or
        // the loader.
        AdVersion adVersion = adVersionsByName.get(platformName);
        if (adVersion == null) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            // This print runs only when the elapsed time exceeds the constant; the same check ends
            // every method in both classes.
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Every cached key passed the registration check above, so the cache only holds registered
        // names.
        if (targetInfoCache.containsKey(platformName)) {
            TargetInfo cachedTargetInfo = targetInfoCache.get(platformName);
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedTargetInfo;
        }

        AdSourceInfo sourceInfo = AdSourceLoader.getSourceInfo(platformName);
        if (sourceInfo == null) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The cached object is handed out itself, so writing its public fields changes what later
        // callers get.
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.targetCode = sourceInfo.id;
        targetInfo.targetName = sourceInfo.name;
        targetInfoCache.put(platformName, targetInfo);

        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1713165074983L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetInfo;
    }

    /**
     * HashMap key order is unspecified, so names load in no fixed order; loadTargetInfo writes
     * only to targetInfoCache, so this loop over the other map's keys stays valid.
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis();

        for (String platformName : adVersionsByName.keySet()) {
            loadTargetInfo(platformName);
        }

        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1713165074983L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds code 0 and a null name until a lookup fills its public fields.
     */
    public static final class TargetInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long startTime = System.currentTimeMillis();

            String targetNameResult = targetName;

            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetNameResult;
        }

        public int getTargetCode() {
            long startTime = System.currentTimeMillis();

            int targetCodeResult = targetCode;

            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetCodeResult;
        }
    }

    /**
     * Never null: an unregistered name yields a blank TargetInfo, e.g. code 0 and name null,
     * rather than null as loadTargetInfo gives.
     */
    @NonNull
    public static TargetInfo getTargetInfo(String platformName) {
        long startTime = System.currentTimeMillis();

        TargetInfo targetInfo = new TargetInfo();
        AdVersion adVersion = adVersionsByName.get(platformName);

        if (adVersion == null) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1713165074983L) {
                System.out.println(timeConsumed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetInfo;
        }

        // Taken from AdVersion, not AdSourceLoader, so this result may differ from a cached one
        // for the same name.
        targetInfo.targetCode = adVersion.getTargetCode();
        targetInfo.targetName = adVersion.getTargetName();

        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1713165074983L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetInfo;
    }
}
