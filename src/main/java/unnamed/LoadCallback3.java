package unnamed;

/** The answer of AdCacheLoader.loadAd: the cached ad of the type, or null when none is cached. */
public interface LoadCallback3 {
    void onAdLoaded(AdInfo3 info);
}
