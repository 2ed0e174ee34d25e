/*
 * Preloads ads for a queue of high-eCPM position config items, and keeps retrying slot types whose
 * ad cache stays below its minimum. startPreload fetches the config from cache or remote, stores
 * the merged item list in items, and preloadBatch starts a few loads. Each finished load removes
 * its slot type from loadedPositionKeys and pulls the next item through advanceQueue; once the
 * queue and the in-flight set are both empty, loading is cleared. After each load, preloadPosition
 * schedules a delayed finishPreload with a growing delay, which loads again through
 * loadPositionById and requestAd until hasEnoughCache holds. Listeners get a PositionEvent for
 * each successful load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Obtained through getInstance, so every caller shares one queue, one in-flight set, one pending
 * set and one set of attempt counters held in the fields below.
 */
public final class HighEcpmPositionManager {
  /**
   * Lazy holder: the JVM creates instance only when InstanceHolder is first initialized, which
   * happens on the first get() call, and class initialization runs once.
   */
  public static class InstanceHolder {
    private static final HighEcpmPositionManager instance = new HighEcpmPositionManager();

    public static HighEcpmPositionManager get() {
      long s = System.currentTimeMillis();
      HighEcpmPositionManager result = instance;
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074968L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Set to the current time at the start of each fetchItems and fetchFromRemote call, and passed
   * with lastLocalLoadTime into every AdSlot3.setConfig.
   */
  private long lastFetchTime;
  /**
   * Set only after a remote config load succeeds and starts at 0, so isConfigExpired reports true
   * until the first successful remote load.
   */
  private long lastSyncTime;
  /**
   * Set whenever a config is taken from the cache and whenever a remote attempt ends, whether it
   * succeeded or failed.
   */
  private long lastLocalLoadTime;
  /**
   * Queue of config items still waiting to load, consumed from index 0; loadPositionItem removes
   * each item it handles and setItems replaces the whole list, so the stored list must be mutable.
   */
  private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

  /**
   * Slot types (position type as a string) with an AdSlot3 load in flight; guarded by lock, added
   * right after setConfig and removed first thing in every ad callback, and hasPendingPositions
   * reports whether it is non-empty.
   */
  private final Set<String> loadedPositionKeys = new HashSet<>();

  /**
   * Last retry attempt number per slot type: reset to 0 on success or when the cache is full,
   * written by finishPreload, and read by preloadPosition to pick the next delay. It is not
   * guarded by lock.
   */
  private final Map<String, Integer> attemptCounts = new HashMap<>();

  /**
   * Slot types that have a delayed finishPreload scheduled; while a type is in here,
   * preloadPosition and requestPosition skip it, so each type has at most one scheduled retry.
   */
  private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<>());

  /**
   * Guards loadedPositionKeys only; the other collections are not accessed under it.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  /**
   * Iterated with a plain ArrayList iterator, so a listener that adds or removes listeners from
   * inside onEvent makes that iterator throw ConcurrentModificationException.
   */
  private final List<EventListener2<PositionEvent>> listeners = new ArrayList<>();

  /**
   * True during a startPreload run; cleared when the queue drains, when nothing needed loading, or
   * when the config fetch fails, and requestPosition ignores calls while it is set.
   */
  private final AtomicBoolean loading = new AtomicBoolean(false);

  /**
   * Loads one ad for a single item outside the queue: unlike loadPositionItem it never touches
   * items or calls advanceQueue, passes a null SlotState and sets no request key, and it returns
   * at once if the slot type is already in flight.
   */
  private void requestAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long start = System.currentTimeMillis();
    final String slotType = String.valueOf(item.getAdPositionType());
    final String poolId = item.getAdPoolId();
    final StringHolder positionKey = new StringHolder(poolId);

