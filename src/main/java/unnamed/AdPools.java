package unnamed;

/** The pools a chain asks before it loads (AdChainNode.tryFill): loaded ads it may reuse, and the bottom pool. */
public final class AdPools {
    private static final AdReuseManager4 REUSE_MANAGER = new AdReuseManager4();
    private static final AdCacheManager4 CACHE_MANAGER = new AdCacheManager4();

    private AdPools() {
    }

    public static AdReuseManager4 getReuseManager() {
        return REUSE_MANAGER;
    }

    public static AdCacheManager4 getCacheManager() {
        return CACHE_MANAGER;
    }
}
