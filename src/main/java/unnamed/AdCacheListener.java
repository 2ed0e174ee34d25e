package unnamed;

import java.util.HashMap;

/** Told when AdCacheLoader has refreshed its pool of recyclable high-price ads (ad type -> best loader). */
public interface AdCacheListener {
    void onCacheRefreshed(HashMap<Integer, PrioritizedAdLoader> cache);
}
