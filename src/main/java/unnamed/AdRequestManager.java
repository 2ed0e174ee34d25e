/*
 * Runs one position-config request for an ad slot and hands the result to the chain's delegate, or
 * falls back to the chain's own refresh or update flow. onChainStart walks the chain's loaders
 * into a per-source price map, posts a five-second timeout on the chain's handler and sends the
 * request, with this object as the callback. A usable config marks the manager ready and passes it
 * to the delegate. An empty config, a delegate of the wrong type or the timeout goes through
 * onError, which reports the failure once. Both paths end in onChainExhausted. isValid sets the
 * placement id used in every log line, so it is expected to run first.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Requests the position config for an ad slot, guarded by a timeout, and then
 * hands over to the configured delegate or falls back to the loader's own flow.
 */
public class AdRequestManager implements AdLoadCallback, LoadCallback2 {

    /** Client timeout in ms. */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Shared load chain; this class reads and writes its flags (loaded, fallbackEnabled,
     * fullRefresh, allowFallback, isCompleted) and schedules its refresh or update.
     */
    private final AbstractAdLoadChain config;
    private final String logTag;
    /**
     * The chain's ad request, captured once at construction; onError skips reporting when it is
     * null.
     */
    private final AdSlot3 adItem;
    /**
     * Uptime in ms set just before loadConfig; onConfigLoaded subtracts it to get the request's
     * elapsed time, and onError uses it as the event's start time.
     */
    private long lastRequestTime;
    /**
     * Copied from the chain's tagPrefix in isValid; until then it is null and log lines start with
     * "null".
     */
    private String placementId;
    /**
     * Set only when a usable config reaches an AdSlot2 delegate; it decides whether
     * onChainExhausted hands over to the delegate.
     */
    private volatile boolean ready;
    /**
     * Set after the timeout's own onError call, so that call still reports, while a late
     * onConfigLoaded or onError is then ignored.
     */
    private volatile boolean timedOut;
    /**
     * Guards onChainStart; nothing in this class resets it, so each instance sends at most one
     * request.
     */
    private final AtomicBoolean requesting;
    /**
     * One Runnable instance is kept so that removeCallbacks can cancel the exact task that
     * postDelayed queued.
     */
    private final Runnable timeoutTask;

    public AdRequestManager(AbstractAdLoadChain loaderBase) {
        this.config = loaderBase;
        this.logTag = loaderBase.logTag;
        this.adItem = loaderBase.adRequest;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> AdRequestManager.this.onTimeout();
    }