    if (isPositionLoaded(slotType)) {
      LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
      long cost = System.currentTimeMillis() - start;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    final AdSlot3 adSlot = new AdSlot3(AppBootstrap.getApplication(), positionKey, null);
    adSlot.setAdListener(new AdTimingListener2() {
      @Override
      public void onAdLoaded() {
        long s = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The type must be freed before onLoadFinished, because the retry that may follow ends in
        // requestAd, which skips any type still marked in flight.
        HighEcpmPositionManager.removeLoadedPositionOf(HighEcpmPositionManager.this, slotType);
        HighEcpmPositionManager.dispatchEvent(HighEcpmPositionManager.this, adSlot.getAdPosition(), item.getAdPositionType());
        // Hands the result to preloadPosition, which schedules another delayed load if the cache
        // is still below minCacheCount.
        HighEcpmPositionManager.onLoadFinished(HighEcpmPositionManager.this, true, slotType, item);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074968L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      @Override
      public void onAdFailed(String error) {
        long s = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Failure takes the success path minus the event; with success false the attempt counter
        // is not reset, so the next retry delay grows.
        HighEcpmPositionManager.removeLoadedPositionOf(HighEcpmPositionManager.this, slotType);
        HighEcpmPositionManager.onLoadFinished(HighEcpmPositionManager.this, false, slotType, item);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074968L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    });
    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
    // The slot type is marked in flight right after setConfig, and the callbacks above are what
    // clear it again.
    adSlot.setConfig(item, this.lastFetchTime, this.lastLocalLoadTime);
    addLoadedPosition(slotType);
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Static bridge that lets the anonymous callbacks reach the private requestAd.
   */
  public static void requestAdOn(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s = System.currentTimeMillis();
    manager.requestAd(item);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Handles one queued item. If its slot type is already in flight, the item is dropped and the
   * queue moves on at once; otherwise an AdSlot3 load starts, the item leaves the queue and its
   * type is marked in flight. Both finish callbacks free the type and call advanceQueue, so each
   * completed load pulls in the next queued item.
   */
  private void loadPositionItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s = System.currentTimeMillis();
    final String slotType = String.valueOf(item.getAdPositionType());
    final String poolId = item.getAdPoolId();
    if (isPositionLoaded(slotType)) {
      LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
      // The item must leave the queue before advanceQueue, which takes items.get(0); if this item
      // were still the head, advanceQueue would call back into this method with it again and
      // again.
      this.items.remove(item);
      advanceQueue();
    } else {
      final StringHolder positionKey = new StringHolder(poolId);
      final AdSlot3 adSlot = new AdSlot3(AppBootstrap.getApplication(), positionKey, new SlotState());
      adSlot.setAdListener(new AdTimingListener2() {
        @Override
        public void onAdLoaded() {
          long start = System.currentTimeMillis();
          LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
          // Freeing the type before advanceQueueOf matters when the queue is empty: advanceQueue
          // ends the run only if no type is in flight, and this one would still count.
          HighEcpmPositionManager.removeLoadedPositionOf(HighEcpmPositionManager.this, slotType);
          HighEcpmPositionManager.advanceQueueOf(HighEcpmPositionManager.this);
          // Listeners hear about successful queue loads and successful requestAd loads, never
          // about failures.
          HighEcpmPositionManager.dispatchEvent(HighEcpmPositionManager.this, adSlot.getAdPosition(), item.getAdPositionType());
          HighEcpmPositionManager.onLoadFinished(HighEcpmPositionManager.this, true, slotType, item);
          long cost = System.currentTimeMillis() - start;
          if (cost > 1713165074967L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }

        @Override
        public void onAdFailed(String error) {
          long start = System.currentTimeMillis();
          LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
          HighEcpmPositionManager.removeLoadedPositionOf(HighEcpmPositionManager.this, slotType);
          HighEcpmPositionManager.advanceQueueOf(HighEcpmPositionManager.this);
          // Null and empty lists count the same; an item with neither ad nor bid configs gets no
          // retry scheduled and drops out once the queue has advanced.
          ArrayList<PositionConfigBean.PositionConfigItem> configItems = item.getAdConfig();
          ArrayList<PositionConfigBean.PositionConfigItem> bidItems = item.getBidConfigs();
          // retry only when the item has something to load
          if ((configItems != null && !configItems.isEmpty()) || (bidItems != null && !bidItems.isEmpty())) {
            HighEcpmPositionManager.onLoadFinished(HighEcpmPositionManager.this, false, slotType, item);
          }

          long cost = System.currentTimeMillis() - start;
          if (cost > 1713165074967L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }
      });
      LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
      // Queue loads, unlike requestAd, get a request key made of a decoded prefix followed by the
      // pool id.
      adSlot.setRequestKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
      adSlot.setConfig(item, this.lastFetchTime, this.lastLocalLoadTime);
      // List.remove(Object) drops the first element equal to item.
      this.items.remove(item);
      addLoadedPosition(slotType);
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Continues the queue by starting the head item if any remain. With the queue empty, the run
   * ends only when no slot type is in flight; the last finishing callback frees its own type first
   * and is the one that clears loading and the preload cache. With the queue empty but loads still
   * running, it does nothing.
   */
  private void advanceQueue() {
    long s = System.currentTimeMillis();
    if (!this.items.isEmpty()) {
      loadPositionItem(items.get(0));
    } else if (!this.hasPendingPositions()) {
      LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.loading.compareAndSet(true, false);
      PreloadController.getInstance().clearCache();
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Builds a new list with the success pool items first and the error pool items after them, so
   * the queue loads success items first. Null or empty lists are skipped, so the result is never
   * null but may be empty; the list is raw, so both lists can be added without a cast.
   */
  private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
    long s = System.currentTimeMillis();
    List mergedItems = new ArrayList<>();
    List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.poolConfigs;
    if (successItems != null && !successItems.isEmpty()) {
      mergedItems.addAll(successItems);
    }

    List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorPoolConfigs;
    if (errorItems != null && !errorItems.isEmpty()) {
      mergedItems.addAll(errorItems);
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return mergedItems;
  }

  /**
   * Gives each listener its own new PositionEvent built from the slot state, the fixed code 2 and
   * adType, in registration order and on the calling thread.
   */
  private void dispatchEventToListeners(SlotState state, int adType) {
    long s = System.currentTimeMillis();
    Iterator listenerIterator = this.listeners.iterator();

    while(listenerIterator.hasNext()) {
      EventListener2<PositionEvent> listener = (EventListener2)listenerIterator.next();
      listener.onEvent(new PositionEvent(state, 2, adType));
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Starts the queued run. Items whose cache already meets minCacheCount are dropped first, and if
   * none remain the run ends at once. Otherwise delayMs serves as the number of items to start
   * together, capped at the queue size, and advanceQueue starts the rest as loads finish. Example:
   * 5 items, 2 already full and delayMs 2 leave 3 queued; 2 start now and the third starts when
   * the first finishes.
   */
  private void preloadBatch(int delayMs) {
    long s = System.currentTimeMillis();
    if (this.items != null && !this.items.isEmpty()) {
      List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> filtered = new ArrayList<>();
      Iterator itemIterator = this.items.iterator();

      HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;
      while(itemIterator.hasNext()) {
        item = (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)itemIterator.next();
        // Full items are collected here and removed after the loop, because removing from items
        // while its iterator runs would throw ConcurrentModificationException.
        if (hasEnoughCache(item)) {
          filtered.add(item);
        }
      }

      this.items.removeAll(filtered);
      if (this.items.isEmpty()) {
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PreloadController.getInstance().clearCache();
        this.loading.compareAndSet(true, false);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074969L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      } else {
        if (this.items.size() < delayMs) {
          delayMs = this.items.size();
        }

        for(int i = 0; i < delayMs; ++i) {
          // Still needed after the cap: an item whose type is already in flight makes
          // loadPositionItem call advanceQueue, which can use up more than one item per pass.
          if (this.items.isEmpty()) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1713165074969L) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
          }

          // Each loadPositionItem call removes its item, so the head is a different item on every
          // pass.
          item = this.items.get(0);
          this.loadPositionItem(item);
        }

        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074969L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    } else {
      // A null or empty queue ends the run right away, just like a queue whose items are all full.
      LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.loading.compareAndSet(true, false);
      PreloadController.getInstance().clearCache();
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Static bridge to the private advanceQueue, used by the load callbacks.
   */
  public static void advanceQueueOf(HighEcpmPositionManager manager) {
    long s = System.currentTimeMillis();
    manager.advanceQueue();
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Frees a slot type under the write lock; removing a type that is not present changes nothing.
   */
  private void removeLoadedPosition(String positionId) {
    long s = System.currentTimeMillis();
    this.lock.writeLock().lock();

    try {
      this.loadedPositionKeys.remove(positionId);
    } finally {
      this.lock.writeLock().unlock();
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Looks up the item for a slot type in the cached config only, without any network call. It
   * returns null when the cached config is missing or expired, which includes every call before
   * the first successful remote load, and also when no item has a matching position type.
   */
  private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionType) {
    long s = System.currentTimeMillis();
    HighEcpmPositionConfigBean bean = PositionConfigCache.loadHighEcpmConfig();
    if (!isConfigExpired(bean)) {
      for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : this.collectItems(bean)) {
        if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
          long cost = System.currentTimeMillis() - s;
          if (cost > 1713165074969L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return item;
        }
      }
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
  }

  /**
   * Delivers the merged item list to callback. If the cached config is fresh, callback runs before
   * this method returns. Otherwise the config loads remotely: on success the sync and local-load
   * times are recorded, the bean goes to BottomAdPoolManager, callback runs and the bean is then
   * cached; on failure an ErrorReport is sent and the stale cached bean is used if one exists,
   * else the error is passed on.
   */
  private void fetchItems(final ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
    long s = System.currentTimeMillis();
    this.lastFetchTime = System.currentTimeMillis();
    final HighEcpmPositionConfigBean cachedBean = PositionConfigCache.loadHighEcpmConfig();
    if (isConfigExpired(cachedBean)) {
      AdPositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
        public void handleBean(HighEcpmPositionConfigBean newBean) {
          long s = System.currentTimeMillis();
          // Only this path moves lastSyncTime, so only a successful remote load lets the cached
          // config count as fresh.
          HighEcpmPositionManager.setLastSyncTime(HighEcpmPositionManager.this, System.currentTimeMillis());
          HighEcpmPositionManager.setLastLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
          BottomAdPoolManager.getInstance().updateHighEcpmConfig(newBean);
          List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = HighEcpmPositionManager.collectItemsOf(HighEcpmPositionManager.this, newBean);
          callback.onSuccess(merged);
          // The cache is written after the callback, so code running inside callback still reads
          // the older bean from PositionConfigCache.
          PositionConfigCache.saveHighEcpmConfig(newBean);
          long cost = System.currentTimeMillis() - s;
          if (cost > 1713165074968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }

        @Override
        public void onError(String error) {
          long s = System.currentTimeMillis();
          HighEcpmPositionManager.setLastLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
          ErrorReport errorInfo = new ErrorReport();
          errorInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
          errorInfo.message = error;
          EventReporter5.reportBean(errorInfo);
          // A stale cache is used rather than failing; callback still gets onSuccess, so callers
          // cannot tell the list came from an expired bean.
          if (cachedBean != null) {
            BottomAdPoolManager.getInstance().updateHighEcpmConfig(cachedBean);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = HighEcpmPositionManager.collectItemsOf(HighEcpmPositionManager.this, cachedBean);
            callback.onSuccess(merged);
          } else {
            callback.onError(error);
          }

          long cost = System.currentTimeMillis() - s;
          if (cost > 1713165074968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }

        @Override
        public void onSuccess(HighEcpmPositionConfigBean bean) {
          long s = System.currentTimeMillis();
          // Routes to handleBean so all the work for a remote success sits in one place.
          handleBean(bean);
          long cost = System.currentTimeMillis() - s;
          if (cost > 1713165074968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }
      });
    } else {
      this.lastLocalLoadTime = System.currentTimeMillis();
      BottomAdPoolManager.getInstance().updateHighEcpmConfig(cachedBean);
      List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = this.collectItems(cachedBean);
      callback.onSuccess(merged);
    }

    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Compares the live ad count for the slot type, read from LoaderCache's default AdCacheApi with
   * the flag true, against the item's minCacheCount. Example: 2 cached ads with minCacheCount 2 is
   * enough; a minCacheCount of 0 or below always passes.
   */
  private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s = System.currentTimeMillis();
    String positionId = String.valueOf(item.getAdPositionType());
    AdCacheApi cacheCounter = LoaderCache.getDefaultLogSink();
    int count = cacheCounter.getAdCount(positionId, true);
    boolean enough = count >= item.minCacheCount;
    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return enough;
  }

  /**
   * Spreads delays evenly from minDuration to maxDuration over stepCount steps and returns
   * milliseconds. The divisor is at least 1, so a stepCount of 0 or 1 never divides by zero, and
   * integer division drops any remainder. Example: min 5, max 30, stepCount 6 give a step of 25 /
   * 5 = 5, so attempt 1 waits 5000 ms, attempt 3 waits 15000 ms, and attempt 8 computes 40, which
   * is capped to 30000 ms. Callers pass attempts of 1 or more.
   */
  public static int computeRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s = System.currentTimeMillis();
    int divisor = Math.max(1, item.stepCount - 1);
    int stepDelay = (item.maxDuration - item.minDuration) / divisor;
    int calculatedDelay = item.minDuration + (retryCount - 1) * stepDelay;
    int delay = Math.min(calculatedDelay, item.maxDuration);
    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDelay + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // durations are in seconds
    int result = delay * 1000;
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * Runs when the task posted by preloadPosition fires. A full cache ends the retry chain and
   * resets the counter; otherwise the attempt number is stored so the next delay grows, and a new
   * load is requested.
   */
  private void finishPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int attemptCount) {
    long s = System.currentTimeMillis();
    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (hasEnoughCache(item)) {
      LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      resetAttemptCount(positionKey);
      this.pendingPositions.remove(positionKey);
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    } else {
      putAttemptCount(positionKey, attemptCount);
      // The type leaves pendingPositions before loadPositionById, so the preloadPosition call that
      // follows that load can schedule again.
      this.pendingPositions.remove(positionKey);
      loadPositionById(positionKey);
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Decides after a load whether to schedule another one. A success resets the counter, so the
   * next delay starts again at minDuration, while a full cache or an already scheduled retry stops
   * here. Otherwise the attempt is one more than the stored count; a stored 2 gives attempt 3 and
   * the third delay from computeRetryDelay.
   */
  private void preloadPosition(boolean success, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s = System.currentTimeMillis();
    if (success) {
      resetAttemptCount(positionType);
    }
    if (hasEnoughCache(item)) {
      LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (pendingPositions.contains(positionType)) {
      LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    int attempt = nextAttemptCount(positionType) + 1;
    int delay = computeRetryDelay(attempt, item);
    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);
    // retry later with a delay that grows with each attempt
    HandlerUtils.postMainDelayed(() -> finishPreload(item, positionType, attempt), delay);
    // The type stays pending until finishPreload runs, whatever that run finds.
    pendingPositions.add(positionType);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores 0 instead of removing the key, so nextAttemptCount then returns 0 and the next attempt
   * is 1.
   */
  private void resetAttemptCount(String s) {
    long s2 = System.currentTimeMillis();
    attemptCounts.put(s, 0);
    LogUtil.debugSegmented(
            logTag,
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
                    + s
                    + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
    );
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Returns the stored count after ensureAttemptCount has created a 0 entry for unseen keys, so
   * the unboxing never meets null.
   */
  private int nextAttemptCount(String s) {
    long s2 = System.currentTimeMillis();
    this.ensureAttemptCount(s);
    int count = attemptCounts.get(s).intValue();
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return count;
  }

  /**
   * Puts 0 when the key is absent or mapped to null; HashMap allows null values, so containsKey
   * alone would not rule out a null.
   */
  private void ensureAttemptCount(String s) {
    long s2 = System.currentTimeMillis();
    if (attemptCounts.containsKey(s)) {
      if (attemptCounts.get(s) == null) {
        attemptCounts.put(s, 0);
      }
    } else {
      attemptCounts.put(s, 0);
    }
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  private void putAttemptCount(String key, int count) {
    long s = System.currentTimeMillis();
    attemptCounts.put(key, count);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Reads under the read lock, so it can run alongside other readers but not during an add or a
   * remove.
   */
  private boolean isPositionLoaded(String s) {
    long s2 = System.currentTimeMillis();
    this.lock.readLock().lock();

    boolean loaded;
    try {
      loaded = loadedPositionKeys.contains(s);
    } finally {
      this.lock.readLock().unlock();
      long cost = System.currentTimeMillis() - s2;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }

    return loaded;
  }

  /**
   * The set ignores repeats, so marking a type twice leaves one entry, and one remove frees it.
   */
  private void addLoadedPosition(String s) {
    long s2 = System.currentTimeMillis();
    this.lock.writeLock().lock();

    try {
      loadedPositionKeys.add(s);
    } finally {
      this.lock.writeLock().unlock();
      long cost = System.currentTimeMillis() - s2;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Reports whether any slot type is in loadedPositionKeys, meaning a load is still in flight; it
   * does not look at pendingPositions.
   */
  private boolean hasPendingPositions() {
    long s = System.currentTimeMillis();
    this.lock.readLock().lock();

    boolean pending;
    try {
      pending = this.loadedPositionKeys.size() > 0;
    } finally {
      this.lock.readLock().unlock();
      long cost = System.currentTimeMillis() - s;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }

    return pending;
  }

  public static HighEcpmPositionManager getInstance() {
    long s = System.currentTimeMillis();
    HighEcpmPositionManager manager = InstanceHolder.get();
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return manager;
  }

  /**
   * This and the static methods below take the manager as a parameter and forward to a private
   * member or field, so the anonymous callbacks can reach private state.
   */
  public static void dispatchEvent(HighEcpmPositionManager manager, SlotState s, int adType) {
    long start = System.currentTimeMillis();
    manager.dispatchEventToListeners(s, adType);
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public static void removeLoadedPositionOf(HighEcpmPositionManager pk, String positionType) {
    long s2 = System.currentTimeMillis();
    pk.removeLoadedPosition(positionType);
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public static boolean hasEnoughCacheOf(HighEcpmPositionManager pk, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    long s2 = System.currentTimeMillis();
    boolean v = pk.hasEnoughCache(item);
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return v;
  }

  /**
   * Returns the live AtomicBoolean rather than its value, so callers can compareAndSet it.
   */
  public static AtomicBoolean getLoading(HighEcpmPositionManager pk) {
    long s2 = System.currentTimeMillis();
    AtomicBoolean v = pk.loading;
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return v;
  }

  /**
   * Stores the caller's list itself, and later queue steps remove from it in place; the same list
   * is returned.
   */
  public static List setItems(HighEcpmPositionManager pk, List list) {
    long s2 = System.currentTimeMillis();
    pk.items = list;
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return list;
  }

  /**
   * Forwards to preloadPosition with s as the success flag and s2 as the slot type.
   */
  public static void onLoadFinished(HighEcpmPositionManager pk, boolean s, String s2, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem bean) {
    long s3 = System.currentTimeMillis();
    pk.preloadPosition(s, s2, bean);
    long cost = System.currentTimeMillis() - s3;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public static long setLastSyncTime(HighEcpmPositionManager pk, long time) {
    long s2 = System.currentTimeMillis();
    pk.lastSyncTime = time;
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return time;
  }

  public static long setLastLocalLoadTime(HighEcpmPositionManager pk, long s) {
    long s2 = System.currentTimeMillis();
    pk.lastLocalLoadTime = s;
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return s;
  }

  /**
   * The value named adType is passed on as preloadBatch's number of items to start.
   */
  public static void preloadBatchOf(HighEcpmPositionManager pk, int adType) {
    long s2 = System.currentTimeMillis();
    pk.preloadBatch(adType);
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public static List collectItemsOf(HighEcpmPositionManager pk, HighEcpmPositionConfigBean bean) {
    long s = System.currentTimeMillis();
    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> v = pk.collectItems(bean);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return v;
  }

  /**
   * Removes the first equal listener and returns false if none was registered.
   */
  public boolean removeListener(EventListener2<PositionEvent> listener) {
    long s = System.currentTimeMillis();
    boolean result = listeners.remove(listener);
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * Duplicates are allowed, and a listener added twice is called twice per event.
   */
  public void addListener(EventListener2<PositionEvent> listener) {
    long startTime = System.currentTimeMillis();
    listeners.add(listener);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Retries one slot type. Only while PreloadController reports loading, it fetches the config
   * through fetchItems (cache first), takes the first item whose position type equals id and calls
   * requestAd if that item's cache is short. No match, an empty list or a fetch error only logs,
   * and no further retry is scheduled for that type.
   */
  public void loadPositionById(final String id) {
    long s2 = System.currentTimeMillis();
    // With PreloadController idle the retry is dropped, and nothing here schedules another one for
    // this id.
    if (!PreloadController.getInstance().isLoading()) {
      LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long cost2 = System.currentTimeMillis() - s2;
      if (cost2 > 1713165074969L) {
        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    } else {
      LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
      this.fetchItems(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
        public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
          long s = System.currentTimeMillis();
          if (list != null && !list.isEmpty()) {
            Iterator configIterator = list.iterator();

            while(configIterator.hasNext()) {
              HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)configIterator.next();
              String configId = String.valueOf(config.getAdPositionType());
              // Only the first matching item is used; the return below stops the scan.
              if (id.equals(configId)) {
                boolean enough = HighEcpmPositionManager.hasEnoughCacheOf(HighEcpmPositionManager.this, config);
                if (!enough) {
                  HighEcpmPositionManager.requestAdOn(HighEcpmPositionManager.this, config);
                } else {
                  LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long cost = System.currentTimeMillis() - s;
                if (cost > 1713165074967L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
              }
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costx = System.currentTimeMillis() - s;
            if (costx > 1713165074967L) {
              System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

          } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costx = System.currentTimeMillis() - s;
            if (costx > 1713165074967L) {
              System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

          }
        }

        @Override
        public void onError(String positionId) {
          long s = System.currentTimeMillis();
          LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
          long costx = System.currentTimeMillis() - s;
          if (costx > 1713165074967L) {
            System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }

        @Override
        public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
          long s = System.currentTimeMillis();
          handleList(list);
          long costx = System.currentTimeMillis() - s;
          if (costx > 1713165074967L) {
            System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

        }
      });
      long cost = System.currentTimeMillis() - s2;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Works like loadPositionById but always asks the remote loader through fetchFromRemote and
   * ignores PreloadController's state; the cached config is used only when the remote load fails.
   */
  public void prefetchPosition(final String id) {
    long s2 = System.currentTimeMillis();
    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
    fetchFromRemote(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
      public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
        long s = System.currentTimeMillis();

        if (list == null || list.isEmpty()) {
          LogUtil.info(
                  StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{})
                          + id
                          + StringDecoder.decode(new byte[]{}, new byte[]{})
          );
          long cost = System.currentTimeMillis() - s;
          if (cost > 1713165074967L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }

        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : list) {
          String pid = String.valueOf(it.getAdPositionType());
          if (id.equals(pid)) {

            // An ad is requested only when the cache is short, so prefetching a full type costs
            // just the config fetch.
            if (!HighEcpmPositionManager.hasEnoughCacheOf(HighEcpmPositionManager.this, it)) {
              HighEcpmPositionManager.requestAdOn(HighEcpmPositionManager.this, it);
            } else {
              LogUtil.debugSegmented(
                      StringDecoder.decode(new byte[]{}, new byte[]{}),
                      StringDecoder.decode(new byte[]{}, new byte[]{})
                              + id
                              + StringDecoder.decode(new byte[]{}, new byte[]{})
              );
            }
            long cost = System.currentTimeMillis() - s;
            if (cost > 1713165074967L) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
          }
        }

        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onError(String errMsg) {
        long s = System.currentTimeMillis();
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg
        );
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
        long s = System.currentTimeMillis();
        handleList(list);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Decides from the stored show record whether positionKey may serve configBean's ad type. A
   * missing configBean, a missing record or an empty high pool list all allow it. Otherwise the
   * first PoolConfig with a matching adType decides: a non-empty positionIds list blocks the keys
   * it contains, while no matching pool or an empty list allows the key.
   */
  public boolean isPositionAllowed(String positionKey, PositionConfigBean configBean) {
    long startTime = System.currentTimeMillis();
    AdConfig3 adConfig = PositionConfigCache.loadAdShowRecord();
    if (configBean != null && adConfig != null) {
      List<AdConfig3.PoolConfig> poolConfigs = adConfig.highPoolConfigList;
      if (poolConfigs != null && poolConfigs.size() != 0) {
        // The dump of all pool configs is built only in debug builds, so other builds skip the
        // string work.
        if (AppBootstrap.isDebug()) {
          StringBuilder sb = new StringBuilder();
          sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          Iterator debugIterator = adConfig.highPoolConfigList.iterator();

          while(debugIterator.hasNext()) {
            AdConfig3.PoolConfig config = (AdConfig3.PoolConfig)debugIterator.next();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config.positionIds != null) {
              Iterator idIterator = config.positionIds.iterator();

              while(idIterator.hasNext()) {
                String id = (String)idIterator.next();
                sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          LogUtil.debugSegmented(logTag, sb.toString());
        }

        int adType = configBean.getAdPositionType();
        Iterator configIterator = adConfig.highPoolConfigList.iterator();

        AdConfig3.PoolConfig config;
        // Stops at the first PoolConfig with the same adType and returns true if none matches.
        // Example: adType 3 with pools for types 1 and 3 stops at the second pool.
        do {
          if (!configIterator.hasNext()) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165074969L) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
          }

          config = (AdConfig3.PoolConfig)configIterator.next();
        } while(adType != config.adType);

        if (config.positionIds != null && !config.positionIds.isEmpty()) {
          // Example: positionIds [a, b] blocks key a and allows key c.
          boolean allowed = !config.positionIds.contains(positionKey);
          LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
          long cost = System.currentTimeMillis() - startTime;
          if (cost > 1713165074969L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return allowed;
        }

        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074969L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
      }
    }

    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return true;
  }

  /**
   * Begins a queued run: it sets loading, fetches the item list, stores it as the queue and hands
   * delayMs to preloadBatch as the number of items to start at once. A fetch error clears loading,
   * since there is then no queue that would end the run. Calling this during a run fetches again
   * and replaces the queue.
   */
  public void startPreload(final int delayMs) {
    long s2 = System.currentTimeMillis();
    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.loading.compareAndSet(false, true);
    this.fetchItems(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
      public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> bean) {
        long s = System.currentTimeMillis();
        HighEcpmPositionManager.setItems(HighEcpmPositionManager.this, bean);
        HighEcpmPositionManager.preloadBatchOf(HighEcpmPositionManager.this, delayMs);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      @Override
      public void onError(String errMsg) {
        long s = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
        HighEcpmPositionManager.getLoading(HighEcpmPositionManager.this).compareAndSet(true, false);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
        long s = System.currentTimeMillis();
        handleList(list);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074967L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    });
    long costx = System.currentTimeMillis() - s2;
    if (costx > 1713165074969L) {
      System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Checks whether slot type s needs ads. It does nothing during a queued run or while a retry for
   * s is scheduled. Otherwise it looks s up in the cached config only; a missing or expired
   * config, an unknown type or a short cache starts prefetchPosition, which goes to the remote
   * loader. positionKey only appears in the log.
   */
  public void requestPosition(String s, String positionKey) {
    long startTime = System.currentTimeMillis();
    if (this.loading.get()) {
      LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long cost2 = System.currentTimeMillis() - startTime;
      if (cost2 > 1713165074969L) {
        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    } else if (this.pendingPositions.contains(s)) {
      LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long cost = System.currentTimeMillis() - startTime;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    } else {
      HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(s);
      if (item == null || !hasEnoughCache(item)) {
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getInstance().prefetchPosition(s);
      }

      long cost = System.currentTimeMillis() - startTime;
      if (cost > 1713165074969L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }
  }

  /**
   * Counts a config as expired when it is null or when more than 43200000 ms have passed since
   * lastSyncTime; the bean's contents are never checked, and while lastSyncTime is still 0 every
   * call reports expired.
   */
  public boolean isConfigExpired(HighEcpmPositionConfigBean s) {
    long s2 = System.currentTimeMillis();
    // the config is refreshed after 12 hours
    boolean expired = System.currentTimeMillis() - lastSyncTime > 43200000L || s == null;
    long cost = System.currentTimeMillis() - s2;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return expired;
  }

  /**
   * Follows the remote branch of fetchItems but always calls the remote loader, whatever the cache
   * age. The cached bean is read before the request so it can stand in if the request fails, in
   * which case callback still gets onSuccess with the older list.
   */
  public void fetchFromRemote(final ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
    long s = System.currentTimeMillis();
    this.lastFetchTime = System.currentTimeMillis();
    final HighEcpmPositionConfigBean cachedBean = PositionConfigCache.loadHighEcpmConfig();
    AdPositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
      public void handleBean(HighEcpmPositionConfigBean newBean) {
        long s = System.currentTimeMillis();
        HighEcpmPositionManager.setLastSyncTime(HighEcpmPositionManager.this, System.currentTimeMillis());
        HighEcpmPositionManager.setLastLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
        BottomAdPoolManager.getInstance().updateHighEcpmConfig(newBean);
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = HighEcpmPositionManager.collectItemsOf(HighEcpmPositionManager.this, newBean);
        callback.onSuccess(merged);
        // As in fetchItems, the cache is written only after the callback returns.
        PositionConfigCache.saveHighEcpmConfig(newBean);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074968L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      @Override
      public void onError(String error) {
        long s = System.currentTimeMillis();
        HighEcpmPositionManager.setLastLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
        ErrorReport errorInfo = new ErrorReport();
        errorInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        errorInfo.message = error;
        EventReporter5.reportBean(errorInfo);
        // Without a cached bean there is nothing to fall back to, so the error goes to
        // callback.onError.
        if (cachedBean != null) {
          LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          BottomAdPoolManager.getInstance().updateHighEcpmConfig(cachedBean);
          List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = HighEcpmPositionManager.collectItemsOf(HighEcpmPositionManager.this, cachedBean);
          callback.onSuccess(merged);
        } else {
          LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          callback.onError(error);
        }

        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074968L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      @Override
      public void onSuccess(HighEcpmPositionConfigBean bean) {
        long s = System.currentTimeMillis();
        handleBean(bean);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1713165074968L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    });
    long cost = System.currentTimeMillis() - s;
    if (cost > 1713165074969L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }
}
