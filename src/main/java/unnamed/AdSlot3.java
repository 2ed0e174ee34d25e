package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The per-placement worker that AdController (and AdWrapper through it) drives: it asks
 * AdPositionLoader for the position's loader chain, starts it, hears from the chain when it is
 * done (processAdRequest), keeps the loader that won and shows it.
 */
public class AdSlot3 {
    public static final long DEFAULT_TIMEOUT_MILLIS = 10_000L;

    private final Context context;
    private final StringHolder positionKey;
    private SlotState slotState;
    private AdErrorListener listener;
    private String requestKey;
    private final String logTag;
    private final StringBuilder log = new StringBuilder();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Set<String> shownKeys = new HashSet<>();
    private final Set<String> cacheKeys = new HashSet<>();
    private final Map<String, AdLoader> savedLoaders = new HashMap<>();
    private ConfigMatcher.MatchResult bidConfig;
    private AdChainNode config;
    private AdLoader currentLoader;
    private ItemWrapper strategy;
    private PositionConfigBean positionConfig;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private boolean loading;
    private boolean closed;

    public AdSlot3(Context context, StringHolder positionKey) {
        this(context, positionKey, new SlotState(), null);
    }

    public AdSlot3(Context context, StringHolder positionKey, SlotState slotState) {
        this(context, positionKey, slotState, null);
    }

    public AdSlot3(Context context, StringHolder positionKey, SlotState slotState, AdErrorListener listener) {
        this.context = context;
        this.positionKey = positionKey;
        this.slotState = slotState;
        this.listener = listener;
        this.requestKey = AdIdGenerator.generateRequestId();
        this.logTag = String.valueOf(getPositionId());
    }

    // ---- load ----

    /** Shows the slot's loaded ad; with none, loads the position (its listener hears when the ad is there). */
    public void beginLoad() {
        if (isReady()) {
            showAd(ActivityUtils.getTopActivity(), -1);
        } else {
            load();
        }
    }

