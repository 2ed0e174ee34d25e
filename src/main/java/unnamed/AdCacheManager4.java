package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The bottom pool (LoaderCache.getDefaultWriter()): ads kept to fill a position that loaded nothing. */
public class AdCacheManager4 {

    /** Takes the pooled loader kept under the key out of the bottom pool. */
    public AdLoader pollCached(String cacheKey) {
        return LoaderCache.getDefaultWriter().removeLoader(cacheKey);
    }
}
