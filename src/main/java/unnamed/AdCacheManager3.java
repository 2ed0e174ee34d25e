/*
 * Merges ad requests per placement id, so that one preloading controller loads while later
 * controllers for that placement wait and are shown when it finishes. Public loadAd queues each
 * request on a single worker thread, so the checks and updates in loadAdInternal never run at the
 * same time as each other; the load listeners it attaches then update the shared state. cacheMap
 * holds, per placement, the leading preload controller mapped to the controllers waiting on it,
 * and loadingKeys holds placements whose non-preload load is still running. The callback answers
 * true when a request is folded into existing work and false when this controller was registered
 * to load itself.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCacheManager3 {
    /**
     * Map key that wraps one controller; equality and hash are delegated to the controller, so ad
     * must be set before the key is put in any map, as loadAdInternal does right after
     * construction.
     */
    public static class AdKey {
        private AdController ad;

        private AdKey() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey other = (AdKey) o;
            return ad.equals(other.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Holder class: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call, and class initialization runs only once.
     */
    public static class InstanceHolder {
        private static final AdCacheManager3 INSTANCE = new AdCacheManager3();

        private InstanceHolder() {
        }

        public static AdCacheManager3 getInstance() {
            return INSTANCE;
        }
    }

    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> cacheMap = new ConcurrentHashMap<>();

    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns the waiting list of the first leader key in this placement's map that has a list, or
     * null when the placement id is null or has no entry; loadAdInternal adds a leader only to an
     * empty map.
     */
    private List<AdKey> findCachedAds(AdController adController) {
        String adId = adController.getPlacementId();
        if (adId == null) return null;
        if (cacheMap.containsKey(adId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> item = cacheMap.get(adId);
            if (item != null && !item.isEmpty()) {
                for (AdKey adKey : item.keySet()) {
                    CopyOnWriteArrayList<AdKey> waitAds = item.get(adKey);
                    if (waitAds != null) {
                        return waitAds;
                    }
                }
            }
        }

        return null;
    }

    private void loadAdInternal(AdController adController, ResultCallback<Boolean> resultCallback) {
        String adId = adController.getPlacementId();
        // A null or empty id is answered false and nothing is registered.
        if (TextUtils.isEmpty(adId)) {
            resultCallback.onResult(false);
            return;
        }
        AdKey adKey = new AdKey();
        adKey.ad = adController;
        if (adController.isPreloadEnabled()) {
            // A non-preload load for this placement is still running, so the request is answered
            // true without registering anything.
            if (loadingKeys.contains(adId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String key = adController.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // 上一个还在加载
                resultCallback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> item;
            if (cacheMap.containsKey(adId)) {
                item = cacheMap.get(adId);
                if (item == null) {
                    item = new ConcurrentHashMap<>();
                }
            } else {
                item = new ConcurrentHashMap<>();
                cacheMap.put(adId, item);
            }

            // A non-empty map means another preload controller already leads this placement.
            if (!item.isEmpty()) {
                resultCallback.onResult(true);
                return;
            }

            // Example: preload controller A for placement p is stored here with an empty list and
            // answered false; a later non-preload controller B for p joins that list and is
            // answered true; when A loads or fails, B.showAd() runs and p is dropped.
            item.put(adKey, new CopyOnWriteArrayList<>());
            adKey.ad.addListener(new AdTimingListener2(adController) {

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key = adController.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdKey> waitAds = findCachedAds(adController);
                    if (waitAds == null) return;
                    for (AdKey adKey : waitAds) {
                        adKey.ad.showAd();
                    }

                    // Removing the placement after the waiters are shown lets the next preload
                    // request become a new leader.
                    cacheMap.remove(adController.getPlacementId());
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key = adController.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A failed load is handled like a successful one, and every waiter is still
                    // asked to show.
                    List<AdKey> waitAds = findCachedAds(adController);
                    if (waitAds == null) return;
                    for (AdKey adKey : waitAds) {
                        adKey.ad.showAd();
                    }

                    cacheMap.remove(adController.getPlacementId());
                }


            });
            resultCallback.onResult(false);
            return;
        }

        // Non-preload request: it joins the leader's waiting list if a preload for this placement
        // is registered.
        if (cacheMap.containsKey(adId)) {
            // 预缓存
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> item = cacheMap.get(adId);
            if (item != null && !item.isEmpty()) {
                Set<AdKey> adKeys = item.keySet();
                Iterator<AdKey> adKeyIterator = adKeys.iterator();
                // Only the first key is used, and its list is created on demand if absent.
                if (adKeyIterator.hasNext()) {
                    AdKey _key = adKeyIterator.next();
                    CopyOnWriteArrayList<AdKey> adKeyList = item.get(_key);
                    if (adKeyList == null) {
                        adKeyList = new CopyOnWriteArrayList<>();
                        item.put(_key, adKeyList);
                    }
                    adKeyList.add(adKey);
                    resultCallback.onResult(true);
                    return;
                }
            }
        }

        // No preload leader exists, so this controller loads on its own; the listener clears the
        // placement from loadingKeys when the request ends in any of the four ways below.
        adKey.ad.addListener(new AdTimingListener2(adController) {


            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adId);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                loadingKeys.remove(adId);
            }

            // the slot held a loaded ad and showed it without a load: the request ends with the show
            @Override
            public void onAdShowed() {
                loadingKeys.remove(adId);
            }

            @Override
            public void onAdShowFailed(NamedCode failType) {
                loadingKeys.remove(adId);
            }
        });
        // While the id stays here, preload requests for the same placement are answered true
        // without registering.
        loadingKeys.add(adId);
        resultCallback.onResult(false);
    }

    public static AdCacheManager3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns at once; resultCallback is invoked later from the executor's single worker thread.
     */
    public void loadAd(AdController adController, ResultCallback<Boolean> resultCallback) {
        executor.execute(() -> loadAdInternal(adController, resultCallback));
    }

    /**
     * Listener base that keeps the controller it was made for; the anonymous listeners in
     * loadAdInternal are built from it.
     */
    public static class AdTimingListener2 extends unnamed.AdTimingListener2 {
        public final AdController ad;

        public AdTimingListener2(AdController ad) {
            this.ad = ad;
        }
    }
}
