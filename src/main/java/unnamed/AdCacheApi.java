package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The pool of loaders kept under a key (AdCacheManager2, LoaderCache.getLogSink()). */
public interface AdCacheApi extends AdStrategy {
    AdLoader getAdLoader(String key);

    boolean hasLoader(String key);

    void removeLoaders(String key);

    void removeCachedLoader(String key, AdLoader loader);

    void storeLoader(String key, AdLoader loader);

    /** The best loader under key that can replace {@code replace} (taken out of the pool unless keep). */
    AdLoader buildLoader(String key, @Nullable AdLoader replace, boolean validOnly, boolean keep);

    AdLoader createLoader(String key, boolean keep);

    /** How many loaders the pool keeps under key (only those ready to show when ready). */
    int getAdCount(String key, boolean ready);

    /** The best loader and its runner-up under key. */
    AdLoader[] buildLoaders(String key, @Nullable AdLoader replace, boolean validOnly);
}