    /**
     * Reports error code 500 first and only then sets timedOut, because onError would skip the
     * report if the flag were already set.
     */
    private void onTimeout() {
        long timer = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.timedOut = true;
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the chain's fallbackEnabled and fullRefresh flags together; it is called when there is
     * no delegate or when the chain gives up on the config.
     */
    private void markLoaded() {
        long timer = System.currentTimeMillis();
        this.config.fallbackEnabled = true;
        this.config.fullRefresh = true;
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task from createTimeoutTask: it allows fallback on the chain and then tries to
     * start the request, which does nothing if a request has already started.
     */
    private void retryLoad() {
        long timer = System.currentTimeMillis();
        this.config.allowFallback = true;
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onChainStart();
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the linked loaders from headLoader through getNext and keeps only those that loaded or
     * came from cache. Each loader's price is its eCPM if it is bidding or has one, else -1. Per
     * source type the highest price wins. For example, loaders (s1, 3.0), (s1, 5.0) and a
     * non-bidding s2 give {s1=5.0, s2=-1.0}, with best s1 at 5.0.
     */
    private Map<String, Double> collectPrices() {
        long timer = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = this.config.headLoader;
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestPrice = 0.0d;
        // An empty chain or a chain with no loaded loader yields an empty map and reports a best
        // price of 0.
        while (loader != null) {
            if (loader.isLoadSuccess() || loader.isFromCache()) {
                String sourceId = loader.getSource().getSourceType();
                double price;
                if (loader.isBidding() || loader.hasEcpm()) {
                    price = loader.getEcpm();
                } else {
                    price = -1.0d;
                }
                if (!priceMap.containsKey(sourceId)) {
                    priceMap.put(sourceId, price);
                } else {
                    Double existing = priceMap.get(sourceId);
                    // A null stored value counts as -1, so any real price replaces it.
                    if ((existing != null ? existing : -1.0d) < price) {
                        priceMap.put(sourceId, price);
                    }
                }
                // bestPrice starts at 0 and the test is strict, so only a positive price can
                // become the best; ties keep the earlier source.
                if (price > bestPrice) {
                    bestKey = sourceId;
                    bestPrice = price;
                }
            }
            loader = loader.getNext();
        }
        reportBest(bestPrice, bestKey, String.valueOf(this.config.adType));


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Serializes the price map for debug logging only; it returns an empty string when the map is
     * null or logging is disabled, so nothing is serialized needlessly.
     */
    private String toJson(Map<?, ?> priceMap) {
        long timer = System.currentTimeMillis();
        if (priceMap == null) {
            long timer2 = System.currentTimeMillis() - timer;
            if (timer2 > 1713165074987L) {
                System.out.println(timer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (!LogUtil.isEnabled()) {
            long timer3 = System.currentTimeMillis() - timer;
            if (timer3 > 1713165074987L) {
                System.out.println(timer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String json = JSON.toJSONString(priceMap);


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Pushes the winning eCPM, source and position type into the slot through a fresh
     * SlotRefresher around the captured ad request.
     */
    private void reportBest(double ecpm, String sourceKey, String positionType) {
        long timer = System.currentTimeMillis();
        new AdSlot3.SlotRefresher(this.adItem).updateEcpm(ecpm, sourceKey, positionType);


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isReady() {
        long timer = System.currentTimeMillis();
        boolean ready = this.ready;


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long timer = System.currentTimeMillis();
        LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.config.messageHandler.removeCallbacks(this.timeoutTask);
        if (this.timedOut) {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timer1 = System.currentTimeMillis() - timer;
            if (timer1 > 1713165074986L) {
                System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timer12 = System.currentTimeMillis() - timer;
            if (timer12 > 1713165074986L) {
                System.out.println(timer12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!(this.config.delegate instanceof AdSlot2)) {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timer13 = System.currentTimeMillis() - timer;
            if (timer13 > 1713165074986L) {
                System.out.println(timer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking ready before onChainExhausted makes that call hand over to the delegate
            // instead of the fallback path.
            this.ready = true;
            // Uptime is used on both ends, so the elapsed time is not affected by wall-clock
            // changes; this figure is what the delegate receives through setTimeout.
            long elapsedMs = SystemClock.uptimeMillis() - this.lastRequestTime;
            AdSlot2 ad = (AdSlot2) this.config.delegate;
            ad.setTimeout(elapsedMs);
            ad.setConfig(config);
            onChainExhausted();


            long timer2 = System.currentTimeMillis() - timer;
            if (timer2 > 1713165074986L) {
                System.out.println(timer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onChainLooped() {
        long timer = System.currentTimeMillis();
        if (!this.config.isCompleted) {
            this.config.isCompleted = true;
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainStart();
        }


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainStart() {
        long timer = System.currentTimeMillis();
        if (!this.requesting.compareAndSet(false, true)) {
            long timer1 = System.currentTimeMillis() - timer;
            if (timer1 > 1713165074986L) {
                System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Map<String, Double> priceMap = collectPrices();
        new AdSlot3.SlotRefresher(this.config.adRequest).clearCache();
        this.config.messageHandler.postDelayed(this.timeoutTask, TIMEOUT_MS);
        sendRequest(priceMap, this);
        long timer12 = System.currentTimeMillis() - timer;
        if (timer12 > 1713165074986L) {
            System.out.println(timer12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onError(int code, String msg) {
        long timer = System.currentTimeMillis();
        LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        this.config.messageHandler.removeCallbacks(this.timeoutTask);
        if (!this.timedOut && this.adItem != null && !this.adItem.isLoading()) {
            long uptimeMillis = SystemClock.uptimeMillis();
            BookRecord event = new BookRecord();
            event.setSlot(this.adItem.hashCode());
            event.setPositionName(this.config.adType);
            event.setSlotId(this.adItem.getPositionId());
            event.setStartTime(this.lastRequestTime);
            event.setTimestamp(uptimeMillis);
            event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setShowCount(code);
            event.setSubtitle2(msg);
            event.setMediaId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setStateBits(this.adItem.getStateBits());
            event.setLevel3(4);
            EventReporter5.sendFullReport(event);
            onChainExhausted();
            long timer2 = System.currentTimeMillis() - timer;
            if (timer2 > 1713165074986L) {
                System.out.println(timer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long timer1 = System.currentTimeMillis() - timer;
            if (timer1 > 1713165074986L) {
                System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isValid() {
        long timer = System.currentTimeMillis();
        this.placementId = this.config.tagPrefix;
        if (this.config.delegate == null) {
            markLoaded();
        }
        LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.config.isEmpty()) {
            LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
            onChainExhausted();
            long timer2 = System.currentTimeMillis() - timer;
            if (timer2 > 1713165074986L) {
                System.out.println(timer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable createTimeoutTask() {
        long timer = System.currentTimeMillis();
        Runnable runnable = () -> AdRequestManager.this.retryLoad();
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Builds the request parameters from the chain (source id, request key, ad type, current eCPM
     * and loader status, rank 1) plus the price map and callback, then asks the context's shared
     * config loader to load them.
     */
    public void sendRequest(Map<String, Double> priceMap, LoadCallback2 handler) {
        long timer = System.currentTimeMillis();
        if (AppBootstrap.isDebug()) {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(priceMap));
        }
        Metrics params = Metrics.newBuilder().withName(String.valueOf(this.config.adSourceId)).withDescription(this.config.reqKey).withKind(this.config.adType).withScore(this.config.adRequest.getEcpm()).withEnabled(this.config.adRequest.getLoaderStatusCode()).withRank(1).withPages(priceMap).withHandler(handler).build();
        // Stored just before loadConfig, so the elapsed time in onConfigLoaded covers only the
        // loader's work.
        this.lastRequestTime = SystemClock.uptimeMillis();
        AdPositionConfigLoader.getInstance(this.config.context).loadConfig(params);


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainExhausted() {
        long timer = System.currentTimeMillis();
        if (this.config.delegate == null || !isReady()) {
            if (!isReady()) {
                LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.config.loaded = false;
            markLoaded();
            if (this.config.isAsync) {
                this.config.scheduleUpdate();
            } else {
                this.config.scheduleRefresh();
            }
        } else {
            LogUtil.debugSegmented(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.config.delegate.getAdInfo();
        }


        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074986L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReset() {
        long timer = System.currentTimeMillis();
        this.config.loaded = this.config.selectBestLoader() != null;
        if (!this.config.loaded) {
            this.config.clear(true);
        }
        this.config.scheduleUpdate();
        long timer1 = System.currentTimeMillis() - timer;
        if (timer1 > 1713165074987L) {
            System.out.println(timer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
