/*
 * Preloads ads by position: fetchConfigs loads a preload configuration once, applyPreLoadConfig
 * starts up to queueSize position loads from its list, and each finished load, successful or not,
 * starts the next queued position, so one pass keeps at most queueSize slots loading at a time.
 * When the last started slot finishes and the shouldCache flag is set, startLoading hands over,
 * once, to HighEcpmPositionManager with the same queue size. handleAdRequest and pushCachedAd
 * serve callers' own requests, reloading or re-listening copies of their AdSlot3. The lock-guarded
 * pendingIds set allows one load per key at a time across both paths, and the atomic flags keep
 * start, handover and cache clearing from repeating.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载业务管理器
 */
public class PreloadController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys with a load in flight. Preload cache keys (vAdPosId or adPosId) and request tags from
     * handleAdRequest share this one set, so an equal string in either path blocks the other.
     * HashSet is not thread-safe, so every access goes through lock.
     */
    private final Set<String> pendingIds = new HashSet<>();

    /**
     * Configs whose slots were started and have not yet reported back. Callbacks remove entries
     * while logging calls size and toString, which the copy-on-write list tolerates.
     * tryStartPreload treats an empty list as nothing in flight.
     */
    private final List<PreLoadBean.AdConfigBean> adConfigs = new CopyOnWriteArrayList<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by startLoading and cleared nowhere in this class, so the HighEcpmPositionManager
     * handover runs at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Set when a config fetch begins and cleared only by that fetch's onError, so a failed fetch
     * can be retried but a successful one blocks further fetches.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Lets clearCache refresh the bottom pools on its first call only.
     */
    private final AtomicBoolean cleaned = new AtomicBoolean(false);

    /**
     * Limit on slots started at once in a pass, also passed to HighEcpmPositionManager; stays 3
     * until applyPreLoadConfig overwrites it from the config.
     */
    private int queueSize = 3;

    /**
     * Hands over to startLoading only when justLaunched is true and adConfigs is empty; otherwise
     * it only logs. The slot callbacks call preloadNext before this, so a newly started slot keeps
     * adConfigs non-empty and the handover waits until the queued list is drained too. Example:
     * two slots in flight, none queued; the first finishes and one entry remains, so it logs; the
     * second finishes, the list is empty, and loading starts.
     */
    private void tryStartPreload(boolean justLaunched) {
        long currentTimeMillis = System.currentTimeMillis();
        if (justLaunched && adConfigs.isEmpty()) {
            startLoading();
        } else if (!justLaunched) {
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Measures the method's own duration and prints it only above a fixed threshold; the same
        // pattern ends every method in this class.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once, changing nothing, until AppBootstrap reports the process ready. Otherwise
     * it records the queue size and either goes straight to tryStartPreload on an empty position
     * list or starts the first batch of position loads.
     */
    private void applyPreLoadConfig(PreLoadBean preLoadBean, boolean shouldCache) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppBootstrap.isProcessReady()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Written before anything can reach startLoading, so the handover uses the configured
        // size. A size of zero or less makes limit non-positive, so the loop below never runs and
        // no slot starts.
        queueSize = preLoadBean.adLoadQueueSize;
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());
        if (positionList.isEmpty()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No positions to preload, so skip straight to the handover check, which proceeds only
            // if shouldCache is set.
            tryStartPreload(shouldCache);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // limit is min(list size, queueSize). Example: 5 positions and a queue size of 3 give
        // limit 3. Each preloadConfig removes the head it starts, so 2 entries remain for the
        // callbacks to pick up. A head that is already cached or pending is dropped and the next
        // one tried within the same call, so one iteration can use up several entries. That is why
        // the list can empty before limit is reached and is checked on each pass.
        int index = 0;
        final int sizeEdge = positionList.size();
        int limit = queueSize;
        if (sizeEdge < limit) {
            limit = sizeEdge;
        }
        while (index < limit) {
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165074982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always the head, because preloadConfig removes whichever entry it handles from
            // positionList.
            preloadConfig(positionList, positionList.get(0), shouldCache);
            index = index + 0x1;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to the one-time handover; does nothing if loading was already set.
     */
    public void startLoadingAds() {
        long currentTimeMillis = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * forcePush rides through the async callback into applyPreLoadConfig as its shouldCache flag,
     * deciding whether a handover follows the position loads.
     */
    public void fetchConfigs(boolean forcePush) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the caller that flips started from false to true fetches; concurrent or later calls
        // fall to the warning branch.
        if (started.compareAndSet(false, true)) {
            AdStatLogger.logStartEvent();
            AdPositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadPreLoadConfig(new ResultCallback2() {
                public void onConfigLoaded(PreLoadBean preLoadBean) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    PreloadController.handlePreLoadBean(PreloadController.this, preLoadBean, forcePush);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074981L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // Clears started so a later fetchConfigs call can fetch again after a failed
                    // load.
                    PreloadController.getStartedFlag(PreloadController.this).set(false);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074981L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // Routes the untyped result through onConfigLoaded; the cast expects the
                    // loader to deliver a PreLoadBean.
                    onConfigLoaded((PreLoadBean) result);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074981L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches with forcePush true, so once the position loads finish, applyPreLoadConfig's chain
     * can hand over to startLoading.
     */
    public void startPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        fetchConfigs(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True once startLoading has run; it stays true because this class never clears it.
     */
    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = loading.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Only the first call refreshes the bottom ad pools; later calls do nothing but the timing
     * check.
     */
    public void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        if (cleaned.compareAndSet(false, true)) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().refreshPools();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles one config from the shared list: skips it if a loader is already cached or a load is
     * pending for its key, otherwise marks the key pending and starts a slot whose callbacks
     * continue with the rest of the list. Every path removes config from configs, so callers can
     * keep taking get(0).
     */
    private void preloadConfig(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean config, boolean shouldCache) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = config.adPosId;
        String vid = config.vAdPosId;
        // vAdPosId wins when non-empty. Example: adPosId "a" and an empty vAdPosId give key "a"; a
        // vAdPosId of "v" gives "v". The slot itself is always built from adPosId.
        final String cacheKey = TextUtils.isEmpty(vid) ? posId
                : vid;
        // Already loaded for this key: drop the entry and recurse onto the next head in the same
        // call, so a run of cached entries is skipped at once, one stack frame per entry.
        boolean block = LoaderCache.getDefaultLogger().hasAdLoader(cacheKey);
        if (block) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
            configs.remove(config);
            preloadNext(configs, shouldCache);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean isPending = isPending(cacheKey);

        if (isPending) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
            configs.remove(config);
            preloadNext(configs, shouldCache);
        } else {
            // Marked pending before the slot starts, so a later request or config with the same
            // key sees it as busy.
            addPendingId(cacheKey);
            StringHolder key = new StringHolder(posId);
            AdSlot3 adController = new AdSlot3(AppBootstrap.getApplication(), key, new SlotState(), new AdTimingListener2() {
                @Override
                public void onAdFailed(String reason) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // Clears pending and in-flight state before chaining, so the next load and the
                    // handover check see this slot as finished; onAdLoaded does the same.
                    PreloadController.removePendingIdTimed(PreloadController.this, cacheKey);
                    adConfigs.remove(config);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
                    // Starts the next queued config from the same list this slot came from,
                    // keeping the number of active slots steady, then checks whether the handover
                    // can run.
                    PreloadController.preloadList(PreloadController.this, configs, shouldCache);
                    PreloadController.startPreloadQueue(PreloadController.this, shouldCache);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074982L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdLoaded();
                    PreloadController.removePendingIdTimed(PreloadController.this, cacheKey);
                    adConfigs.remove(config);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
                    PreloadController.preloadList(PreloadController.this, configs, shouldCache);
                    PreloadController.startPreloadQueue(PreloadController.this, shouldCache);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074982L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Done before the load starts, so any callback finds the config in adConfigs and the
            // list head already advanced to the next entry.
            configs.remove(config);
            adConfigs.add(config);

            // A non-empty vAdPosId starts the slot via restartLoading; otherwise via reset2.
            if (!TextUtils.isEmpty(vid)) {
                adController.restartLoading();
            } else {
                adController.reset2();
            }
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.size()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the list head if there is one; an empty list ends the chain quietly.
     */
    private void preloadNext(List<PreLoadBean.AdConfigBean> configs, boolean shouldCache) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!configs.isEmpty()) {
            preloadConfig(configs, configs.get(0), shouldCache);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the call that flips loading to true starts the handover, passing the queue size current
     * at that moment.
     */
    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().startPreload(queueSize);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write lock keeps the set from changing under a concurrent isPending read.
     */
    private void addPendingId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.add(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removePendingId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.remove(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A read lock lets several checks run together while excluding add and remove.
     */
    private boolean isPending(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return pendingIds.contains(id);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True from the start of a config fetch until that fetch fails.
     */
    public boolean isStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = started.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once, on first use of getInstance.
     */
    public static class InstanceHolder {
        private static final PreloadController INSTANCE = new PreloadController();

        private InstanceHolder() {
        }

        public static PreloadController getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            PreloadController instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Returns the single shared instance held by InstanceHolder.
     */
    public static PreloadController getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PreloadController instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * For a controller whose position config enables auto-bidding when the cache is not empty,
     * finds a ready loader and attaches a ValueRecord of its source name, platform, eCPM,
     * statistics URL and load time to a copy of the controller. A null controller, a missing
     * position config or no loader found all end without changes.
     */
    public void pushCachedAd(AdSlot3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        if (controller == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = controller.getPositionId();
        PositionConfigBean posConfig = PositionConfigCache.getPositionConfig(positionId);
        if (posConfig != null) {
            if (posConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader ad = null;
                // A bidding loader is tried first, keyed by the controller's retry-count text with
                // its position id passed twice; only if that yields null does the plain cached
                // loader for the position id get used.
                AdLoader biddingAd = LoaderCache.getDefaultConfig().createLoader(controller.getRetryCountText(), controller.getPositionId(), controller.getPositionId(), false);
                if (biddingAd != null) {
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = biddingAd;
                } else {
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader normalAd = LoaderCache.getDefaultLogger().getAdLoader(controller.getPositionId());
                    if (normalAd != null) {
                        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ad = normalAd;
                    } else {
                        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither lookup found a loader, so there is nothing to describe and the method
                // returns.
                if (ad == null) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165074983L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceInfo().getAdPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());
                // The record goes onto a copy, leaving the caller's controller without this
                // listener.
                AdSlot3 subAdController = AdSlot3.copyController(controller);
                ValueRecord record = new ValueRecord();
                record.setTitle(ad.getSourceName());
                record.setLabel(ad.getSourceInfo().getAdPlatform());
                record.setScore(ad.getEcpm());
                record.setUrl(ad.getStatistics().getUrl());
                record.setTimestamp(ad.getLoadTime());
                LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());
                subAdController.setListener(record);
            } else {
                // Auto-bidding on a non-empty cache is off for this position, so it only logs.
                LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as handleAdRequest with forcePush true, so the position config's auto-push and async
     * checks apply.
     */
    public void pushAd(AdChainNode node) {
        long currentTimeMillis = System.currentTimeMillis();
        handleAdRequest(node, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With forcePush, a request goes on only when its position config allows auto-push on an empty
     * cache and the request is async; a missing config is logged but the request still goes on.
     * Without forcePush every non-null request goes on. A request that goes on and whose reqKey is
     * not pending loads through a copy of its AdSlot3.
     */
    public void handleAdRequest(AdChainNode request, boolean forcePush) {
        long currentTimeMillis = System.currentTimeMillis();
        if (request == null) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String posId = request.getPosKey();
        String tag = request.reqKey;
        if (forcePush) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                    request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No early return here: a missing config is only logged, then the request falls
            // through to the pending check as if it had been allowed.
            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(posId);
            if (positionConfig == null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                        request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                            request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165074983L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                        request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Auto-push is allowed but the request is not async, so nothing is loaded.
                if (!request.isAsync) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                            request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165074983L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                    request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keyed by reqKey, not the position id, so two requests for one position with different
        // tags can load at the same time.
        if (isPending(tag)) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                    request.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addPendingId(tag);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + request.tagPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The load runs on a copy that carries the listener, leaving the caller's AdSlot3
            // unchanged.
            AdSlot3 params = request.getAdRequest();
            AdSlot3 newParams = AdSlot3.copyController(params);
            // Both outcomes clear the tag, so a new request with that tag can load afterwards.
            newParams.setAdListener(new AdTimingListener2() {
                @Override
                public void onAdFailed(String errorMsg) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    PreloadController.removePendingIdTimed(PreloadController.this, tag);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074982L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdLoaded();
                    PreloadController.removePendingIdTimed(PreloadController.this, tag);
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1713165074982L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The original request's bidding setting and forcePush select one of four calls:
            // bidding with forcePush calls resetState, bidding without it calls reloadAll, no
            // bidding with forcePush calls clearFlags, and no bidding without it calls reset.
            if (params.isBiddingEnabled()) {
                if (forcePush) {
                    newParams.resetState();
                } else {
                    newParams.reloadAll();
                }
            } else {
                if (forcePush) {
                    newParams.clearFlags();
                } else {
                    newParams.reset();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the slot callbacks clear a pending key through the private
     * removePendingId.
     */
    public static void removePendingIdTimed(PreloadController preLoader, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        preLoader.removePendingId(tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live flag itself, so setting it changes the instance's started state, as the
     * fetch onError does.
     */
    public static AtomicBoolean getStartedFlag(PreloadController loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean flag = loader.started;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Raw-typed bridge to preloadNext; the list is expected to hold AdConfigBean entries, since
     * preloadConfig reads their ids.
     */
    public static void preloadList(PreloadController preLoader, List list, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        preLoader.preloadNext(list, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge to tryStartPreload, used by the slot callbacks after chaining the next config.
     */
    public static void startPreloadQueue(PreloadController preLoader, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        preLoader.tryStartPreload(flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge used by the fetch callback to apply the loaded configuration.
     */
    public static void handlePreLoadBean(PreloadController preLoader, PreLoadBean bean, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        preLoader.applyPreLoadConfig(bean, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live in-flight list itself, so callers see later changes and any edits they make
     * change this instance's state.
     */
    public static List getAdConfigs(PreloadController preLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = preLoader.adConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