    /** Loads the position: builds its loader chain from the position config (asked for when none is cached) and starts it. */
    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        closed = false;
        positionConfig = presetConfig != null ? presetConfig : PositionConfigCache.getPositionConfig(getPositionId());
        if (positionConfig == null) {
            AdPositionConfigLoader.getInstance(context).loadConfig(Metrics.newBuilder().withDescription(getPositionId())
                    .withHandler(new LoadCallback2() {
                        @Override
                        public void onConfigLoaded(PositionConfigBean config) {
                            positionConfig = config;
                            startChain();
                        }

                        @Override
                        public void onError(int code, String message) {
                            config = null;
                            finish(null);
                        }
                    }).build());
            return;
        }
        startChain();
    }

    private void startChain() {
        AdPositionLoader.LoadRequest request = new AdPositionLoader.LoadRequest();
        request.requestId = requestKey;
        request.context = context;
        request.positionConfig = positionConfig;
        request.positionId = getPositionId();
        request.requestConfig = this;
        request.timeoutMillis = timeoutMillis;
        request.bidding = positionConfig != null && positionConfig.isBidStrategy();
        config = positionConfig == null ? null : AdPositionLoader.loadAdChain(request);
        if (config == null) {
            finish(null);
            return;
        }
        config.getAdInfo();
    }

    /** Shows the slot's loaded ad in the activity, with the state's container; with none, loads the position. */
    public void loadAd(Activity activity, SlotState slotState) {
        if (slotState != null) {
            this.slotState = slotState;
        }
        if (isReady()) {
            showAd(activity, -1);
        } else {
            load();
        }
    }

    /** Drops the loaded ad (unshown, it goes back to the position's reuse pool) and loads again. */
    public void refreshAd(Activity activity) {
        recycleLoader(getCacheKey(), currentLoader);
        currentLoader = null;
        loading = false;
        load();
    }

    public void refreshInBackground() {
        if (!loading && (currentLoader == null || !currentLoader.isValid())) {
            load();
        }
    }

    /** The chain of {@code placeId} has finished: report the best loaded ad, or the failure. */
    public void processAdRequest(String placeId) {
        if (config == null) {
            return;
        }
        finish(config.getBestLoader());
    }

    private void finish(AdLoader best) {
        loading = false;
        if (best != null && best.isValid()) {
            currentLoader = best;
            best.setAdSlot(this);
            // the chain tells the slot's listener itself (its dispatcher, AdLoadController.reportAdState)
        } else if (listener != null && config == null) {
            listener.onAdFailed(getPositionId());
        }
    }

    /** A preload found nothing cached: drop the loaded ad and load the position again. */
    public void resetForRetry() {
        refreshAd(null);
    }

    /** Shows the slot's load log when debugging. */
    public void showDebugToast() {
        if (DebugConfig.isDebug() && context != null) {
            Toast.makeText(context, getLog(), Toast.LENGTH_SHORT).show();
        }
    }

    /** What the loaded ad is: its code id, network, eCPM and type. */
    public AdRequestConfig getAdData() {
        AdRequestConfig data = new AdRequestConfig();
        data.setSlotName(getPositionId());
        if (currentLoader != null) {
            data.setAdId(currentLoader.getAdId());
            data.setEcpm(currentLoader.getEcpm());
            data.setAdType(currentLoader.getAdType());
            data.setAdSource(currentLoader.getAdSourceType());
            data.setAppName(currentLoader.getSourceName());
        }
        return data;
    }

    // ---- pools and preloading (HighEcpmPositionManager, PreloadController) ----

    private PositionConfigBean presetConfig;
    private long configFetchTime;
    private long configLocalLoadTime;
    private ValueRecord cachedAdRecord;

    /** Loads the position with a config the caller holds (a high-eCPM pool's) instead of the cached one. */
    public void setConfig(PositionConfigBean config, long fetchTime, long localLoadTime) {
        this.presetConfig = config;
        this.configFetchTime = fetchTime;
        this.configLocalLoadTime = localLoadTime;
        load();
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    /** A new slot for the same position, state, listener and preset config. */
    public static AdSlot3 copyController(AdSlot3 slot) {
        AdSlot3 copy = new AdSlot3(slot.context, slot.positionKey, slot.slotState, slot.listener);
        copy.presetConfig = slot.presetConfig;
        copy.configFetchTime = slot.configFetchTime;
        copy.configLocalLoadTime = slot.configLocalLoadTime;
        copy.timeoutMillis = slot.timeoutMillis;
        return copy;
    }

    /** Loads the position again to beat an ad already cached for it (described by the record). */
    public void setListener(ValueRecord cachedAd) {
        this.cachedAdRecord = cachedAd;
        load();
    }

    /** Whether the position's config bids (its chain starts with the bidding loaders). */
    public boolean isBiddingEnabled() {
        PositionConfigBean config = positionConfig != null ? positionConfig
                : presetConfig != null ? presetConfig : PositionConfigCache.getPositionConfig(getPositionId());
        return config != null && config.isBidStrategy();
    }

    /** Loads a virtual position again (its own record of shown and cached ads kept). */
    public void restartLoading() {
        refreshAd(null);
    }

    /** Loads the position again (its own record of shown and cached ads kept). */
    public void reset2() {
        refreshAd(null);
    }

    /** A bidding position loads again from a clean record (a push that must load). */
    public void resetState() {
        clearFlags();
    }

    /** A bidding position loads again. */
    public void reloadAll() {
        refreshAd(null);
    }

    /** Forgets the ads shown and cached by this slot, then loads again. */
    public void clearFlags() {
        shownKeys.clear();
        cacheKeys.clear();
        counts.clear();
        refreshAd(null);
    }

    /** Loads the position again. */
    public void reset() {
        refreshAd(null);
    }

    /** Cancels the position's load and lets go of its ad (AdWrapper.destroy). */
    public void updateLoader() {
        if (config != null) {
            config.cancel();
        }
        if (currentLoader != null) {
            currentLoader.destroy();
            currentLoader = null;
        }
        loading = false;
    }

    // ---- show ----

    public void showAd(Activity activity, int showIndex) {
        AdLoader loader = currentLoader;
        if (loader == null || !loader.isValid()) {
            if (listener != null) {
                NamedCode code = new NamedCode();
                code.setName(getPositionId());
                listener.onAdShowFailed(code);
            }
            return;
        }
        shownKeys.add(loader.getCacheKey());
        loader.copyForShow(context, this, slotState, getPositionId(), listener).show(activity, showIndex);
    }

    public void handleAdClosed() {
        closed = true;
        currentLoader = null;
    }

    public boolean isShown(String cacheKey) {
        return shownKeys.contains(cacheKey);
    }

    public boolean isClosedSet() {
        return closed;
    }

    // ---- chain side ----

    /** The root of the position's loader chain. */
    public AdChainNode getConfig() {
        return config;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public void setCurrentLoader(AdLoader loader) {
        this.currentLoader = loader;
    }

    /** A loaded loader that was not shown goes back to the position's reuse pool, where the next load of the position finds it. */
    public void recycleLoader(String cacheKey, AdLoader loader) {
        if (loader != null && loader.isValid()) {
            cacheKeys.add(cacheKey);
            LoaderCache.getDefaultLogger().cacheLoader(getPositionId(), loader);
        }
    }

    /** The chain set a loader aside under {@code cacheKey} (its request key): a loaded, unshown one goes to the reuse pool. */
    public void recordCacheKey(String cacheKey) {
        recycleLoader(cacheKey, savedLoaders.get(cacheKey));
    }

    public void recordCount(String key, int delta) {
        Integer n = counts.get(key);
        counts.put(key, (n == null ? 0 : n) + delta);
    }

    public void incrementRecordCount(String key) {
        recordCount(key, 1);
    }

    /** A bid request went out for the chain {@code key}. */
    public void recordBid(String key) {
        recordCount(key, 1);
    }

    public void onLoadStart(String key) {
        recordCount(key, 1);
    }

    public int getRecordCount(String key) {
        Integer n = counts.get(key);
        return n == null ? 0 : n;
    }

    /** The chain {@code key} has an ad ready: its best loaded ad becomes the slot's ad. */
    public void reportAdEvent(String key) {
        appendLog(key);
        if (config != null) {
            AdLoader best = config.getBestLoader();
            if (best != null && best.isValid()) {
                finish(best);
            }
        }
    }

    // ---- loaders the chain set aside ----

    /** Keeps a loader the chain set aside (discarded or not shown) under its source key. */
    public void addLoader(String sourceKey, AdLoader loader) {
        if (sourceKey != null && loader != null) {
            savedLoaders.put(sourceKey, loader);
        }
    }

    /** The loader set aside under {@code sourceKey} for the chain {@code placeId}, if it can still serve (level 0: loaded only). */
    public AdLoader createLoader(String sourceKey, String placeId, int level) {
        AdLoader loader = savedLoaders.get(sourceKey);
        if (loader == null || loader.isDestroyed() || (level == 0 && !loader.isValid())) {
            return null;
        }
        return loader;
    }

    /**
     * Takes the highest-eCPM valid loader out of those set aside; with allowCacheFallback the
     * current loader counts too. Without allowContinuePoll the loader stays set aside.
     */
    public AdLoader selectBestLoader(boolean allowContinuePoll, boolean allowCacheFallback) {
        String bestKey = null;
        AdLoader best = null;
        for (Map.Entry<String, AdLoader> e : savedLoaders.entrySet()) {
            AdLoader l = e.getValue();
            if (l.isValid() && (best == null || l.getEcpm() > best.getEcpm())) {
                best = l;
                bestKey = e.getKey();
            }
        }
        if (allowCacheFallback && canReuse(currentLoader) && (best == null || currentLoader.getEcpm() > best.getEcpm())) {
            return currentLoader;
        }
        if (best != null && allowContinuePoll) {
            savedLoaders.remove(bestKey);
        }
        return best;
    }

    /** What the slot is loading: the request key, position and load count (sent with bid reports). */
    public AdRequestConfig getCurrentInfo() {
        AdRequestConfig info = getAdData();
        info.setSceneId(requestKey);
        return info;
    }

    /**
     * Whether the slot may take a pooled ad instead of its own load: its position config enables the reuse pool, the
     * switch AdLoaderSelector asks before it takes from the same pool.
     */
    public boolean hasFlag1() {
        return positionConfig != null && positionConfig.isEnableCache();
    }

    /** The bid floor match the chain {@code placeId} settled on (a no-match result has no layout to describe). */
    public void applyConfig(String placeId, ConfigMatcher.MatchResult config) {
        this.bidConfig = config;
        appendLog(placeId + ':' + (config == null || config.config == null ? null : config.describe()));
    }

    /** Whether a pooled loader may serve this slot: it is still valid and this slot has not shown it. */
    public boolean canReuse(AdLoader loader) {
        return loader != null && loader.isValid() && !isShown(loader.getCacheKey());
    }

    // The slot's kind is the kind of ad its current loader serves.
    private boolean isType(AdSourceType type) {
        return currentLoader != null && currentLoader.getAdSourceType() == type;
    }

    public boolean isSplashType() {
        return isType(AdSourceType.SPLASH);
    }

    public boolean isInterstitialType() {
        return isType(AdSourceType.INTERACTION);
    }

    public boolean isRewardType() {
        return isType(AdSourceType.REWARD_VIDEO);
    }

    public boolean isFullVideoType() {
        return isType(AdSourceType.FULL_VIDEO);
    }

    public boolean isFeedType() {
        return isType(AdSourceType.FEED);
    }

    public boolean isBannerType() {
        return isType(AdSourceType.BANNER);
    }

    /** Whether the slot holds a loaded ad it can show. */
    public boolean isReady() {
        return currentLoader != null && currentLoader.isValid();
    }

    /** The eCPM a bid must reach for this position (the config's bid limit; 0 when none). */
    public Double getBidLimitEcpm() {
        return positionConfig == null ? 0d : (double) positionConfig.getBidEcpmLimit();
    }

    public void appendLog(String text) {
        log.append(text).append('\n');
    }

    public String getLog() {
        return log.toString();
    }

    // ---- ids and settings ----

    public String getPositionId() {
        return positionKey == null ? null : positionKey.getText();
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getLogTag() {
        return logTag;
    }

    /** The key loaded ads of this position are pooled under. */
    public String getCacheKey() {
        return getPositionId();
    }

    public String getSlotKey() {
        return getPositionId();
    }

    public int getSlotType() {
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public SlotState getAdPosition() {
        return slotState;
    }

    public Context getContext() {
        return context;
    }

    public AdErrorListener getAdListener() {
        return listener;
    }

    public void setAdListener(AdErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a bottom pool's position with the pool item's own config. BottomAdPoolManager takes the item off its list
     * after this call and goes on in the slot's callbacks, so the load starts on the main thread's next turn.
     */
    public void setStrategy(ItemWrapper strategy) {
        this.strategy = strategy;
        this.presetConfig = strategy.getItem();
        HandlerUtils.runOnUiThread(this::load, true);
    }

    public boolean isLoading() {
        return loading;
    }

    // ---- the keys of the shared pools (AdLoaderSelector, LoaderCache) ----

    /** The ad pool the position shares with others (the position config's pool id). */
    public String getLoadCount() {
        return positionConfig == null ? null : positionConfig.getAdPoolId();
    }

    /** The pool of every position of this slot's type. */
    public String getRetryCountText() {
        return String.valueOf(getSlotType());
    }

    /** The pool of the position's module. */
    public String getSequenceText() {
        return positionConfig == null ? null : positionConfig.getModuleId();
    }

    /** The pool of the position's content-provider position id. */
    public String getSlotHost() {
        return positionConfig == null ? null : positionConfig.getCpAdPosId();
    }

    /** Whether the loader serves this slot: it was loaded for it or for its position. */
    public boolean isSlotMatch(AdLoader loader) {
        return loader != null && (loader.getAdSlot() == this
                || (getPositionId() != null && getPositionId().equals(loader.getPositionId())));
    }

    /** The slot is still loading: a loader pooled now is kept pending for it. */
    public boolean hasPendingFlag() {
        return loading;
    }

    /** The slot's ad is on screen. */
    public boolean isActive() {
        return currentLoader != null && currentLoader.isShowing();
    }

    /** The slot's current ad came from a pool (another slot's load). */
    public boolean isAltSource() {
        return currentLoader != null && currentLoader.isFromCache();
    }

    /** The slot already showed the loader's ad (under {@code cacheKey}, else the loader's key): it is reported, not shown again. */
    public boolean isDirectLoad(String cacheKey, AdLoader loader) {
        return loader != null && isShown(cacheKey != null ? cacheKey : loader.getCacheKey());
    }

    /** The chain {@code placeId} reached the position's show limit. */
    public boolean isRequestLimited(String placeId) {
        return positionConfig != null && positionConfig.getShowLimit() > 0
                && getRecordCount(placeId) >= positionConfig.getShowLimit();
    }

    private final Map<String, SlotTracker> trackers = new HashMap<>();

    /** The slot's record of the request {@code token} (its retry and statistics). */
    public SlotTracker getOrCreateTracker(String token) {
        SlotTracker tracker = trackers.get(token);
        if (tracker == null) {
            tracker = new SlotTracker();
            trackers.put(token, tracker);
        }
        return tracker;
    }

    /** The slot's listener hears a failed show (ChainedAdLoader reports 506 to it). */
    public boolean isStrictMode() {
        return listener != null;
    }

    /** The eCPM of the slot's current ad (null when it has none). */
    public Double getEcpm() {
        return currentLoader == null ? null : currentLoader.getEcpm();
    }

    /** Whether the slot holds a loaded ad (sent with the bid config request). */
    public boolean getLoaderStatusCode() {
        return isReady();
    }

    /** The slot's state as bits: 1 loading, 2 closed, 4 holding a loaded ad. */
    public int getStateBits() {
        return (loading ? 1 : 0) | (closed ? 2 : 0) | (isReady() ? 4 : 0);
    }

    /** Whether the chain {@code placeId} found a bid config (kept in the slot's log). */
    public void setLoadStatus(String placeId, boolean loaded) {
        appendLog(placeId + ':' + loaded);
    }

    /** Counts the refresh of a slot's chain; its owner reads the slot through it. */
    public static class SlotRefresher {
        private final AdSlot3 slot;

        public SlotRefresher(AdSlot3 slot) {
            this.slot = slot;
        }

        public boolean isAvailable() {
            return slot != null && slot.currentLoader != null && slot.currentLoader.isValid();
        }

        /** A source's bid floor match: the slot keeps it until the chain settles on one. */
        public void handleEvent(ConfigMatcher.MatchResult result) {
            if (slot != null && slot.bidConfig == null) {
                slot.bidConfig = result;
            }
        }

        /** The best price a source answered for the slot (AdRequestManager): kept in the slot's log. */
        public void updateEcpm(double ecpm, String sourceKey, String positionType) {
            if (slot != null) {
                slot.appendLog(sourceKey + ':' + positionType + ':' + ecpm);
            }
        }

        public void clearCache() {
            if (slot != null) {
                slot.cacheKeys.clear();
            }
        }
    }
}
