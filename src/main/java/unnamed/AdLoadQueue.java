/*
 * Coalesces ad load requests that share a key, so that one load runs and every request queued
 * behind it gets that load's outcome. enqueue keeps a per-key list of AdWaiter entries in
 * waitersByKey. The first entry in an empty list is marked loading, has its listener wrapped in a
 * RequestListener2 and starts the load. Later entries are only appended. When the wrapped listener
 * hears success or failure, it calls takeWaiters to drop the loading entry, passes the result to
 * the rest and then removes the key. A single shared instance comes from getInstance, and failAll
 * and canRequest work on the same map.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadQueue {

    /**
     * Maps each key to its waiting entries. enqueue stores lists under the key it is given, but
     * takeWaiters, failAll and the callbacks look them up by the request's getPositionId(), so a
     * queue is only found again when the two match. ConcurrentHashMap refuses null values, so a
     * stored list is never null.
     */
    private final Map<String, CopyOnWriteArrayList<AdWaiter>> waitersByKey = new ConcurrentHashMap<>();

    /**
     * One queued request plus a flag telling whether this entry is the one whose load is running.
     * Equality and hashing go only through the request, so equal requests count as duplicates in
     * the list.
     */
    public static class AdWaiter {

        /**
         * Set through setRequest right after construction in every shown use, and equals and
         * hashCode depend on that.
         */
        private AdSlot3 request;
        /**
         * Only enqueue sets this, and only for the entry that starts a load, so later entries
         * compare against it to reject a second request while the first is still loading.
         */
        private boolean loading;

        private AdWaiter() {
        }

        /**
         * Static accessor that reads the flag of the given entry.
         */
        public static boolean isLoading(AdWaiter queueTest) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean loading = queueTest.loading;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * Stores the request on the given entry and returns that same request.
         */
        public static AdSlot3 setRequest(AdWaiter queueTest, AdSlot3 newRequest) {
            long currentTimeMillis = System.currentTimeMillis();
            queueTest.request = newRequest;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newRequest;
        }

        /**
         * Static accessor that returns the request stored on the given entry.
         */
        public static AdSlot3 getRequest(AdWaiter queueTest) {
            long currentTimeMillis = System.currentTimeMillis();
            AdSlot3 adSlot3 = queueTest.request;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSlot3;
        }

        /**
         * Stores the flag on the given entry and returns the value passed in.
         */
        public static boolean setLoading(AdWaiter queueTest, boolean loading) {
            long currentTimeMillis = System.currentTimeMillis();
            queueTest.loading = loading;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * Two entries are equal when their requests are equal by AdSlot3.equals, whatever their
         * loading flags. CopyOnWriteArrayList.remove, contains and indexOf in this class rely on
         * this.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == obj) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075034L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof AdWaiter)) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713165075034L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean sameRequest = this.request.equals(((AdWaiter) obj).request);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1713165075034L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sameRequest;
        }

        /**
         * Matches equals by hashing only the request, and it throws if the request was never set.
         */
        @Override // java.lang.Object
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713165075034L) {
                return hashCode;
            }
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return hashCode;
        }
    }

    /**
     * Holder-class singleton: the JVM creates instance once, the first time this class is
     * initialised, which happens on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final AdLoadQueue instance = new AdLoadQueue();

        private SingletonHolder() {
        }

        public static AdLoadQueue getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadQueue singletonHolder = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return singletonHolder;
        }
    }

    /**
     * Listener base that keeps the request it was made for, so the anonymous callbacks in enqueue
     * can find that request's queue again.
     */
    public static class RequestListener2 extends AdTimingListener2 {
        public final AdSlot3 request;

        public RequestListener2(AdSlot3 adSlot3) {
            this.request = adSlot3;
        }
    }

    /**
     * Static bridge that hands the map to the anonymous listener in enqueue, which removes the
     * finished key through it.
     */
    public static Map getWaitersByKey(AdLoadQueue adLoadQueue) {
        long currentTimeMillis = System.currentTimeMillis();
        Map map = adLoadQueue.waitersByKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075034L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Static bridge that lets the anonymous listener call the private takeWaiters on the outer
     * instance.
     */
    public static List takeWaiters(AdLoadQueue adLoadQueue, AdSlot3 adSlot3) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdWaiter> listTakeWaiters = adLoadQueue.takeWaiters(adSlot3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075034L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listTakeWaiters;
    }

    /**
     * Returns the one shared queue from SingletonHolder, so every caller sees the same
     * waitersByKey.
     */
    public static AdLoadQueue getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadQueue adLoadQueue = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075034L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadQueue;
    }

    // Removes the given request from its key's queue and returns the requests still waiting there.
    private List<AdWaiter> takeWaiters(AdSlot3 adSlot3) {
        CopyOnWriteArrayList<AdWaiter> waiters;
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up by position id rather than by enqueue's key, and null means there is nothing to
        // take.
        String adUnitId = adSlot3.getPositionId();
        if (adUnitId == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713165075034L) {
                return null;
            }
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Both a missing list and an empty one return null, and callers treat null as "no one to
        // notify".
        if (!this.waitersByKey.containsKey(adUnitId) || (waiters = this.waitersByKey.get(adUnitId)) == null || waiters.isEmpty()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 <= 1713165075034L) {
                return null;
            }
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A fresh entry carrying the same request is enough to find the stored one, because equals
        // compares requests only. remove drops just the first equal entry.
        AdWaiter waiter = new AdWaiter();
        AdWaiter.setRequest(waiter, adSlot3);
        waiters.remove(waiter);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1713165075034L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live list that is still stored in the map, not a copy, so callers that
        // iterate it get a CopyOnWriteArrayList snapshot. Example: a queue [A, B, C] taken for A
        // returns [B, C].
        return waiters;
    }

    /**
     * Fails every request waiting behind the given one without touching the given request's own
     * listener, then forgets the key. A null request or position id does nothing.
     */
    public void failAll(AdSlot3 adSlot3) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adSlot3 != null ? adSlot3.getPositionId() : null;
        if (adUnitId != null) {
            // takeWaiters removes the given request's own entry first, so only the others hear
            // onAdFailed.
            List<AdWaiter> listTakeWaiters = takeWaiters(adSlot3);
            if (listTakeWaiters != null) {
                for (AdWaiter adWaiter : listTakeWaiters) {
                    AdWaiter.getRequest(adWaiter).getAdListener()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Runs even when takeWaiters found no list, so the key is cleared in either case.
            this.waitersByKey.remove(adUnitId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075034L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether a new load may start for this request. Without a request or a position id
     * there is nothing to guard, so the answer is true.
     */
    public boolean canRequest(AdSlot3 adSlot3) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adSlot3 != null ? adSlot3.getPositionId() : null;
        if (adUnitId == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713165075034L) {
                return true;
            }
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdLoader currentLoader = adSlot3.getCurrentLoader();
        // Only an unused loader blocks. One that is still loading or already holds a loaded ad
        // answers false, so the existing result is used instead of starting another load.
        if (currentLoader != null && !currentLoader.isUsed()) {
            if (currentLoader.isLoading()) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 <= 1713165075034L) {
                    return false;
                }
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (currentLoader.isLoadSuccess()) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 <= 1713165075034L) {
                    return false;
                }
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // A used loader, a failed loader or no loader at all leaves the request free to load.
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 <= 1713165075034L) {
            return true;
        }
        System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    // The first request for a key starts the load; later requests wait in the queue and share its result.
    public boolean enqueue(String key, final AdSlot3 adSlot3) {
        CopyOnWriteArrayList<AdWaiter> waiters;
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null key is turned away with false, and nothing is queued.
        if (TextUtils.isEmpty(key)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reuses the existing list for the key, or registers a new empty one so that this call
        // becomes the loader for the key.
        if (this.waitersByKey.containsKey(key)) {
            waiters = this.waitersByKey.get(key);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
            }
        } else {
            CopyOnWriteArrayList<AdWaiter> newWaiters = new CopyOnWriteArrayList<>();
            this.waitersByKey.put(key, newWaiters);
            waiters = newWaiters;
        }
        AdWaiter waiter = new AdWaiter();
        AdWaiter.setRequest(waiter, adSlot3);
        // A non-empty list means a load is already running for the key, so this request can at
        // most join the queue.
        if (!waiters.isEmpty()) {
            // contains and indexOf find an entry whose request is equal to this one, not
            // necessarily the same object.
            if (waiters.contains(waiter)) {
                AdWaiter adWaiter = waiters.get(waiters.indexOf(waiter));
                // The very same request object is already queued, so it is not added a second
                // time.
                if (AdWaiter.getRequest(adWaiter) == adSlot3) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 <= 1713165075034L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // An equal but different request matches the entry whose load is running, so it is
                // rejected instead of being queued behind itself.
                if (AdWaiter.isLoading(adWaiter)) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 <= 1713165075034L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            // Queued to share the running load's result, and true tells the caller that it is
            // waiting rather than loading.
            waiters.add(waiter);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1713165075034L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Marks this entry as the one running the load, which the duplicate check at the loading
        // test relies on.
        AdWaiter.setLoading(waiter, true);
        // The caller's own listener is kept so the wrapper can still notify it before notifying
        // the queued requests.
        final AdErrorListener callerListener = adSlot3.getAdListener();
        adSlot3.setAdListener(new RequestListener2(adSlot3) {
            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The caller hears the failure first, and the entries that waited behind it are
                // failed with the same message next.
                if (callerListener != null) callerListener.onAdFailed(message);
                // Drops the loading entry and returns the others. If no list is found, the method
                // returns without removing the key.
                List listTakeWaiters = AdLoadQueue.takeWaiters(AdLoadQueue.this, this.request);
                if (listTakeWaiters == null) {
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1713165075033L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (AdWaiter adWaiter : (List<AdWaiter>) listTakeWaiters) {
                    AdWaiter.getRequest(adWaiter).getAdListener().onAdFailed(message);
                }
                // Forgets the key so that the next enqueue starts a fresh load.
                AdLoadQueue.getWaitersByKey(AdLoadQueue.this).remove(this.request.getPositionId());
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis5 > 1713165075033L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Unlike the failure path, the caller's listener is only notified after a list is
                // found.
                List listTakeWaiters = AdLoadQueue.takeWaiters(AdLoadQueue.this, this.request);
                if (listTakeWaiters == null) {
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1713165075033L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The loaded ad lives on the loader. Without one, success cannot be shared, so the
                // result is reported as a failure.
                AdLoader currentLoader = this.request.getCurrentLoader();
                if (currentLoader != null) {
                    if (callerListener != null) callerListener.onAdLoaded();
                    // markCached is called on the loader before it is handed out to the waiting
                    // requests.
                    currentLoader.markCached();
                    for (AdWaiter adWaiter : (List<AdWaiter>) listTakeWaiters) {
                        // One loader is passed to each waiting request in turn, and its ad slot is
                        // repointed each time, so after the loop it points at the last waiter.
                        // Example: for [B, C], the loader ends on C, and both B and C hold it as
                        // their current loader.
                        currentLoader.setAdSlot(AdWaiter.getRequest(adWaiter));
                        AdWaiter.getRequest(adWaiter).setCurrentLoader(currentLoader);
                        AdWaiter.getRequest(adWaiter).getAdListener().onAdLoaded();
                    }
                    // Clears the key once every waiter has been served, so the next enqueue for it
                    // starts a new load.
                    AdLoadQueue.getWaitersByKey(AdLoadQueue.this).remove(this.request.getPositionId());
                } else {
                    // Reuses the failure path. By now the loading entry is already removed, so its
                    // takeWaiters removes nothing more and fails every remaining waiter, and the
                    // caller hears onAdFailed.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis9 > 1713165075033L) {
                    System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The load starts before this entry is added to the list, so a callback that fires during
        // beginLoad would find the list still empty.
        adSlot3.beginLoad();
        // The loading entry goes into the list so that takeWaiters can find it and remove it when
        // the load ends.
        waiters.add(waiter);
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1713165075034L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false here too: starting the load is not reported as being queued, so true only
        // ever means "waiting behind another load".
        return false;
    }
}
