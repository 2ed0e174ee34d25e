package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The keyed loader-pool API shared by the caches (AdCache, AdLoadManager, AdLoaderCache and their implementations). */
public interface AdStrategy {
    AdLoader getLoader(String key, String sourceName, int index);

    void cacheLoader(String key, AdLoader loader);

    /** Takes the loaders kept under key in another pool. */
    void addFromSource(String key, AdStrategy source);

    Set<PrioritizedAdLoader> getLoaderSet(String key, boolean ready);

    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets();

    Set<PrioritizedAdLoader> getSet(String key);
}
