/*
 * Holds ad placement settings for the app as a single shared instance. It maps product IDs to
 * position IDs and keeps flags, prices and limits copied from an AdConfig3. Position IDs come from
 * two maps guarded by cacheLock: remotePositionMap, filled by the loader callback in
 * fetchProductPositions, and assetPositionMap, filled from the persisted source map or a bundled
 * asset file. Lookups use the remote map whenever it is non-empty. Config reaches applyConfig
 * either from a recent cached record in refreshConfig or from fetchConfigFromServer, and a
 * separate strategy load through requestLoad is gated by loadingFlag and timed by lastLoadElapsed.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdPositionManager {

    private static final long FIVE_MINUTES_MILLIS = 300000L;

    /**
     * Staleness window of 12 hours, shared by refreshIfStale (against lastLoadElapsed) and
     * shouldShowAd (against lastSyncElapsed).
     */
    private static final long TWELVE_HOURS_MILLIS = 43200000L;

    /**
     * Ad IDs that have already triggered a strategy load in registerAdId; entries are only ever
     * added, so each ID triggers at most one load per process.
     */
    private static final Set<String> processedAdIds = new HashSet<>();

    /**
     * Slot keys taken from config.uploadMissPosition; shouldShowAd returns true for these without
     * sampling, and a null config resets it to an empty list.
     */
    public List<String> whitelist;

    /**
     * Set only by enableOverride and never cleared here; while true, isLoadAllowed returns true
     * without reading the cached config.
     */
    private boolean overrideEnabled;

    /**
     * Null means not yet resolved; getBidType retries loadBidType on every call while it stays
     * null and reports 1 in the meantime.
     */
    private Integer bidType;

    /**
     * Filled from unusedSharePoolPositionList, and only when the config carries an
     * adReqFreqConfig; otherwise the previous list is kept.
     */
    private List<String> adIdList;

    /**
     * Parsed from config.wiPrice; stays null until a parse succeeds, and getBidRatio then stores
     * and returns 1.
     */
    private BigDecimal bidRatio;

    /**
     * Copied from adReqFreqConfig.clientBid; keeps its previous value when a config has no
     * adReqFreqConfig.
     */
    private boolean sdkEnabled;

    /**
     * Parsed from config.faPrice in the same try block as bidRatio, so if bidRatio's parse throws,
     * this keeps its earlier value.
     */
    private BigDecimal priceFactor;

    /**
     * Copied from config.projectId; null until the first non-null config is applied.
     */
    private String configVersion;

    /**
     * Guards both position maps: the write lock is taken when loader or asset results are stored,
     * the read lock in resolvePositionId and hasPosition.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    private final Map<String, String> remotePositionMap = new HashMap<>();

    private final Map<String, String> assetPositionMap = new HashMap<>();

    /**
     * Per-adType settings from positionAdTypeConfigs; entries are added or overwritten but never
     * removed, so types missing from a newer config keep their old entry.
     */
    private final Map<Integer, AdConfig3.PositionAdConfig> adConfigById = new HashMap<>();

    /**
     * elapsedRealtime of the last config apply. -1 means never synced, which disables the 12-hour
     * check in shouldShowAd; 0 is written after a fetch error, so the check fires once the device
     * has been up more than 12 hours.
     */
    private long lastSyncElapsed = -1L;

    /**
     * -1 means no load has run and refreshIfStale does nothing; 0 follows a load error and makes
     * refreshIfStale retry at once; a positive value is the time of the last success or skipped
     * daily refresh.
     */
    private long lastLoadElapsed = -1L;

    /**
     * Percentage from 0 to 100 of shouldShowAd calls, outside the whitelist, that return true; 100
     * passes every call.
     */
    public int sampleRatio = 100;

    /**
     * Raw bidCacheLimit from the config; getRetryLimit replaces values below 1 with 3.
     */
    public int retryLimit = 3;

    /**
     * Set by initialize when the remote position fetch cannot start yet; runPendingRefresh
     * consumes it exactly once.
     */
    private boolean pendingRefresh = false;

    /**
     * True while a strategy load is in flight; set by requestLoad's compare-and-set and cleared
     * only in onLoadSuccess or handleLoadError.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    private final AtomicBoolean cacheRefreshing = new AtomicBoolean(false);

    /**
     * Failure callback for requestLoad: releases loadingFlag so a new load can start, and writes 0
     * to lastLoadElapsed so the next refreshIfStale retries without waiting 12 hours.
     */
    private void handleLoadError(VolleyError error) {

        long methodStart = System.currentTimeMillis();

        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loadingFlag.set(false);
        lastLoadElapsed = 0L;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from the source config named by the StringDecoder constant; when no config is
     * found, bidType is left as it was so a later getBidType can try again.
     */
    private void loadBidType() {

        long methodStart = System.currentTimeMillis();

        AdSourceIDConfig config = AdSourceManager2.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (config != null) {
            bidType = config.bidType;
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the anonymous callback in fetchConfigFromServer; it returns the value
     * it stored.
     */
    public static long setLastSyncElapsed(AdPositionManager instance, long value) {

        long methodStart = System.currentTimeMillis();

        instance.lastSyncElapsed = value;

        long methodElapsed1 = System.currentTimeMillis() - methodStart;
        if (methodElapsed1 > 1713165075010L) {
            System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Static bridge that lets the anonymous callbacks in fetchConfigFromServer run the private
     * applyConfig.
     */
    public static void updateFromConfig(AdPositionManager instance, AdConfig3 config) {

        long methodStart = System.currentTimeMillis();

        instance.applyConfig(config);

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads shareStatus from the cached record on every call, so it reflects the last saved
     * config; false when no record or no adReqFreqConfig exists.
     */
    public static boolean isGlobalSwitchOn() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        if (config != null) {
            AdConfig3.AdReqFreqConfig reqFreqConfig = config.adReqFreqConfig;

            if (reqFreqConfig != null) {
                boolean shareStatus = reqFreqConfig.shareStatus;
                long methodElapsed1 = System.currentTimeMillis() - methodStart;

                if (methodElapsed1 > 1713165075010L) {
                    System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return shareStatus;
            }
        }

        long methodElapsed2 = System.currentTimeMillis() - methodStart;

        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Delegates to InstanceHolder, whose class initialisation the JVM runs once and thread-safely
     * on first use.
     */
    public static AdPositionManager getInstance() {

        long methodStart = System.currentTimeMillis();

        AdPositionManager result = InstanceHolder.getInstance();

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075009L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Asks AdPositionConfigLoader for the product-to-position list asynchronously. BookRecord
     * captures the start time so the callbacks can report how the request ended through
     * EventReporter5.
     */
    private void fetchProductPositions() {

        long methodStart = System.currentTimeMillis();

        BookRecord record = new BookRecord();
        record.setStartTime(SystemClock.uptimeMillis());

        AdPositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadProdIdMappings(new ResultCallback2() {
            public void handleProductList(List<AdProdID2PosAdIDBean> productList) {

                long innerMethodStart = System.currentTimeMillis();

                // An empty list leaves both maps untouched and reports nothing, so an earlier
                // remote map or the local fallback stays in use.
                if (productList.isEmpty()) {
                    long innerMethodElapsed1 = System.currentTimeMillis() - innerMethodStart;
                    if (innerMethodElapsed1 > 1713165075009L) {
                        System.out.println(innerMethodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                record.setTimestamp(SystemClock.uptimeMillis());
                // Show count 0 marks a successful fetch; onError reports -1 instead.
                record.setShowCount(0);
                EventReporter5.logSlowCall(record);

                try {
                    // All map changes happen under the write lock, so resolvePositionId and
                    // hasPosition never see a half-applied list.
                    AdPositionManager.getCacheLock(AdPositionManager.this).writeLock().lock();

                    // Entries are merged rather than replaced: keys from earlier fetches that are
                    // absent now stay, and with duplicate productIDs the last one in the list
                    // wins.
                    for (int i = 0; i < productList.size(); i++) {
                        AdProdID2PosAdIDBean a2pBean = productList.get(i);
                        AdPositionManager.getRemotePositionMap(AdPositionManager.this).put(a2pBean.productID, a2pBean.positionId);
                    }

                    // Once the remote map has entries, lookups no longer read the asset map, so it
                    // is cleared; the remote map is also persisted so loadLocalPositions can use
                    // it on the next start.
                    if (!AdPositionManager.getRemotePositionMap(AdPositionManager.this).isEmpty()) {
                        AdPositionManager.getAssetPositionMap(AdPositionManager.this).clear();
                        PositionConfigCache.saveSourceMap(AdPositionManager.getRemotePositionMap(AdPositionManager.this));
                    }

                } finally {
                    AdPositionManager.getCacheLock(AdPositionManager.this).writeLock().unlock();

                    long innerMethodElapsed2 = System.currentTimeMillis() - innerMethodStart;
                    if (innerMethodElapsed2 > 1713165075009L) {
                        System.out.println(innerMethodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

                long innerMethodStart = System.currentTimeMillis();

                record.setShowCount(-1);
                record.setTimestamp(SystemClock.uptimeMillis());
                EventReporter5.logSlowCall(record);

                long innerMethodElapsed = System.currentTimeMillis() - innerMethodStart;
                if (innerMethodElapsed > 1713165075009L) {
                    System.out.println(innerMethodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {

                long innerMethodStart = System.currentTimeMillis();

                // The loader result is cast without a check; a result of another type would throw
                // ClassCastException here.
                handleProductList((List<AdProdID2PosAdIDBean>) result);

                long innerMethodElapsed = System.currentTimeMillis() - innerMethodStart;
                if (innerMethodElapsed > 1713165075009L) {
                    System.out.println(innerMethodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long methodElapsed1 = System.currentTimeMillis() - methodStart;
        if (methodElapsed1 > 1713165075010L) {
            System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns shareEcpm from the cached record, which may itself be null; null is also returned
     * when no record or no adReqFreqConfig exists.
     */
    public static Double getPriceRatio() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        if (config != null) {
            AdConfig3.AdReqFreqConfig reqFreqConfig = config.adReqFreqConfig;

            if (reqFreqConfig != null) {
                Double shareEcpm = reqFreqConfig.shareEcpm;

                long methodElapsed1 = System.currentTimeMillis() - methodStart;
                if (methodElapsed1 > 1713165075010L) {
                    System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return shareEcpm;
            }
        }

        long methodElapsed2 = System.currentTimeMillis() - methodStart;

        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Static entry used by the runnable in runPendingRefresh to start the private
     * fetchProductPositions.
     */
    public static void startFetchProductPositions(AdPositionManager instance) {

        long methodStart = System.currentTimeMillis();

        instance.fetchProductPositions();

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the remote map, used by the anonymous callback in fetchProductPositions;
     * callers must hold cacheLock while touching it.
     */
    public static Map getRemotePositionMap(AdPositionManager instance) {

        long methodStart = System.currentTimeMillis();

        Map result = instance.remotePositionMap;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static accessor for the asset map, used by the same callback to clear it once remote data
     * arrives.
     */
    public static Map getAssetPositionMap(AdPositionManager instance) {

        long methodStart = System.currentTimeMillis();

        Map result = instance.assetPositionMap;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Fills the local fallback: the persisted source map is copied in directly when present;
     * otherwise the bundled asset is parsed on a background thread, so the map can still be empty
     * just after this returns.
     */
    private void loadLocalPositions() {

        long methodStart = System.currentTimeMillis();

        Map<String, String> cached = PositionConfigCache.loadSourceMap();

        if (cached == null || cached.isEmpty()) {
            // While the background read is pending, resolvePositionId returns the product ID
            // unchanged and hasPosition returns false.
            RunnableExecutor.runInBackground(() -> readPositionsFromAssets());
        } else {
            assetPositionMap.putAll(cached);

            long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1713165075010L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        long methodElapsed1 = System.currentTimeMillis() - methodStart;
        if (methodElapsed1 > 1713165075010L) {
            System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with lastLoadElapsed at 1,000,000 and elapsedRealtime at 44,300,000, the gap of
     * 43,300,000 exceeds 43,200,000 and a load starts; a value of -1 matches neither branch, so
     * nothing happens.
     */
    private void refreshIfStale() {

        long methodStart = System.currentTimeMillis();

        if (lastLoadElapsed == 0L || (lastLoadElapsed > 0L && SystemClock.elapsedRealtime() - lastLoadElapsed > TWELVE_HOURS_MILLIS)) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoad();
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Fallback product-to-position mapping bundled in the assets
    private void readPositionsFromAssets() {

        long methodStart = System.currentTimeMillis();

        String assetContent = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (assetContent != null) {
            List<AdProdID2PosAdIDBean> posList = null;

            // A parse failure prints the stack trace and leaves posList null, so the asset map is
            // not changed.
            try {
                posList = JSON.parseArray(assetContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (posList != null) {
                try {
                    // Asset entries are written under the write lock because this runs on a
                    // background thread while lookups may be running.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < posList.size(); i++) {
                        AdProdID2PosAdIDBean a2pBean = posList.get(i);
                        assetPositionMap.put(a2pBean.productID, a2pBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for requestLoad: releases loadingFlag, persists the strategy snapshot, then
     * stamps lastLoadElapsed so refreshIfStale waits a further 12 hours.
     */
    private void onLoadSuccess(Library data) {

        long methodStart = System.currentTimeMillis();

        // The strategy is serialised only when logging is on, which avoids that work otherwise.
        if (LogUtil.isEnabled()) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + StrategyParser.serialize(data));
        }

        loadingFlag.set(false);
        PositionConfigCache.saveSnapshot(data);
        lastLoadElapsed = SystemClock.elapsedRealtime();

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies settings from a config into this instance and always posts a ConfigChecker event,
     * even when config is null.
     */
    private void applyConfig(AdConfig3 config) {

        long methodStart = System.currentTimeMillis();

        if (config != null) {

            whitelist = config.uploadMissPosition;

            // A missing uploadRate means full sampling, so shouldShowAd returns true for every
            // slot.
            sampleRatio = config.uploadRate != null ? config.uploadRate : 100;

            AdConfig3.AdReqFreqConfig adReqFreqConfig = config.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                adIdList = adReqFreqConfig.unusedSharePoolPositionList;
                sdkEnabled = adReqFreqConfig.clientBid;
            }

            try {
                // A null or non-numeric price makes the BigDecimal constructor throw; the
                // exception is swallowed and the getters fall back to 1 while the fields stay
                // null.
                bidRatio = new BigDecimal(config.wiPrice);
                priceFactor = new BigDecimal(config.faPrice);
            } catch (Exception e) {
                // ignore
            }

            String adSourceJson = config.appSourceConfig;
            configVersion = config.projectId;

            // The raw source JSON is saved first, then AdSourceManager2's cache is cleared, so
            // loadAllConfigs and loadBidType read the new data rather than stale entries; failures
            // there are swallowed.
            if (!TextUtils.isEmpty(adSourceJson)) {
                PositionConfigCache.saveAdSourceRaw(adSourceJson);
                AdSourceManager2.clearCache();
                try {
                    AdSourceLoader.getInstance().loadAllConfigs();
                    loadBidType();
                } catch (Exception e) {
                    // ignore
                }
            }

            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig3.PositionAdConfig adConfig : config.positionAdTypeConfigs) {
                    adConfigById.put(adConfig.adType, adConfig);
                }
            }

            // retryLimit takes bidCacheLimit as given; clamping happens in getRetryLimit.
            AdCacheManager.loadConfig(config);
            retryLimit = config.bidCacheLimit;

        } else {
            // A null config resets only the whitelist and sampleRatio; prices, flags, lists and
            // per-type configs keep their earlier values.
            whitelist = new ArrayList<>();
            sampleRatio = 100;
        }

        EventBus.getDefault().post(new ConfigChecker(config));

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075009L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReadWriteLock getCacheLock(AdPositionManager instance) {

        long methodStart = System.currentTimeMillis();

        ReadWriteLock result = instance.cacheLock;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Example: a limit of 0 or -2 returns 3, and a limit of 5 returns 5.
     */
    public int getRetryLimit() {

        long methodStart = System.currentTimeMillis();

        int limit = retryLimit;

        if (limit < 1) {
            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        long methodElapsed2 = System.currentTimeMillis() - methodStart;

        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return limit;
    }

    public AdConfig3.PositionAdConfig getConfigById(int adType) {

        long methodStart = System.currentTimeMillis();

        // containsKey is checked first, so a stored entry is returned as it is.
        if (adConfigById.containsKey(adType)) {
            AdConfig3.PositionAdConfig result = adConfigById.get(adType);

            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        AdConfig3.PositionAdConfig determined = ((AdConfig3.PositionAdConfig) null).createDefault();

        long methodElapsed2 = System.currentTimeMillis() - methodStart;

        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return determined;
    }

    /**
     * Retries the lazy load while bidType is null and reports 1 until a source config provides a
     * value.
     */
    public int getBidType() {

        long methodStart = System.currentTimeMillis();

        if (bidType == null) {
            loadBidType();
        }

        int result;

        if (bidType == null) {
            result = 1;
            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = bidType;

        long methodElapsed2 = System.currentTimeMillis() - methodStart;

        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns riskShowEcpm from the cached record, or null when no record is saved.
     */
    public AdConfig3.RiskShowEcpm getExtraConfig() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 adShowConfig = PositionConfigCache.loadAdShowRecord();

        AdConfig3.RiskShowEcpm extra = adShowConfig != null ? adShowConfig.riskShowEcpm : null;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extra;
    }

    /**
     * The override, when set, wins over the cached bidCacheStatus; with neither an override nor a
     * cached adReqFreqConfig, loading is refused.
     */
    public boolean isLoadAllowed() {

        long methodStart = System.currentTimeMillis();

        if (overrideEnabled) {
            LogUtil.info(EventReporter5.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        if (config != null) {
            AdConfig3.AdReqFreqConfig freqConfig = config.adReqFreqConfig;

            if (freqConfig != null) {
                boolean bidCacheStatus = freqConfig.bidCacheStatus;

                long methodElapsed2 = System.currentTimeMillis() - methodStart;

                if (methodElapsed2 > 1713165075010L) {
                    System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return bidCacheStatus;
            }
        }

        long methodElapsed3 = System.currentTimeMillis() - methodStart;

        if (methodElapsed3 > 1713165075010L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Maps a product ID to its position ID. Example: with the remote map {"p1":"123"}, "p1" gives
     * "123" and "p2" gives "p2"; with an empty remote map and an asset map {"p2":""}, "p2" still
     * gives "p2", because an empty value is rejected.
     */
    public String resolvePositionId(String adType) {

        long methodStart = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();

            Map<String, String> map = assetPositionMap;

            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                map = remotePositionMap;
            }

            if (map != null && map.containsKey(adType)) {
                String position = map.get(adType);

                if (!TextUtils.isEmpty(position)) {
                    long methodElapsed1 = System.currentTimeMillis() - methodStart;
                    if (methodElapsed1 > 1713165075010L) {
                        System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return position;
                }
            }
        } finally {
            cacheLock.readLock().unlock();

            long methodElapsed2 = System.currentTimeMillis() - methodStart;
            if (methodElapsed2 > 1713165075010L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long methodElapsed3 = System.currentTimeMillis() - methodStart;
        if (methodElapsed3 > 1713165075010L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adType;
    }

    public BigDecimal getBidRatio() {

        long methodStart = System.currentTimeMillis();

        if (bidRatio == null) {
            bidRatio = BigDecimal.valueOf(1L);
        }

        BigDecimal result = bidRatio;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null or empty IDs, and an unset or empty list, all give false; otherwise the result is
     * membership in the configured list.
     */
    public boolean isInAdIdList(String adid) {

        long methodStart = System.currentTimeMillis();

        if (TextUtils.isEmpty(adid)) {
            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (adIdList != null && adIdList.size() > 0) {
            boolean contains = adIdList.contains(adid);

            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);

            long methodElapsed2 = System.currentTimeMillis() - methodStart;

            if (methodElapsed2 > 1713165075010L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return contains;
        }

        long methodElapsed3 = System.currentTimeMillis() - methodStart;

        if (methodElapsed3 > 1713165075010L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Starts a strategy load the first time a given ad ID is seen while the device is online. The
     * method is synchronized because processedAdIds is a plain HashSet, and the single instance
     * makes this monitor cover every caller.
     */
    public synchronized void registerAdId(String adid) {

        long methodStart = System.currentTimeMillis();

        // IDs equal to the StringDecoder constant are ignored outright and never recorded.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adid)) {
            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (processedAdIds.contains(adid)) {
            long methodElapsed2 = System.currentTimeMillis() - methodStart;
            if (methodElapsed2 > 1713165075010L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // While a load is in flight the ID is not recorded, so the same ID can still trigger a
        // load after the current one finishes.
        if (loadingFlag.get()) {
            long methodElapsed3 = System.currentTimeMillis() - methodStart;
            if (methodElapsed3 > 1713165075010L) {
                System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When the device is offline the ID is also left unrecorded, so it is retried on a later
        // call once the device is back online.
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication())) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed4 = System.currentTimeMillis() - methodStart;
            if (methodElapsed4 > 1713165075010L) {
                System.out.println(methodElapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The ID is recorded before the load starts, so a load that later fails is not retried for
        // this ID.
        processedAdIds.add(adid);
        requestLoad();

        long methodElapsed5 = System.currentTimeMillis() - methodStart;
        if (methodElapsed5 > 1713165075010L) {
            System.out.println(methodElapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same map choice as resolvePositionId but counts a key mapped to an empty value as
     * present; when the remote map is non-empty, keys found only in the asset map report false.
     */
    public boolean hasPosition(String adType) {

        long methodStart = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();

            Map<String, String> map = assetPositionMap;

            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                map = remotePositionMap;
            }

            if (map == null) {
                return false;
            }

            return map.containsKey(adType);
        } finally {
            cacheLock.readLock().unlock();

            long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1713165075010L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the deferred remote position fetch that initialize postponed; clearing the flag first
     * keeps a second call from scheduling it again.
     */
    public void runPendingRefresh() {

        long methodStart = System.currentTimeMillis();

        if (pendingRefresh) {
            pendingRefresh = false;
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {

                    long runnableStart = System.currentTimeMillis();

                    startFetchProductPositions(AdPositionManager.this);

                    long runnableElapsed = System.currentTimeMillis() - runnableStart;
                    if (runnableElapsed > 1713165075008L) {
                        System.out.println(runnableElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075009L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSdkEnabled() {

        long methodStart = System.currentTimeMillis();

        boolean result = sdkEnabled;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Turns on the override for isLoadAllowed for the rest of the process, since nothing in this
     * class clears it.
     */
    public void enableOverride() {

        long methodStart = System.currentTimeMillis();

        overrideEnabled = true;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached record's ksMediaId field, or an empty string when no record is saved.
     */
    public String getAbTestGroup() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        String result = config != null ? config.ksMediaId : "";

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Sets up AdSourceManager2, loads the local position fallback, and then schedules the remote
     * position fetch. The fetch runs 3 seconds later on the main thread when the app is
     * initialised and not skipping hidden work; otherwise it waits for runPendingRefresh, and when
     * ad display is off it is never scheduled.
     */
    public void initialize() {

        long methodStart = System.currentTimeMillis();

        AdSourceManager2.init(AppBootstrap.getApplication());

        loadLocalPositions();

        if (AppBootstrap.getConfig().isAdShowEnabled()) {
            if (AppBootstrap.isInitialized() && !AppBootstrap.getConfig().isSkipHidden()) {
                HandlerUtils.postMainDelayed(() -> fetchProductPositions(), 3000L);
            } else {
                pendingRefresh = true;
            }
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075009L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached record's ip field, or an empty string when no record is saved.
     */
    public String getPlacementKey() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        String result = config != null ? config.ip : "";

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Applies config either from the cached record or from the server. Debug builds always fetch.
     * Example: a record saved 20 minutes ago (1,200,000 ms) is reused, one saved 40 minutes ago is
     * refetched, and a save time of 0 always refetches; the age uses wall-clock time, so changing
     * the device clock moves it.
     */
    public void refreshConfig() {

        long methodStart = System.currentTimeMillis();

        cacheRefreshing.set(true);

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();

        boolean loadedFromCache = false;

        if (config != null && !AppBootstrap.isDebug()) {
            long lastSaveTime = PositionConfigCache.loadLastSaveTime();

            // A cached config younger than 30 minutes is reused
            if (lastSaveTime > 0L && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                loadedFromCache = true;
            }
        }

        if (loadedFromCache) {
            cacheRefreshing.set(false);
            applyConfig(config);
            // Stamping the sync time here starts shouldShowAd's 12-hour window from the moment the
            // cache was reused.
            lastSyncElapsed = SystemClock.elapsedRealtime();

            LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075010L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            cacheRefreshing.set(false);
            fetchConfigFromServer();

            long methodElapsed2 = System.currentTimeMillis() - methodStart;
            if (methodElapsed2 > 1713165075010L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getConfigVersion() {

        long methodStart = System.currentTimeMillis();

        String result = configVersion;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075009L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns mergeStatus from the cached record; false when no record or no adReqFreqConfig
     * exists.
     */
    public boolean isPreloadEnabled() {

        long methodStart = System.currentTimeMillis();

        AdConfig3 config = PositionConfigCache.loadAdShowRecord();
        boolean enabled;

        if (config != null) {
            AdConfig3.AdReqFreqConfig freqConfig = config.adReqFreqConfig;

            if (freqConfig != null) {
                enabled = freqConfig.mergeStatus;

                long methodElapsed1 = System.currentTimeMillis() - methodStart;
                if (methodElapsed1 > 1713165075010L) {
                    System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return enabled;
            }
        }

        enabled = false;

        long methodElapsed2 = System.currentTimeMillis() - methodStart;
        if (methodElapsed2 > 1713165075010L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    public void release() {

        long methodStart = System.currentTimeMillis();

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches AdConfig3 asynchronously. On success the config is applied, persisted and
     * timestamped, and the frequency fields are passed to AdFacade.preloadAds. On error the last
     * cached record, possibly null, is applied instead and lastSyncElapsed becomes 0.
     */
    public void fetchConfigFromServer() {

        long methodStart = System.currentTimeMillis();

        ConfigLoaderFactory.getInstance(AppBootstrap.getApplication()).fetch(new ResultCallback2() {
            public void handleConfig(AdConfig3 data) {

                long innerMethodStart = System.currentTimeMillis();

                AdPositionManager.updateFromConfig(AdPositionManager.this, data);

                PositionConfigCache.saveAdShowRecord(data);
                AdPositionManager.setLastSyncElapsed(AdPositionManager.this, SystemClock.elapsedRealtime());

                AdConfig3.AdReqFreqConfig reqFreqConfig = data.adReqFreqConfig;
                if (reqFreqConfig != null) {
                    AdFacade.preloadAds(reqFreqConfig.freqTime, reqFreqConfig.freqAdIdCeil, reqFreqConfig.fillSkipRate, reqFreqConfig.fillAudience);
                }

                long innerMethodElapsed = System.currentTimeMillis() - innerMethodStart;
                if (innerMethodElapsed > 1713165075008L) {
                    System.out.println(innerMethodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {

                long innerMethodStart = System.currentTimeMillis();

                AdConfig3 cached = PositionConfigCache.loadAdShowRecord();
                AdPositionManager.updateFromConfig(AdPositionManager.this, cached);
                // Writing 0 rather than -1 keeps shouldShowAd's 12-hour check active, so a later
                // call asks the server again.
                AdPositionManager.setLastSyncElapsed(AdPositionManager.this, 0L);

                long innerMethodElapsed = System.currentTimeMillis() - innerMethodStart;
                if (innerMethodElapsed > 1713165075008L) {
                    System.out.println(innerMethodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {

                long innerMethodStart = System.currentTimeMillis();

                handleConfig((AdConfig3) result);

                long innerMethodElapsed = System.currentTimeMillis() - innerMethodStart;
                if (innerMethodElapsed > 1713165075008L) {
                    System.out.println(innerMethodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long methodElapsed1 = System.currentTimeMillis() - methodStart;
        if (methodElapsed1 > 1713165075009L) {
            System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestLoad() {

        long methodStart = System.currentTimeMillis();

        // Only one request may be in flight at a time
        if (loadingFlag.compareAndSet(false, true)) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag set by the compare-and-set is released only by these two callbacks, so
            // further loads stay blocked until one of them runs.
            AdStrategyManager.getInstance().loadFromFile(data -> onLoadSuccess(data), error -> handleLoadError(error));
        }

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to skip today's strategy load. It applies only when a snapshot is pending
     * and the build is not a debug build. The load is skipped between 00:00 and 00:10 when
     * DeviceInfo.isManufacturerMatchesAlt() is true, or when the stored reset time is under two
     * hours old. A skip stamps lastLoadElapsed so refreshIfStale also waits 12 hours; any other
     * path falls through to requestLoad.
     */
    public void scheduleDailyRefresh() {

        long methodStart = System.currentTimeMillis();

        if (PositionConfigCache.isSnapshotPending() && !AppBootstrap.isDebug()) {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            boolean isMainProcess = DeviceInfo.isManufacturerMatchesAlt();

            if (isMainProcess && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();

                long methodElapsed1 = System.currentTimeMillis() - methodStart;
                if (methodElapsed1 > 1713165075010L) {
                    System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            long lastDailyResetTime = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Example: a stored time one hour old (3,600,000 ms) is under 7,200,000, so the load
            // is skipped; a missing value of 0 never skips.
            if (lastDailyResetTime > 0L && System.currentTimeMillis() - lastDailyResetTime < 7200000L) {
                LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();

                long methodElapsed2 = System.currentTimeMillis() - methodStart;
                if (methodElapsed2 > 1713165075010L) {
                    System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        requestLoad();

        long methodElapsed5 = System.currentTimeMillis() - methodStart;
        if (methodElapsed5 > 1713165075010L) {
            System.out.println(methodElapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both refresh checks run before the decision, so every call can start a config fetch or a
     * strategy load as a side effect. Whitelisted slots always return true; other slots are
     * sampled against sampleRatio.
     */
    public boolean shouldShowAd(String slotKey) {

        long methodStart = System.currentTimeMillis();

        if (lastSyncElapsed >= 0L && SystemClock.elapsedRealtime() - lastSyncElapsed > TWELVE_HOURS_MILLIS) {
            fetchConfigFromServer();
        }

        refreshIfStale();

        if (whitelist != null && whitelist.contains(slotKey)) {
            LogUtil.debugSegmented(EventReporter5.defaultTag, slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodElapsed1 = System.currentTimeMillis() - methodStart;
            if (methodElapsed1 > 1713165075009L) {
                System.out.println(methodElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // Random sampling against the configured ratio
        int rand = new Random().nextInt(100);
        System.out.println(rand);

        LogUtil.debugSegmented(EventReporter5.defaultTag, slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRatio);

        // nextInt(100) yields 0 to 99, so a ratio of 30 passes 30 of the 100 possible values, a
        // ratio of 100 passes all of them, and a ratio of 0 passes none.
        if (rand < sampleRatio) {
            LogUtil.debugSegmented(EventReporter5.defaultTag, slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodElapsed2 = System.currentTimeMillis() - methodStart;
            if (methodElapsed2 > 1713165075009L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        LogUtil.debugSegmented(EventReporter5.defaultTag, slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long methodElapsed3 = System.currentTimeMillis() - methodStart;
        if (methodElapsed3 > 1713165075009L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Falls back to 1 when faPrice was never parsed, and stores that default so later calls return
     * the same object.
     */
    public BigDecimal getPriceFactor() {

        long methodStart = System.currentTimeMillis();

        if (priceFactor == null) {
            priceFactor = BigDecimal.valueOf(1L);
        }

        BigDecimal result = priceFactor;

        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1713165075010L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The private constructor leaves InstanceHolder as the only way to create an instance.
     */
    private AdPositionManager() {
    }

    /**
     * Holds the single instance so it is created only when getInstance is first called.
     */
    public static class InstanceHolder {
        private static final AdPositionManager instance = new AdPositionManager();

        private InstanceHolder() {
        }

        public static AdPositionManager getInstance() {

            long methodStart = System.currentTimeMillis();

            AdPositionManager result = instance;

            long methodElapsed = System.currentTimeMillis() - methodStart;
            if (methodElapsed > 1713165075009L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /** A chain built off the main thread hands its loaders' results to the main thread (AdChainNode.isAsync). */
    public boolean isAsync() {
        return android.os.Looper.myLooper() != android.os.Looper.getMainLooper();
    }
}
