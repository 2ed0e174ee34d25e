package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Loaded, unshown ads of a position kept in the per-position pool (LoaderCache.getDefaultLogger()),
 * which another slot of the position may take over instead of loading.
 */
public class AdReuseManager4 {

    /** The best valid pooled loader of the position (left in the pool unless take). */
    public AdLoader findReusable(String slotKey, String positionId, int slotType, boolean take) {
        if (take) {
            return findShowing(slotKey, positionId, slotType);
        }
        Set<PrioritizedAdLoader> loaders = LoaderCache.getDefaultLogger().getLoaderSet(positionId, true);
        if (loaders == null) {
            return null;
        }
        for (PrioritizedAdLoader entry : loaders) {
            if (entry.loader != null && entry.loader.isValid() && !entry.checkExpired()) {
                return entry.loader;
            }
        }
        return null;
    }

    /** Takes the best valid pooled loader of the position out of the pool, to be shown. */
    public AdLoader findShowing(String slotKey, String positionId, int slotType) {
        return LoaderCache.getDefaultLogger().pollAdLoader(positionId, false);
    }
}
